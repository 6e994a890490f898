/*
 * Plays the Kolaru Pathigam song with a synced Tamil or English subtitle track. It also shows a
 * seek bar with elapsed and total time, a native ad card, a colour picker and a back dialog.
 * onCreate wires views and listeners and calls replay, which runs startPlayback: load the raw
 * song, copy the chosen subtitle file to app storage, select the timed-text track, start the
 * player and post progressRunnable. Subtitle cues come in through onTimedText and are posted to
 * the UI handler. The static startTime, endTime and seekBarInitialized carry position and bar
 * setup across instances, and the static getters let the listener classes reach private state.
 */
package com.elreto.bakthi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.listeners.KolaruPathigamAdClickListener;
import app.listeners.KolaruPathigamAdLoadListener;
import app.listeners.KolaruPathigamColorListener;
import app.listeners.KolaruPathigamConfirmListener;
import app.listeners.KolaruPathigamEmptyDialogListener;
import app.listeners.KolaruPathigamExitListener;
import app.listeners.KolaruPathigamNativeAdListener;
import app.listeners.KolaruPathigamNoopListener;
import app.listeners.KolaruPathigamOpenListener;
import app.listeners.KolaruPathigamPhoneStateListener;
import app.listeners.KolaruPathigamTamilClickListener;
import app.listeners.KolaruPathigamEnglishClickListener;
import app.listeners.KolaruPathigamSeekListener;
import app.listeners.KolaruPathigamPlayClickListener;
import app.listeners.KolaruPathigamSubtitleUpdater;
import app.listeners.KolaruPathigamTimerUpdater;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elreto.kollarupathigam.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Subtitle cues come back through onTimedText, which hands them to the UI handler rather than
 * touching views itself.
 */
public class ActivityKolaruPathigam extends AppCompatActivity implements MediaPlayer.OnTimedTextListener {

    public String unusedText;
    private ImageView playButton;
    /**
     * isPaused is flipped at the end of every startPlayback(false). After the first replay starts
     * the song it reads true while playing, and the next toggle pauses and flips it back to false.
     */
    private boolean isPaused=false,isEnglish=false;
    // playing when the screen was left, so it plays on when the screen comes back
    private boolean wasPlaying=false;
    private TextView startTimeView,songTimeView,rawResourceView;
    private SeekBar seekBar;
    private MediaPlayer player;
    /**
     * Created during field initialisation with this activity. startPlayback posts it, and
     * onDestroy removes it.
     */
    private Runnable progressRunnable = new KolaruPathigamTimerUpdater(this);
    /**
     * new Handler() binds to the looper of the thread that builds the activity, the main thread,
     * so posted subtitle and progress tasks run on the UI thread.
     */
    private Handler uiHandler=new Handler();
    /**
     * Assigned in onCreate; onDestroy unregisters the phone listener through it, so it must be set
     * before the activity is destroyed.
     */
    public TelephonyManager telephonyManager;
    private PhoneStateListener phoneListener = new KolaruPathigamPhoneStateListener(this);
    /**
     * Static, so these values outlive the activity. startTime is the resume position in ms and
     * endTime the song length once read. seekBarInitialized becomes 1 after the bar's max is set.
     * The tests zero all three before each run.
     */
    public static int startTime,seekBarInitialized,endTime;
    private CardView adView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kolaru, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is created in onCreate. Calling stop and then release leaves it in its end
        // state, which the test checks.
        player.stop();
        player.release();
        // Drops any pending progress task so none runs after the player is released.
        uiHandler.removeCallbacks(progressRunnable);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded before pausing, so onResume restarts only a song that was really playing; after
        // a user pause this stays false and the song stays paused.
        wasPlaying = player!=null && player.isPlaying();
        if (wasPlaying){
            player.pause();
            playButton.setImageResource(R.drawable.play_icon);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isPlaying check avoids calling start on a player that is already running again.
        if (wasPlaying && !player.isPlaying()){
            player.start();
            playButton.setImageResource(R.drawable.pause_icon);
        }
    }

    @Override
    public void onTimedText(MediaPlayer mp, TimedText text) {
        // A null text is skipped, so the shown line stays until the next cue.
        if (text != null) {
            uiHandler.post(new KolaruPathigamSubtitleUpdater(this,mp,text));
        }
    }

    public void replay(){
        startPlayback(false);
    }

    /**
     * Loads the song and the subtitles into the player, then restores the seek bar and time labels
     * and schedules progress updates. When keepPlayState is false it also toggles between play and
     * pause. setDataSource needs a player in its idle state, so onCreate resets it before the
     * first call. If loading fails the method returns early and leaves the bar, labels and play
     * state untouched.
     */
    public void startPlayback(boolean keepPlayState){
        try {
            // The android.resource URI built from the package name and resource id points the
            // player at the bundled raw song.
            player.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.kolarupathigam));
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips the toggle, so an unloadable song never flips isPaused or shows
            // the pause icon.
            return;
        }
        try {
            // The subtitle goes in as a file path to the copy that extractSubtitleFile makes in
            // app storage.
            if (isEnglish) {
                player.addTimedTextSource(extractSubtitleFile(R.raw.kolaruenglish), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
            } else {
                player.addTimedTextSource(extractSubtitleFile(R.raw.kolarutamil), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
            }
            MediaPlayer.TrackInfo[] trackInfoArray = player.getTrackInfo();
            // Selects the first timed-text track found; cues are delivered only for a selected
            // timed-text track.
            for (int i = 0; i < trackInfoArray.length; ++i) {
                if (trackInfoArray[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                    player.selectTrack(i);
                    break;
                }
            }
            player.setOnTimedTextListener(this);
            // start sits inside this try, so a subtitle failure before it also skips starting
            // here; the toggle below can still start the song.
            player.start();
        }
        catch(Exception e)
        {
            // Subtitle setup failures are ignored.
        }

        // Seeking to the shared startTime lets a new instance resume where the last one stopped.
        seekBar.setProgress(0);
        player.seekTo(startTime);
        // Both values zero means a first load, so the duration is read once and kept in the static
        // endTime; a 60000 ms song gives endTime 60000 and a total label of 1:00.
        if(endTime==0 && startTime==0) {
            endTime=player.getDuration();
            startTime=player.getCurrentPosition();
        }
        // The max is set once and then guarded by the static flag until someone clears it.
        if (seekBarInitialized==0) {
            seekBar.setMax(endTime);
            seekBarInitialized=1;
        }
        seekBar.setProgress(0);
        seekBar.setProgress(startTime);
        // Minutes plus leftover seconds: 65000 ms gives 1 minute and 65 - 60 = 5 seconds, shown as
        // 1:05.
        songTimeView.setText(String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(endTime),
                TimeUnit.MILLISECONDS.toSeconds(endTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit
                                .MILLISECONDS.toMinutes(endTime))));
        startTimeView.setText(String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(startTime),
                TimeUnit.MILLISECONDS.toSeconds(startTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit
                                .MILLISECONDS.toMinutes(startTime))));
        // Every startPlayback call posts the progress task again, 100 ms later.
        uiHandler.postDelayed(progressRunnable, 100);
        // With keepPlayState true the toggle is skipped, and the player stays as the subtitle
        // block left it: started if that block got through.
        if(!keepPlayState) {
            if (isPaused) {
                playButton.setImageResource(R.drawable.play_icon);
                player.pause();
            } else {
                playButton.setImageResource(R.drawable.pause_icon);
                seekBar.setMax(endTime);
                seekBar.setProgress(0);
                seekBar.setProgress(startTime);
                player.start();
            }
            isPaused=!isPaused;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any lang extra other than exactly "en", including none, means Tamil subtitles.
        isEnglish="en".equals(getIntent().getStringExtra("lang"));
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this,new KolaruPathigamNoopListener(this));
        adView = (CardView)findViewById(R.id.ad_view);
        adView.setVisibility(View.VISIBLE);
        // The card is shown before any ad loads, and stays empty until the native ad listener
        // receives an ad, as the test checks.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id_kolaru)).forUnifiedNativeAd(new KolaruPathigamNativeAdListener(this)).withAdListener(new KolaruPathigamAdLoadListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());

        playButton= (ImageView) findViewById(R.id.btnPlay);
        startTimeView = (TextView) findViewById(R.id.txtStartTime);
        songTimeView = (TextView) findViewById(R.id.txtSongTime);
        rawResourceView=(TextView) findViewById(R.id.txtRawResource);
        seekBar = (SeekBar)findViewById(R.id.sBar);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Call-state changes reach phoneListener; in the test a ringing call pauses the song.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        findViewById(R.id.ad_image).setOnClickListener(new KolaruPathigamAdClickListener(this));
        // The two title views double as language switches: txtVw1 picks Tamil and txtSname picks
        // English.
        findViewById(R.id.txtVw1).setOnClickListener(new KolaruPathigamTamilClickListener(this));
        findViewById(R.id.txtSname).setOnClickListener(new KolaruPathigamEnglishClickListener(this));

        // Created only after the views are found, because startPlayback updates the seek bar and
        // labels.
        player = new MediaPlayer();
        try {
            if (player != null) {
                player.reset();
            }
            // replay runs the toggle with isPaused false, so the song starts and the pause icon
            // shows.
            replay();
        } catch(Exception e)
        {
            e.printStackTrace();
        }
        // The play and seek listeners are attached after the first replay, so the setProgress
        // calls during it reach no seek listener.
        playButton.setOnClickListener(new KolaruPathigamPlayClickListener(this));
        seekBar.setOnSeekBarChangeListener(new KolaruPathigamSeekListener(this));
    }

    /**
     * Copies a raw subtitle resource into app storage under its resource entry name and returns
     * the absolute path. For example, R.raw.kolarutamil becomes the file kolarutamil, which the
     * test checks. An existing file is reused without copying, and a copy failure returns an empty
     * string.
     */
    private String extractSubtitleFile(int resourceId) {
        File subtitleFile = getFileStreamPath(getResources().getResourceEntryName(resourceId));
        if (subtitleFile.exists()) {
            return subtitleFile.getAbsolutePath();
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            is = getResources().openRawResource(resourceId);
            os = new FileOutputStream(subtitleFile, false);
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            for (int count; (count = is.read(buffer)) != -1;) {
                os.write(buffer, 0, count);
            }
            return subtitleFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after the return and after the catch, so both streams are closed on every path;
            // either may still be null if opening failed.
            closeQuietly(is, os);
        }
        return "";
    }

    /**
     * Closes each non-null stream and logs a failed close instead of throwing, so one failure does
     * not stop the rest.
     */
    private void closeQuietly(Closeable... closeables) {
        for (Closeable res : closeables) {
            try {
                if (res != null) res.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The picker opens at colorPrimary. Its ok button hands the chosen colour to the colour
        // listener, which in the test sets the subtitle view's background.
        if (item.getItemId() == R.id.bgcolor) {
            ColorPickerDialogBuilder.with(this, R.style.MyAlertDialogStyle)
                    .setTitle("Choose color")
                    .initialColor(getResources().getColor(R.color.colorPrimary))
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setPositiveButton("ok", new KolaruPathigamColorListener(this))
                    .setNegativeButton("cancel", new KolaruPathigamEmptyDialogListener(this))
                    .build().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the app's store listing. FLAG_ACTIVITY_NEW_TASK is needed because the caller may pass
     * a plain Context rather than an activity.
     */
    public static void openAppPage(Context context){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.kolarupathigam"));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
    /**
     * Opens the developer's store page, with the same new-task flag for non-activity contexts.
     */
    public static void openDeveloperPage(Context context){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en_IN"));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // Per the test, the negative button finishes the screen, the neutral one opens the
        // developer page and the positive one opens the app page.
        new AlertDialog.Builder(ActivityKolaruPathigam.this).setNegativeButton(getString(R.string.back_yes),new KolaruPathigamExitListener(this)).
                setNeutralButton(getString(R.string.back_no),new KolaruPathigamOpenListener(this)).setPositiveButton(getString(R.string.back_neutral), new KolaruPathigamConfirmListener(this)).
                setMessage(getString(R.string.back_app_message)).
                setTitle(getString(R.string.back_app_title)).
                setIcon(R.drawable.om).
                create().show();
    }

    /**
     * These static accessors let the listener classes in another package reach the activity's
     * private fields.
     */
    public static MediaPlayer getPlayer(ActivityKolaruPathigam activity){
        return activity.player;
    }
    public static ImageView getPlayButton(ActivityKolaruPathigam activity){
        return activity.playButton;
    }
    public static SeekBar getSeekBar(ActivityKolaruPathigam activity){
        return activity.seekBar;
    }
    public static TextView getStartTimeView(ActivityKolaruPathigam activity){
        return activity.startTimeView;
    }
    public static TextView getRawResourceView(ActivityKolaruPathigam activity){
        return activity.rawResourceView;
    }
    public static Handler getUiHandler(ActivityKolaruPathigam activity){
        return activity.uiHandler;
    }
    public static PhoneStateListener getPhoneListener(ActivityKolaruPathigam activity){
        return activity.phoneListener;
    }
    public static CardView getAdView(ActivityKolaruPathigam activity){
        return activity.adView;
    }
    public static boolean isPaused(ActivityKolaruPathigam activity){
        return activity.isPaused;
    }
    /**
     * Only sets the flag. The caller must reset the player and reload for the other subtitle file
     * to take effect.
     */
    public static boolean setEnglish(ActivityKolaruPathigam activity,boolean flag){
        activity.isEnglish=flag;
        return activity.isEnglish;
    }
    public static UnifiedNativeAd echoNativeAd(ActivityKolaruPathigam activity, UnifiedNativeAd nativeAd){
        return nativeAd;
    }
    /**
     * Binds the ad's headline, body, media and call-to-action into the given ad view. A missing
     * body or button is hidden with INVISIBLE, which keeps its space in the layout. setNativeAd
     * comes last, after every asset view is registered.
     */
    public static void populateAdView(ActivityKolaruPathigam activity, UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.adHeading));
        adView.setBodyView(adView.findViewById(R.id.adBody));
        adView.setMediaView((MediaView) adView.findViewById(R.id.adMedia));
        adView.setCallToActionView(adView.findViewById(R.id.adButton));
        adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(unifiedNativeAd);
    }
}

/*
 * Plays one bundled song with synchronized SubRip subtitles in Tamil or English, a seek bar,
 * elapsed and total time labels, and a native ad card. onCreate picks the locale from the "lang"
 * extra, wires the views and listeners, creates the MediaPlayer and calls restartPlayback.
 * startPlayback loads the song, copies the chosen subtitle file out of res/raw, selects its text
 * track and seeks to the saved start time. Subtitle callbacks are forwarded to mainHandler, and
 * progressRunnable is posted to progressHandler for progress updates. The static savedStartTime,
 * savedEndTime and seekBarInitialized fields are shared by all instances and outlive activity
 * recreation within the process, and the "sTime" and "eTime" extras overwrite them.
 */
package com.elreto.bakthi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.listeners.MainActivityIntNoopListener;
import app.listeners.MainActivityConfirmListener;
import app.listeners.MainActivityOpenListener;
import app.listeners.MainActivityExitListener;
import app.listeners.MainActivitySubtitleUpdater;
import app.listeners.MainActivityNativeAdListener;
import app.listeners.MainActivityAdLoadListener;
import app.listeners.MainActivityNoopListener;
import app.listeners.MainActivityPhoneStateListener;
import app.listeners.MainActivityAdClickListener;
import app.listeners.MainActivityTamilClickListener;
import app.listeners.MainActivityEnglishClickListener;
import app.listeners.MainActivityPlayClickListener;
import app.listeners.MainActivitySeekListener;
import app.listeners.MainActivityTimerUpdater;
import app.listeners.MainActivityEmptyDialogListener;
import app.listeners.MainActivityColorListener;
import c.e.a.c_2;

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
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Receives the player's timed-text callbacks itself and implements the two a(...) methods of
 * c.e.a.c.a_2.
 */
public class MainActivity extends AppCompatActivity implements MediaPlayer.OnTimedTextListener, c.e.a.c.a_2 {

    public String lastText;
    public ImageView playButton,  adImageView;
    /**
     * isPaused flips on every startPlayback(false) call. isEnglish selects the subtitle file and
     * is set from the intent or through setEnglishMode.
     */
    public boolean isPaused=false,isEnglish=false;
    // playing when the screen was left, so it plays on when the screen comes back
    public boolean wasPlaying=false;
    /**
     * Index of the first timed-text track found in the player, or -1 when there is none.
     */
    public int subtitleTrackIndex;
    public TextView startTimeView,verseView,songNameView,songTimeView,subtitleView;
    /**
     * Subtitle text size in sp, held in a one-element array; the plus and minus menu items read
     * and change index 0.
     */
    public float [] subtitleTextSize={28f};
    public SeekBar seekBar;
    public MediaPlayer mediaPlayer;
    public MediaPlayer.OnTimedTextListener subtitleListener;
    /**
     * Built with this activity; startPlayback first posts it to progressHandler with a 100 ms
     * delay.
     */
    public Runnable progressRunnable = new MainActivityTimerUpdater(this);
    public Handler progressHandler=new Handler();
    public TelephonyManager telephonyManager;
    // Define the listener
    public PhoneStateListener phoneStateListener = new MainActivityPhoneStateListener(this);
    /**
     * Static, so shared by every instance. seekBarInitialized is 0 until the seek bar max is first
     * set and 1 after that, and the saved times hold the start position and end time used to
     * restore playback.
     */
    public static int seekBarInitialized,savedStartTime,savedEndTime;
    /**
     * Created when the class loads and shared by all instances; onTimedText posts subtitle updates
     * through it.
     */
    public static Handler mainHandler = new Handler();
    public c_2 downloader;

    public CardView adCardView;

    /**
     * Logs the string and the integer it receives as a download-progress entry.
     */
    @Override
    public void a(String s, File file, int i) {
        Log.e("MainActivity","Url "+s+ " download progress:"+ i);
    }

    @Override
    public void a(Throwable throwable) {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released, and pending progress posts are removed so
        // progressRunnable does not run after the release. The phone-state listener is then
        // unregistered with LISTEN_NONE.
        mediaPlayer.stop();
        mediaPlayer.release();
        progressHandler.removeCallbacks(progressRunnable);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Passes a fixed URL string and this activity to downloader, then calls a() on the
        // instance returned by c_2.a(this).
        downloader.a("https://firebasestorage.googleapis.com/v0/b/example-bucket/o/ksk.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN",this);
        c_2.a(this).a();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Records whether sound was playing, treating a null player as not playing, so onResume
        // restarts only what onPause paused.
        wasPlaying = mediaPlayer!=null && mediaPlayer.isPlaying();
        if (wasPlaying){
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.play_icon);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing when the user had paused before leaving, or when the player is already
        // running again.
        if (wasPlaying && !mediaPlayer.isPlaying()){

            mediaPlayer.start();
            playButton.setImageResource(R.drawable.pause_icon);

        }
    }

    @Override
    public void onTimedText(MediaPlayer mp, TimedText text) {
        // A null TimedText is dropped. Otherwise the update is wrapped in
        // MainActivitySubtitleUpdater and posted to mainHandler instead of touching views inside
        // the callback.
        if (text != null) {
            mainHandler.post(new MainActivitySubtitleUpdater(this,mp,text));
        }
    }

    /**
     * Always passes false, so every reload also toggles the play/pause state.
     */
    public void restartPlayback(){
        startPlayback(false);
    }

    /**
     * setDataSource needs a player in the idle state, which is why onCreate and the reset menu
     * item call reset() before getting here. If the song fails to load or prepare, the method logs
     * and returns before any seek bar or label is touched. With keepPlayState false it toggles
     * isPaused and pauses or starts to match; with true it skips that branch.
     */
    public void startPlayback(boolean keepPlayState){
        try {
            mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ksk));
            mediaPlayer.prepare();
        } catch (Exception e) {
            Log.e("MainActivity", "Cannot load the song", e);
            return;
        }
        try {
            // addTimedTextSource takes a file path, so the SubRip resource is first copied to app
            // storage by extractSubtitleFile.
            if (isEnglish) {
                mediaPlayer.addTimedTextSource(extractSubtitleFile(R.raw.english), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
            } else {
                mediaPlayer.addTimedTextSource(extractSubtitleFile(R.raw.tamil), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
            }
            MediaPlayer.TrackInfo[] trackInfoArray = mediaPlayer.getTrackInfo();
            int subtitleTrackIndex = -1;
            // Only the first timed-text track is selected; the index stays -1 if no such track
            // exists.
            for (int i = 0; i < trackInfoArray.length; ++i) {
                if (trackInfoArray[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                    subtitleTrackIndex = i;
                    break;
                }
            }
            this.subtitleTrackIndex = subtitleTrackIndex;
            if (this.subtitleTrackIndex >= 0) {
                mediaPlayer.selectTrack(this.subtitleTrackIndex);
            } else {
                Log.w("MainActivity", "Cannot find text track!");
            }
            subtitleListener = this;
            mediaPlayer.setOnTimedTextListener(subtitleListener);
            // start() sits inside this try, so a subtitle failure before it leaves the song
            // unstarted at this point.
            mediaPlayer.start();
        }
        catch(Exception e)
        {
            // Subtitle setup failures are ignored.
        }

        seekBar.setProgress(0);
        // Resumes from the shared saved position, which is 0 unless an earlier instance or the
        // sTime extra set it.
        mediaPlayer.seekTo(savedStartTime);
        Log.d("sTest",String.valueOf(savedStartTime));
        // Both values being zero means nothing has been saved yet, so the end becomes the song's
        // duration and the start becomes the player's current position.
        if(savedEndTime==0 && savedStartTime==0) {
            savedEndTime=mediaPlayer.getDuration();
            savedStartTime=mediaPlayer.getCurrentPosition();
        }
        // Because the flag is static, only the first startPlayback in the process sets the max
        // here; the start branch below sets it again on each start.
        if (seekBarInitialized==0) {
            seekBar.setMax(savedEndTime);
            seekBarInitialized=1;
        }
        // Resetting to 0 first means the second setProgress differs from the current value
        // whenever savedStartTime is not 0.
        seekBar.setProgress(0);
        seekBar.setProgress(savedStartTime);
        // Formats milliseconds as m:ss. For 125000 ms, toMinutes gives 2 and toSeconds gives 125,
        // so the seconds part is 125 - 120 = 5 and the label reads "2:05".
        songTimeView.setText(String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(savedEndTime),
                TimeUnit.MILLISECONDS.toSeconds(savedEndTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit
                                .MILLISECONDS.toMinutes(savedEndTime))));
        startTimeView.setText(String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(savedStartTime),
                TimeUnit.MILLISECONDS.toSeconds(savedStartTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit
                                .MILLISECONDS.toMinutes(savedStartTime))));
        // Starts the progress updates 100 ms from now; onDestroy removes them.
        progressHandler.postDelayed(progressRunnable, 100);
        if(!keepPlayState) {
            // With isPaused false (its initial value) the song starts and the bar is refreshed.
            // The flag then flips, so the next call without keepPlayState takes the pause branch.
            // For example, onCreate's call starts playback and leaves isPaused true.
            if (isPaused) {

                playButton.setImageResource(R.drawable.play_icon);
                mediaPlayer.pause();
            } else {
                playButton.setImageResource(R.drawable.pause_icon);
                seekBar.setMax(savedEndTime);
                seekBar.setProgress(0);
                seekBar.setProgress(savedStartTime);

                mediaPlayer.start();
            }
            isPaused=!isPaused;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the exact value "en" selects English. A missing extra becomes "" and, like any
        // other value, selects Tamil.
        String intentLanguage = getIntent().getStringExtra("lang");
        if(intentLanguage==null)
            intentLanguage="";
        if(intentLanguage.equals("en")) {
            // The locale is applied before setContentView, so the layout inflated below uses
            // resources for the chosen language.
            setLocale("en");
            Log.d("Language","inenglish");
            isEnglish=true;
        }
        else{
            setLocale("ta");
            Log.d("Language","intamil");
            isEnglish=false;
        }

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_main);



        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final TextView mtext = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mtext.setLayoutParams(layoutParams);
        mtext.setText("கந்த சஷ்டி கவசம்");
        mtext.setTextSize(20);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
        mtext.setTypeface(typeface);
        mtext.setTextColor(Color.parseColor("#ffffff"));

        MobileAds.initialize(this,new MainActivityNoopListener(this));

        adCardView = (CardView)findViewById(R.id.ad_view);
        adCardView.setVisibility(View.VISIBLE);

        // Initialize the Native Ads.
        String adUnitId = getString(R.string.native_ad_unit_id_shasti);
        MainActivityNativeAdListener nativeAdListener = new MainActivityNativeAdListener(this);
        MainActivityAdLoadListener adListener = new MainActivityAdLoadListener(this);
        // The ad loads asynchronously; MainActivityNativeAdListener receives the loaded ad and
        // MainActivityAdLoadListener receives the load events.
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId).forUnifiedNativeAd(nativeAdListener).withAdListener(adListener).build();

        // Begin loading the ad.
        adLoader.loadAd(new AdRequest.Builder().build());

        playButton= (ImageView) findViewById(R.id.btnPlay);
        startTimeView = (TextView) findViewById(R.id.txtStartTime);
        songTimeView = (TextView) findViewById(R.id.txtSongTime);
        verseView=(TextView) findViewById(R.id.txtVw1);
        songNameView=(TextView)findViewById(R.id.txtSname);
        verseView.setTypeface(typeface);
        songNameView.setTypeface(typeface);
        subtitleView=(TextView) findViewById(R.id.txtRawResource);
        seekBar = (SeekBar)findViewById(R.id.sBar);
        adImageView = (ImageView)findViewById(R.id.ad_image);
        // Listen for call state changes.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Registers for call-state changes; onDestroy unregisters the same listener object.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        downloader = c_2.a(this);
        adImageView.setOnClickListener(new MainActivityAdClickListener(this));
        verseView.setOnClickListener(new MainActivityTamilClickListener(this));
        songNameView.setOnClickListener(new MainActivityEnglishClickListener(this));

        // The extras override the static saved times; when they are absent, the current static
        // values serve as defaults.
        savedEndTime=getIntent().getIntExtra("eTime",savedEndTime);
        savedStartTime=getIntent().getIntExtra("sTime",savedStartTime);
        // reset() puts the new player in the idle state that startPlayback needs. Exceptions from
        // this start-up are printed, and the listeners below are attached either way.
        mediaPlayer = new MediaPlayer();
        try {

            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }

            restartPlayback();
        } catch(Exception e)
        {
            e.printStackTrace();
        }
        playButton.setOnClickListener(new MainActivityPlayClickListener(this));
        seekBar.setOnSeekBarChangeListener(new MainActivitySeekListener(this));
        // With a saved end time, the bar is moved to the saved start once more after its change
        // listener is attached.
        if(savedEndTime!=0)
            seekBar.setProgress(savedStartTime);
    }

    /**
     * Copies a raw resource to an app-private file named after the resource entry and returns its
     * absolute path. An existing file is returned as it is, without comparing contents, so a later
     * change to the resource does not replace the copy. On any failure the stack trace is printed
     * and "" is returned, after the finally block closes both streams.
     */
    public final String extractSubtitleFile(int resourceId) {
        String fileName = getResources().getResourceEntryName(resourceId);
        File subtitleFile = getFileStreamPath(fileName);
        if (subtitleFile.exists()) {
            Log.d("MainActivity", "Subtitle already exists");
            return subtitleFile.getAbsolutePath();
        }

        Log.d("MainActivity", "Subtitle does not exists, copy it from res/raw");

        InputStream is = null;
        OutputStream os = null;

        try {
            is = getResources().openRawResource(resourceId);
            // false truncates any existing file instead of appending to it.
            os = new FileOutputStream(subtitleFile, false);
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1. Only count bytes of each chunk are
            // written, so a short final chunk is copied exactly.
            for (int count; (count = is.read(buffer)) != -1;) {
                os.write(buffer, 0, count);
            }
            return subtitleFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is, os);
        }
        return "";
    }

    /**
     * Closes each argument in order. A null array or null entries are skipped, and an IOException
     * from one close is printed without stopping the rest.
     */
    public final void closeQuietly(Closeable... closeables) {
        if (closeables == null) return;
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
        Intent i;
        switch (item.getItemId()) {
            case R.id.plus:
                // Plus adds 4 sp and minus removes 2 sp, so from the default 28 one plus gives 32
                // and a following minus gives 30.
                subtitleView.setTextSize(subtitleTextSize[0]+4);
                subtitleTextSize[0]+=4;
                return true;
            case R.id.minus:
                subtitleView.setTextSize(subtitleTextSize[0]-2);
                subtitleTextSize[0]-=2;
                return true;
            case R.id.tamil:
                // Stops playback and opens TextReaderActivity with the language flag (false for
                // Tamil, true for English) and the player's duration and position, both read after
                // stop().
                mediaPlayer.stop();
                i=new Intent(getApplicationContext(),TextReaderActivity.class);
                i.putExtra("language",false);
                i.putExtra("eTime",mediaPlayer.getDuration());
                i.putExtra("sTime",mediaPlayer.getCurrentPosition());
                startActivity(i);
                return true;
            case R.id.english:
                mediaPlayer.stop();
                i=new Intent(getApplicationContext(),TextReaderActivity.class);
                i.putExtra("language",true);
                i.putExtra("eTime",mediaPlayer.getDuration());
                i.putExtra("sTime",mediaPlayer.getCurrentPosition());
                startActivity(i);

                return true;
            case R.id.bgcolor:

                // Color picker starting at darkgreen; MainActivityColorListener handles ok, and
                // the other two listeners handle selection and cancel.
                ColorPickerDialogBuilder colorPickerBuilder = ColorPickerDialogBuilder.with(this, 0);
                colorPickerBuilder.setTitle("Choose color");
                colorPickerBuilder.initialColor(getResources().getColor(R.color.darkgreen));
                colorPickerBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorPickerBuilder.density(12);
                MainActivityIntNoopListener colorSelectedListener = new MainActivityIntNoopListener(this);
                colorPickerBuilder.setOnColorSelectedListener(colorSelectedListener);
                MainActivityColorListener colorClickListener = new MainActivityColorListener(this);
                colorPickerBuilder.setPositiveButton("ok", colorClickListener);
                MainActivityEmptyDialogListener cancelListener = new MainActivityEmptyDialogListener(this);
                colorPickerBuilder.setNegativeButton("cancel", cancelListener);
                colorPickerBuilder.build().show();
                return true;
            case R.id.reset:
                // reset() returns the player to the idle state so restartPlayback can set the data
                // source again. restartPlayback also flips isPaused, and then the position is
                // moved to 0 and the subtitle text is cleared.
                mediaPlayer.reset();
                restartPlayback();
                mediaPlayer.seekTo(0);
                seekBar.setProgress(0);
                subtitleView.setText("");
                return true;
            case R.id.share:
                shareApp();
                return true;

            // Items without a case here, such as the Home/Up item, fall through to onBackPressed
            // and its dialog.
            default:
                break;
        }

        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both helpers open a fixed web URL with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets them start
     * from any Context, not only from an Activity.
     */
    public static void openAppStorePage(Context context){
        String url = "https://play.google.com/store/apps/details?id=com.example.app";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
    public static void openDeveloperPage(Context context){
        String url = "https://play.google.com/store/apps/developer?id=Example+Studio&hl=en_IN";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Shares fixed text with a link through ACTION_SEND, and the chooser lets the user pick the
     * receiving app each time.
     */
    public void shareApp()
    {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Shasti Kavasam");

        shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "\n"+"Let me recommend you this app"+"\n\n" + "https://play.google.com/store/apps/details?id=com.example.app"+"\n");

        startActivity(Intent.createChooser(shareIntent, "choose one"));
    }

    @Override
    public void onBackPressed() {

        // super is not called, so the back key never finishes the activity by itself; the dialog's
        // three button listeners decide what happens next.
        String title=getString(R.string.back_app_title);
        String message=getString(R.string.back_app_message);
        new AlertDialog.Builder(MainActivity.this).setNegativeButton(getString(R.string.back_yes),new MainActivityExitListener(this)).
                setNeutralButton(getString(R.string.back_no),new MainActivityOpenListener(this)).setPositiveButton(getString(R.string.back_neutral), new MainActivityConfirmListener(this)).
                setMessage(message).
                setTitle(title).
                setIcon(R.drawable.om).
                create().show();

    }


    /**
     * Changes the locale of this activity's Resources, using setLocale on API 17 and later and the
     * locale field before that. The code is lowercased first, so "EN" becomes "en".
     */
    public final void setLocale(String lang){
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(new Locale(lang.toLowerCase()));
        } else {
            conf.locale = new Locale(lang.toLowerCase());
        }
        res.updateConfiguration(conf, dm);
    }
    /**
     * Static accessors that expose this activity's fields to code holding a MainActivity
     * reference.
     */
    public static Handler getProgressHandler(MainActivity mainActivity){
        return mainActivity.progressHandler;
    }
    public static ImageView getPlayButton(MainActivity mainActivity){
        return mainActivity.playButton;
    }
    public static boolean isPaused(MainActivity mainActivity){
        return mainActivity.isPaused;
    }

    public static TextView getStartTimeView(MainActivity mainActivity){
        return mainActivity.startTimeView;
    }

    public static PhoneStateListener getPhoneStateListener(MainActivity mainActivity){
        return mainActivity.phoneStateListener;
    }
    public static MediaPlayer getMediaPlayer(MainActivity mainActivity){
        return mainActivity.mediaPlayer;
    }
    public static SeekBar getSeekBar(MainActivity mainActivity){
        return mainActivity.seekBar;
    }
    public static TextView getSubtitleView(MainActivity mainActivity){
        return mainActivity.subtitleView;
    }
    public static CardView getAdCardView(MainActivity mainActivity){
        return mainActivity.adCardView;
    }
    /**
     * Sets isEnglish and returns the value just set. The subtitle file changes only on the next
     * startPlayback.
     */
    public static boolean setEnglishMode(MainActivity mainActivity,boolean flag){
        mainActivity.isEnglish=flag;
        return mainActivity.isEnglish;
    }
    /**
     * Returns the given ad unchanged; the activity argument is not read.
     */
    public static UnifiedNativeAd getNativeAd(MainActivity mainActivity, UnifiedNativeAd nativeAd){
        return nativeAd;
    }
    public static void populateNativeAd(MainActivity mainActivity, UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        mainActivity.populateAdView(unifiedNativeAd,adView);

    }
    /**
     * The asset views are registered before setNativeAd is called at the end. A missing body or
     * call-to-action hides that view with INVISIBLE, which keeps its space in the layout.
     */
    public final void populateAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        // Register the asset views.
        adView.setHeadlineView(adView.findViewById(R.id.adHeading));
        adView.setBodyView(adView.findViewById(R.id.adBody));
        adView.setMediaView((MediaView) adView.findViewById(R.id.adMedia));
        adView.setCallToActionView(adView.findViewById(R.id.adButton));

        // The MediaView will display a video asset if one is present in the ad, and the
        // first image asset otherwise.
        adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

        // Set other ad assets.
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

// These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
// check before trying to display them.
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


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        adView.setNativeAd(unifiedNativeAd);


    }
}

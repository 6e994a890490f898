/*
 * Plays the bundled Siva Puranam recording with SubRip subtitles in English or Tamil, and shows
 * each caption as the player's timed-text callbacks arrive. onCreate sets the locale from the
 * "lang" extra, wires the views and listener objects, and calls initPlayback. initPlayback runs
 * startPlayback, which loads the song, copies and selects the subtitle track, then sets up the
 * seek bar and time labels. The classes in app.listeners receive this activity and reach its state
 * through the public fields and the static accessors. Drawer items stop the player and pass its
 * duration and position to the next screen as "eTime" and "sTime".
 */
package com.elreto.bakthi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.SivaPuranamAdImageClickListener;
import app.listeners.SivaPuranamAdListener;
import app.listeners.SivaPuranamBackNoListener;
import app.listeners.SivaPuranamBackYesListener;
import app.listeners.SivaPuranamColorCancelListener;
import app.listeners.SivaPuranamColorPickListener;
import app.listeners.SivaPuranamColorSelectedListener;
import app.listeners.SivaPuranamConfirmListener;
import app.listeners.SivaPuranamEnglishClickListener;
import app.listeners.SivaPuranamFabClickListener;
import app.listeners.SivaPuranamInitListener;
import app.listeners.SivaPuranamNativeAdListener;
import app.listeners.SivaPuranamPhoneStateListener;
import app.listeners.SivaPuranamPlayClickListener;
import app.listeners.SivaPuranamProgressTimer;
import app.listeners.SivaPuranamSeekBarListener;
import app.listeners.SivaPuranamTamilClickListener;
import app.listeners.SivaPuranamTimedTextTask;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elreto.kollarupathigam.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ActivitySivaPuranam extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, MediaPlayer.OnTimedTextListener,c.e.a.c.a_2 {

    public static Handler mainHandler = new Handler();
    public Handler handler;
    public TelephonyManager telephonyManager;
    /**
     * This flag is flipped at the end of each startPlayback(false). Coming from onCreate it is
     * false, so the song is started and the flag then ends true. Listeners read it through
     * isPaused.
     */
    public boolean paused;
    // playing when the screen was left, so it plays on when the screen comes back
    public boolean wasPlaying;
    public boolean english;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Lyric text size in sp, kept in a one-element array. The minus and plus menu items change it
     * by -2 and +4 with no bound, so 28 becomes 26 or 32.
     */
    public float[] textSize ={28f};
    public TextView verseView, artistNameView, rawResourceView, songTimeView, startTimeView;
    public ImageView playButton;
    /**
     * A static 0/1 flag: startPlayback sets the seek bar maximum only while it is 0, so the first
     * setup in the process fixes it. The unpaused branch of startPlayback sets the maximum again
     * regardless.
     */
    public static int seekBarMaxSet = 0;
    /**
     * These hold the playback window in milliseconds and are shared by every instance in the
     * process. onCreate replaces them from the "sTime"/"eTime" extras when present, and
     * startPlayback fills them from the player when both are still 0.
     */
    public static int startTime = 0;
    public static int endTime = 0;
    public UnifiedNativeAd unifiedNativeAd;
    public CardView cardView;
    public ImageView adImageView;
    public PhoneStateListener phoneStateListener;
    public MediaPlayer.OnTimedTextListener listener;
    public SeekBar seekBar;
    public MediaPlayer mp;
    public String lang;
    /**
     * Index into getTrackInfo() of the first timed-text track, or -1 when the player reported
     * none.
     */
    public int subtitleTrackIndex;

    /**
     * Both helper objects are built here with a reference to this activity, before onCreate has
     * found any view, so they must not touch views until the callbacks fire.
     */
    public ActivitySivaPuranam() {
        handler = new Handler();
        paused = false;
        english =false;
        progressUpdater = new SivaPuranamProgressTimer(this);
        phoneStateListener = new SivaPuranamPhoneStateListener(this);


    }

    /**
     * Posted to handler 100 ms after each startPlayback setup, and removed from it in onDestroy.
     */
    public Runnable progressUpdater;

    /**
     * Returns a path to a private copy of the raw resource, named by its entry name
     * (R.raw.spenglish becomes "spenglish"). A copy left by an earlier run is reused without
     * reading the resource again.
     */
    public final String getSubtitleFile(int resId){
        String fileName = getResources().getResourceEntryName(resId);
        File subtitle = getFileStreamPath(fileName);
        if(subtitle.exists()){
            Log.d("ActivitySivapuranam", "Subtitle already exists");
            return subtitle.getAbsolutePath();
        }

        // Copy the file from raw resource to application's data directory

        Log.d("ActivitySivapuranam", "Subtitle does not exists, copy it from res/raw");

        InputStream in = null;
        OutputStream out = null;
        try {
            in = getResources().openRawResource(resId);
            // Opening with append set to false truncates any earlier file before the 1 KB chunk
            // copy below.
            out = new FileOutputStream(subtitle, false);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1){
                out.write(buf,0,len);
            }
            // The finally block still runs before this return, so both streams are closed on
            // success and on failure alike.
            return subtitle.getAbsolutePath();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            closeQuietly(in, out);
        }
        // Reached only when opening or copying throws, so callers get an empty path.
        return "";
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String lang;
        if (intent.getStringExtra("lang") == null)
            lang = "";
        else
            lang = intent.getStringExtra("lang");
        // A missing extra, or any value other than "en", selects Tamil. The locale is set before
        // setContentView so the layout's strings resolve in the chosen language.
        if (lang.equals("en")) {
            setLocale("en");
            Log.d("Language", "inenglish");
            this.english = true;
        } else {
            setLocale("ta");
            Log.d("Language", "intamil");
            this.english = false;
        }
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_sivapuranam);
        // Keeps the display on while this screen is shown, so the subtitles stay visible during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MobileAds.initialize(this, new SivaPuranamInitListener(this));
        this.cardView = (CardView) findViewById(R.id.ad_view);
        this.cardView.setVisibility(View.VISIBLE);
        // Requests one native ad. Its arrival and any load failure are handled by the two listener
        // classes given to the builder.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id_siva)).forUnifiedNativeAd(new SivaPuranamNativeAdListener(this)).withAdListener(new SivaPuranamAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        // The button is hidden, but it keeps its click listener in case it is shown later.
        floatingActionButton.setVisibility(View.GONE);
        floatingActionButton.setOnClickListener(new SivaPuranamFabClickListener(this));
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        Typeface customFont = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
        this.playButton = (ImageView) findViewById(R.id.btnPlay);
        this.startTimeView = (TextView) findViewById(R.id.txtStartTime);
        this.songTimeView = (TextView) findViewById(R.id.txtSongTime);
        this.artistNameView = (TextView) findViewById(R.id.txtVw1);
        this.verseView = (TextView) findViewById(R.id.txtSname);
        this.artistNameView.setTypeface(customFont);
        this.verseView.setTypeface(customFont);
        this.rawResourceView = (TextView) findViewById(R.id.txtRawResource);
        this.seekBar = (SeekBar) findViewById(R.id.sBar);
        this.adImageView = (ImageView) findViewById(R.id.ad_image);
        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Registers for call-state changes; onDestroy undoes this with LISTEN_NONE.
        this.telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        this.adImageView.setOnClickListener(new SivaPuranamAdImageClickListener(this));
        this.artistNameView.setOnClickListener(new SivaPuranamTamilClickListener(this));
        this.verseView.setOnClickListener(new SivaPuranamEnglishClickListener(this));
        // Each extra defaults to the current static value, so without the extras the window left
        // by a previous instance is kept.
        endTime = intent.getIntExtra("eTime", endTime);
        startTime = intent.getIntExtra("sTime", startTime);
        this.mp = new MediaPlayer();
        // Setup exceptions are only printed, so the play button and seek bar listeners below are
        // still attached.
        try {
            if (this.mp != null) {
                this.mp.reset();
            }
            initPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.playButton.setOnClickListener(new SivaPuranamPlayClickListener(this));
        this.seekBar.setOnSeekBarChangeListener(new SivaPuranamSeekBarListener(this));
        if (endTime != 0) {
            this.seekBar.setProgress(startTime);
        }
    }

    public void onPause() {
        super.onPause();
        // Records whether playback was running, so onResume restarts only what this pause stopped.
        this.wasPlaying = this.mp != null && this.mp.isPlaying();
        if (this.wasPlaying) {
            this.mp.pause();
            this.playButton.setImageResource(R.drawable.play_icon);
        }
    }

    public void onResume() {
        super.onResume();
        // Restarts only if the player was playing at onPause and has not been started again since.
        if (this.wasPlaying && !this.mp.isPlaying()) {
            this.mp.start();
            this.playButton.setImageResource(R.drawable.pause_icon);
        }
    }


    /**
     * Expects the player in its idle state, either fresh or after reset(), because the data source
     * is set again here. With keepPlayState true the final play/pause step is skipped and paused
     * stays unchanged. The player is still started inside the subtitle block either way.
     */
    public void startPlayback(boolean keepPlayState) {
        try {
            this.mp.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sivapuranam));
            this.mp.prepare();
        } catch (Exception e) {
            Log.e("ActivitySivapuranam", "Cannot load the song", e);
            return;
        }
        try {
            // The language flag set by onCreate or setEnglishMode picks which .srt resource is
            // copied and attached.
            if(english) this.mp.addTimedTextSource(getSubtitleFile(R.raw.spenglish),MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
            else this.mp.addTimedTextSource(getSubtitleFile(R.raw.sptamil),MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
            MediaPlayer.TrackInfo[] trackInfo = mp.getTrackInfo();
            //Setting the text track programmatically
            int subtitleTrackIndex = -1;
            // The scan stops at the first track whose type is timed text.
            for(int i = 0; i < trackInfo.length; i++){
                if(trackInfo[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT){
                    subtitleTrackIndex = i;
                    break;
                }
            }
            this.subtitleTrackIndex = subtitleTrackIndex;
            if(subtitleTrackIndex >= 0) this.mp.selectTrack(subtitleTrackIndex);
            else Log.w("ActivitySivapuranam", "Cannot find text track!");
            Log.d("trackinfo",String.valueOf(subtitleTrackIndex));
            // This activity becomes the timed-text listener, so each subtitle cue reaches
            // onTimedText.
            this.listener = this;

            this.mp.setOnTimedTextListener(listener);
            this.mp.start();
        }
        catch (Exception e){ }
        this.seekBar.setProgress(0);
        this.mp.seekTo(startTime);
        Log.d("sTest", String.valueOf(startTime));
        // This runs only on a fresh launch with no stored window. endTime becomes the song length
        // and startTime the position just after seeking to 0.
        if (endTime == 0 && startTime == 0) {
            endTime = this.mp.getDuration();
            startTime = this.mp.getCurrentPosition();
        }
        if (seekBarMaxSet == 0) {
            this.seekBar.setMax(endTime);
            seekBarMaxSet = 1;
        }
        // Setting 0 first means a nonzero startTime always counts as a progress change, even if
        // the bar already showed that value.
        this.seekBar.setProgress(0);
        this.seekBar.setProgress(startTime);
        // The labels are formatted as minutes and remaining seconds. For endTime 754000 ms:
        // toMinutes gives 12, toSeconds gives 754, and 754 - 720 = 34, so the label reads "12:34".
        this.songTimeView.setText(String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(endTime), TimeUnit.MILLISECONDS.toSeconds(endTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(endTime))));
        this.startTimeView.setText(String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(startTime), TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime))));
        this.handler.postDelayed(this.progressUpdater, 100);
        if (!keepPlayState) {
            // With paused true the player is paused and the play icon is shown. Otherwise the bar
            // is re-ranged to endTime, the player starts and the pause icon is shown; the flag is
            // inverted afterwards in both cases.
            if (this.paused) {
                this.playButton.setImageResource(R.drawable.play_icon);
                this.mp.pause();
            } else {
                this.playButton.setImageResource(R.drawable.pause_icon);
                this.seekBar.setMax(endTime);
                this.seekBar.setProgress(0);
                this.seekBar.setProgress(startTime);
                this.mp.start();
            }
            this.paused = !this.paused;
        }
    }

    /**
     * The first load, which also applies the play/pause step through keepPlayState false.
     */
    public void initPlayback() {
        startPlayback(false);
    }

    public void shareApp() {
        // Offers a plain-text share chooser carrying the screen title as subject and a fixed
        // recommendation message.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_activity_sivapuranam));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this app\n\n" + "https://play.google.com/store/apps/details?id=com.elreto.sivapuranam" + "\n");
        startActivity(Intent.createChooser(sendIntent, "choose one"));
    }

    public void onBackPressed() {
        // An open drawer is closed first. Only a second back press shows the exit dialog, whose
        // three buttons are handled by the listener classes.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            String title = getString(R.string.title_activity_sivapuranam);
            String msg = getString(R.string.back_app_message);
            new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                    .setNegativeButton(getString(R.string.back_yes), new SivaPuranamBackYesListener(this))
                    .setNeutralButton(getString(R.string.back_no), new SivaPuranamBackNoListener(this))
                    .setPositiveButton(getString(R.string.back_neutral), new SivaPuranamConfirmListener(this)).setMessage(msg).setTitle(title).setIcon(R.drawable.trishul).create().show();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_shanmugam, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.minus:
                // Each size button applies the new size to the lyric view first, then stores it
                // for the next tap.
                this.rawResourceView.setTextSize(textSize[0]-2);
                textSize[0]-=2;
                return true;
            case R.id.plus:
                this.rawResourceView.setTextSize(textSize[0]+4);
                textSize[0]+=4;
                return true;
            case R.id.reset:
                // reset() returns the player to idle so startPlayback can set the source again.
                // keepPlayState true leaves paused as it is; the position, bar and shown subtitle
                // then go back to the start.
                this.mp.reset();
                startPlayback(true);
                this.mp.seekTo(0);
                this.seekBar.setProgress(0);
                this.rawResourceView.setText("");
                return true;
            default:
                // Any other item, the home button included, goes through the back handling and may
                // show the exit dialog.
                onBackPressed();
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = null;
        int id = item.getItemId();
        // The about, meaning and lyrics items stop the player and open their screen with its
        // duration and current position. The tamil and english items differ only in the "language"
        // extra.
        if (id == R.id.about) {
            this.mp.stop();
            intent = new Intent(getApplicationContext(), ActivityManikavasagar.class);
            intent.putExtra("language", false);
            intent.putExtra("eTime", this.mp.getDuration());
            intent.putExtra("sTime", this.mp.getCurrentPosition());
            startActivity(intent);
        } else if (id == R.id.desc) {
            this.mp.stop();
            intent = new Intent(getApplicationContext(), SPLyricMeaningActivity.class);
            intent.putExtra("language", false);
            intent.putExtra("eTime", this.mp.getDuration());
            intent.putExtra("sTime", this.mp.getCurrentPosition());
            startActivity(intent);
        } else if (id == R.id.bgcolor) {
            // Opens a color picker whose selection, confirm and cancel actions live in the three
            // listener classes.
            ColorPickerDialogBuilder dialog = ColorPickerDialogBuilder.with(this, R.style.MyAlertDialogStyle);
            dialog.setTitle("Choose color");
            dialog.initialColor(getResources().getColor(R.color.colorPrimary));
            dialog.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
            dialog.density(12);
            dialog.setOnColorSelectedListener(new SivaPuranamColorSelectedListener(this));
            dialog.setPositiveButton("ok", new SivaPuranamColorPickListener(this));
            dialog.setNegativeButton("cancel", new SivaPuranamColorCancelListener(this));
            dialog.build().show();
        } else if (id == R.id.tamil) {
            this.mp.stop();
            intent = new Intent(getApplicationContext(), SPLyricsActivity.class);
            intent.putExtra("language", false);
            intent.putExtra("eTime", this.mp.getDuration());
            intent.putExtra("sTime", this.mp.getCurrentPosition());
            startActivity(intent);
        } else if (id == R.id.english) {
            this.mp.stop();
            intent = new Intent(getApplicationContext(), SPLyricsActivity.class);
            intent.putExtra("language", true);
            intent.putExtra("eTime", this.mp.getDuration());
            intent.putExtra("sTime", this.mp.getCurrentPosition());
            startActivity(intent);
        } else if (id == R.id.share) {
            shareApp();
        } else if (id == R.id.nav_send) {
            openAppPage(getApplicationContext());
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the caller may pass an application context, as
     * onNavigationItemSelected does, and that context has no task of its own.
     */
    public static void openAppPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elreto.sivapuranam"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the developer's store listing in a viewer app, with the same new-task flag as
     * openAppPage.
     */
    public static void openDeveloperPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en_IN"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Binds the adView's child views to their roles, fills them from nativeAd, and registers the
     * ad last with setNativeAd, once the asset views are in place.
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.adHeading));
        adView.setBodyView(adView.findViewById(R.id.adBody));
        adView.setMediaView((MediaView) adView.findViewById(R.id.adMedia));
        adView.setCallToActionView(adView.findViewById(R.id.adButton));
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A null body or call to action is hidden with INVISIBLE, which keeps its space in the
        // layout.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Lower-cases the code, so "EN" and "en" give the same locale, and applies it to this
     * activity's Resources. Only lookups made after this call use it.
     */
    public final void setLocale(String lang) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // setLocale is used on API 17 and later; older versions assign the public locale field
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(new Locale(lang.toLowerCase()));
        } else {
            configuration.locale = new Locale(lang.toLowerCase());
        }
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void a(String url, File file, int progress) {
        Log.e("ActivitySivapuranam", "Url " + url + " download progress:" + progress);
    }

    @Override
    public void a(Throwable e) {
    }

    /**
     * A null array or null entries are skipped. A failing close is printed rather than thrown, so
     * the remaining streams are still closed.
     */
    public final void closeQuietly(Closeable... closeables) {
        if (closeables != null) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void onDestroy() {
        // The player is stopped and released, and any pending progressUpdater post is dropped. The
        // call-state listener is then unregistered so the telephony service stops calling into
        // this finished activity.
        super.onDestroy();
        this.mp.stop();
        this.mp.release();
        this.handler.removeCallbacks(this.progressUpdater);
        this.telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onTimedText( MediaPlayer mp,  TimedText text) {
        if (text != null) {
            Log.d("TimedText",text.getText());
            mainHandler.post(new SivaPuranamTimedTextTask(this,mp,text));
        }
    }

    /**
     * These static accessors return or set fields of the given activity; setEnglishMode stores the
     * flag and returns the stored value.
     */
    public static MediaPlayer getMediaPlayer(ActivitySivaPuranam activity){
        return activity.mp;
    }
    public static TextView getStartTimeView(ActivitySivaPuranam activity){
        return activity.startTimeView;
    }
    public static SeekBar getSeekBar(ActivitySivaPuranam activity){
        return activity.seekBar;
    }
    public static Handler getHandler(ActivitySivaPuranam activity){
        return activity.handler;
    }
    public static ImageView getPlayButton(ActivitySivaPuranam activity){
        return activity.playButton;
    }
    public static boolean isPaused(ActivitySivaPuranam activity){
        return activity.paused;
    }
    public static PhoneStateListener getPhoneStateListener(ActivitySivaPuranam activity){
        return activity.phoneStateListener;
    }
    public static TextView getRawResourceView(ActivitySivaPuranam activity){
        return activity.rawResourceView;
    }
    public static boolean setEnglishMode(ActivitySivaPuranam activity,boolean flag){
        activity.english=flag;
        return activity.english;
    }
}

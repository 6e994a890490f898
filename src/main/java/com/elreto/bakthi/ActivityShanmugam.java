/*
 * Plays one bundled recitation with a synchronized subtitle track in English or Tamil and shows a
 * native ad, a navigation drawer, a seek bar and elapsed and total times. onCreate applies the
 * locale from the launching intent, wires views and listeners, then calls restartPlayback, which
 * loads the audio, copies the chosen subtitle file out of res/raw and starts playback. Listener
 * classes in app.listeners reach the private state through the static accessors at the end of the
 * class. Start and end times are static, so they outlast one instance and can be seeded through
 * the "sTime" and "eTime" intent extras. Leaving for another screen stops the player and passes
 * its duration and position on in those same extras.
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

import app.listeners.AdImageClickListener;
import app.listeners.ColorSelectListener;
import app.listeners.EnglishClickListener;
import app.listeners.FabClickListener;
import app.listeners.PhoneCallListener;
import app.listeners.PlayClickListener;
import app.listeners.ProgressUpdater;
import app.listeners.SeekBarListener;
import app.listeners.ShanmugamAdLoadListener;
import app.listeners.ShanmugamColorListener;
import app.listeners.ShanmugamConfirmListener;
import app.listeners.ShanmugamEmptyDialogListener;
import app.listeners.ShanmugamExitListener;
import app.listeners.ShanmugamInitListener;
import app.listeners.ShanmugamNativeAdListener;
import app.listeners.ShanmugamOpenListener;
import app.listeners.ShanmugamSubtitleUpdater;
import app.listeners.TamilClickListener;
import c.e.a.c_2;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.elreto.kollarupathigam.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ActivityShanmugam extends AppCompatActivity
        implements
        NavigationView.OnNavigationItemSelectedListener, MediaPlayer.OnTimedTextListener, c.e.a.c.a_2 {

    private static final String TAG = "ActivityShanmugam";

    private ImageView adImageView;

    /**
     * Shared by every instance; it carries the subtitle updates built in onTimedText.
     */
    private static Handler mainHandler = new Handler();

    private String language;
    private TextView verseView;
    private TextView songNameView;

    private CardView adView;
    private c_2 downloader;

    /**
     * Static, so these persist across instances in the process; when both stay 0, updatePlayback
     * fills them from the prepared player.
     */
    private static int endTime = 0;
    private static int startTime = 0;
    /**
     * Set to 1 after the first setMax, so the bar's maximum is set only once per process on that
     * path.
     */
    private static int maxInitialized = 0;
    private SeekBar seekBar;
    private TextView startTimeView;
    private TextView songTimeView;
    /**
     * Per-instance handler that runs progressUpdater; onDestroy removes its pending callback.
     */
    private Handler handler = new Handler();

    /**
     * Flipped by each updatePlayback(false) call; false means that call will start playback and
     * leave it true, while true means it will pause and leave it false.
     */
    private boolean paused = false;
    // playing when the screen was left, so it plays on when the screen comes back
    private boolean wasPlaying = false;
    /**
     * Picks which subtitle resource updatePlayback attaches; set from the "lang" extra or through
     * setEnglish.
     */
    private  boolean isEnglish = false;
    /**
     * Index of the first timed-text track, or -1 when none was found.
     */
    private int trackIndex;
    private ImageView playButton;
    private TextView rawResourceView;

    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnTimedTextListener timedTextListener;

    /**
     * One-element array holding the subtitle text size, starting at 28; the plus and minus menu
     * items change it in place.
     */
    private float[] textSizes = new float[]{28};

    /**
     * Both listeners get this activity, so they can use the static accessors below.
     */
    private Runnable progressUpdater = new ProgressUpdater(this);
    private PhoneStateListener phoneStateListener  = new PhoneCallListener(this);
    private TelephonyManager telephonyManager;



    /**
     * Requires the player to be idle, as it is after new or reset, because setDataSource is only
     * allowed in that state. With keepPlayState true, the player is loaded and positioned but the
     * play/pause state and icon are left alone.
     */
    public void updatePlayback(boolean keepPlayState) {
        try {
            // Builds an android.resource URI from the package name and the raw resource id, so the
            // audio comes from inside the APK.
            mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.shanmugakavasam));
            mediaPlayer.prepare();
        } catch (Exception ex) {
            Log.e(TAG, "Cannot load the song", ex);
            // Without a prepared source, nothing below can run, so the method stops here.
            return;
        }
        try {
            if (isEnglish) {
                // The subtitle must be a real file path, so getSubtitlePath copies it out of
                // res/raw first.
                mediaPlayer.addTimedTextSource(getSubtitlePath(R.raw.shanmugakavasamenglish), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
            } else {
                mediaPlayer.addTimedTextSource(getSubtitlePath(R.raw.shanmugakavasamtamil), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
            }
            int textTrackIndex = findTrackIndexFor(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, mediaPlayer.getTrackInfo());
            trackIndex = textTrackIndex;
            if (trackIndex >= 0) {
                // Selecting the track is what makes the player deliver onTimedText callbacks for
                // it.
                mediaPlayer.selectTrack(trackIndex);
            } else {
                Log.w(TAG, "Cannot find text track!");
            }
            Log.d("trackinfo", String.valueOf(textTrackIndex));
            timedTextListener = this;
            mediaPlayer.setOnTimedTextListener(timedTextListener);

            mediaPlayer.start();
        }catch (Exception ex) {}

        seekBar.setProgress(0);

        // Resumes from the shared startTime, which a previous screen may have passed in through
        // "sTime".
        mediaPlayer.seekTo(startTime);
        Log.d("sTest", String.valueOf(startTime));
        if(endTime == 0 && startTime == 0) {
            endTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();
        }
        if(maxInitialized == 0) {
            seekBar.setMax(endTime);
            maxInitialized = 1;
        }
        // Setting 0 before startTime makes the bar register a change even when the previous
        // progress equals startTime.
        seekBar.setProgress(0);
        seekBar.setProgress(startTime);
        // Formats milliseconds as m:ss; for endTime 245000, toMinutes gives 4 and toSeconds gives
        // 245, so 245 - 240 = 5 and the text is "4:05".
        songTimeView.setText(String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(endTime),TimeUnit.MILLISECONDS.toSeconds(endTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(endTime))));
        startTimeView.setText(String.format("%d:%02d", TimeUnit.MILLISECONDS.toMinutes(startTime),TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime))));
        // Starts the periodic progress updates 100 ms from now.
        handler.postDelayed(progressUpdater,100);
        if(!keepPlayState) {
            if (paused) {
                playButton.setImageResource(R.drawable.play_icon);
                mediaPlayer.pause();
            } else {
                playButton.setImageResource(R.drawable.pause_icon);
                // Re-applies the maximum and position before starting, so the bar matches the
                // current endTime even after maxInitialized has blocked the earlier setMax.
                seekBar.setMax(endTime);
                seekBar.setProgress(0);
                seekBar.setProgress(startTime);
                mediaPlayer.start();
            }
            paused = !paused;
        }
    }

    /**
     * Returns the first index whose type matches, so with several subtitle tracks only the first
     * is used; returns -1 when none matches, and index is never reassigned.
     */
    private int findTrackIndexFor(int mediaTrackType, MediaPlayer.TrackInfo[] trackInfo) {
        int index = -1;
        for (int i = 0; i < trackInfo.length; i++) {
            if (trackInfo[i].getTrackType() == mediaTrackType) {
                return i;
            }
        }
        return index;
    }

    /**
     * Names the copy after the resource entry name inside the app's private files directory, so
     * each resource is copied once and reused on later calls.
     */
    private String getSubtitlePath(int id) {
        String path = "";

        File externalFile = getFileStreamPath(getResources().getResourceEntryName(id));
        if (externalFile.exists()) {
            Log.d(TAG, "Subtitle already exists");
            path = externalFile.getAbsolutePath();
            // An existing file is returned at once without checking its content.
            return path;
        }

        Log.d(TAG, "Subtitle does not exists, copy it from res/raw");

        // Copy the file from the res/raw folder to your app folder on the
        // device
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = getResources().openRawResource(id);
            // false opens the file for overwriting rather than appending.
            outputStream = new FileOutputStream(externalFile, false);
            // Copies in chunks of up to 1024 bytes; read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            // Reached only after a full copy; if the copy throws, path keeps its initial value.
            path = externalFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so both streams get closed whichever step threw.
            closeQuietly(inputStream, outputStream);
        }
        return path;
    }

    /**
     * Closes each non-null argument in turn; an IOException from one is only printed, so the rest
     * still get closed.
     */
    private void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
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

    /**
     * Entry point that also lets listeners toggle play and pause, through updatePlayback(false).
     */
    public void restartPlayback() {
        updatePlayback(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes an empty string so equals can be called; anything other than
        // "en" selects Tamil.
        language = getIntent().getStringExtra("lang");
        if(language == null) {
            language = "";
        }
        if(language.equals("en")) {
            // The locale is applied before setContentView, so the inflated layout and the strings
            // read afterwards use that language's resources.
            setAppLocale("en");
            Log.d("Language","inenglish");
            isEnglish = true;
        }
        else
        {
            setAppLocale("ta");
            Log.d("Language","intamil");
            isEnglish = false;
        }

        // Hardware volume keys then adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_shanmugam);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MobileAds.initialize(this, new ShanmugamInitListener(this));
        this.adView = findViewById(R.id.ad_view);
        this.adView.setVisibility(View.VISIBLE);

        String adUnitId = getString(R.string.native_ad_unit_id_shan);
        ShanmugamNativeAdListener nativeAdListener = new ShanmugamNativeAdListener(this);

        ShanmugamAdLoadListener adLoadListener = new ShanmugamAdLoadListener(this);

        // The native-ad listener gets each loaded ad and the ad listener gets load events; both
        // hold this activity.
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId).forUnifiedNativeAd(nativeAdListener).withAdListener(adLoadListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton)this.findViewById(R.id.fab);
        // The button is hidden, though it still gets a click listener.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new FabClickListener(this));
        DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(drawerToggle);
        // Syncs the toolbar's drawer icon with the drawer's current open or closed state.
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        Typeface font = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
        this.playButton = (ImageView)this.findViewById(R.id.btnPlay);
        this.startTimeView = (TextView)this.findViewById(R.id.txtStartTime);
        this.songTimeView = (TextView)this.findViewById(R.id.txtSongTime);
        this.verseView = (TextView)this.findViewById(R.id.txtVw1);
        this.songNameView = (TextView)this.findViewById(R.id.txtSname);
        this.verseView.setTypeface(font);
        this.songNameView.setTypeface(font);
        this.rawResourceView = (TextView)this.findViewById(R.id.txtRawResource);
        this.seekBar = (SeekBar)this.findViewById(R.id.sBar);
        this.adImageView = findViewById(R.id.ad_image);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Registers for call-state changes through phoneStateListener; onDestroy unregisters it
        // with LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        downloader = c_2.a(this);
        this.adImageView.setOnClickListener(new AdImageClickListener(this));
        this.verseView.setOnClickListener(new TamilClickListener(this));
        this.songNameView.setOnClickListener(new EnglishClickListener(this));

        Intent intent = getIntent();
        // The current static values serve as defaults, so times from an earlier instance carry
        // over when the extras are absent.
        endTime = intent.getIntExtra("eTime", endTime);
        startTime = intent.getIntExtra("sTime", startTime);
        // The player must exist before restartPlayback, which calls setDataSource on it; the null
        // check never fails right after construction.
        mediaPlayer = new MediaPlayer();
        try
        {
            if(mediaPlayer != null) {
                mediaPlayer.reset();
            }
            restartPlayback();
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        playButton.setOnClickListener(new PlayClickListener(this));

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // A non-zero endTime means a duration is known, so the bar is moved to the resume point.
        if(endTime != 0) {
            seekBar.setProgress(startTime);
        }
    }



    /**
     * The headline, body, media and call-to-action views must be registered on the ad view before
     * setNativeAd, which binds the ad to them.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        //Some assets are guaranteed to be in every native ad.
        adView.setHeadlineView(adView.findViewById(R.id.adHeading));
        adView.setBodyView(adView.findViewById(R.id.adBody));
        adView.setMediaView(adView.findViewById(R.id.adMedia));
        adView.setCallToActionView(adView.findViewById(R.id.adButton));

        //Some assets are not guaranteed to be in every and.

        adView.getMediaView()
                .setMediaContent(nativeAd.getMediaContent());
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing assets make their views INVISIBLE rather than GONE, so the card layout keeps its
        // shape.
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
     * The first back press closes an open drawer; otherwise the exit dialog is shown instead of
     * leaving straight away.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            showExitDialog();
        }
    }


    /**
     * Its three buttons each use a listener holding this activity; note that the "yes" text is on
     * the negative button and the "neutral" text is on the positive one.
     */
    private void showExitDialog() {
        String title = getString(R.string.title_activity_shanmugam);
        String message = getString(R.string.back_app_message);
        AlertDialog dialog = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle)
                .setNegativeButton(getString(R.string.back_yes), new ShanmugamExitListener(this))
                .setNeutralButton(getString(R.string.back_no), new ShanmugamOpenListener(this))
                .setPositiveButton(getString(R.string.back_neutral), new ShanmugamConfirmListener(this))

                .setMessage(message)
                .setTitle(title)
                .setIcon(R.drawable.om)
                .create();
        dialog.show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting the browser from any Context, including one that is
     * not an Activity.
     */
    public static void openDeveloperPage(Context context) {
        Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en_IN") );
        browse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browse);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.activity_shanmugam, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch that leaves this screen stops the player first, then passes its duration and
        // position as "eTime" and "sTime" so the next screen can resume from the same point.
        if (id == R.id.tamil) {
            this.mediaPlayer.stop();
            Intent intent = new Intent(getApplicationContext(), LyricsActivity.class);
            intent.putExtra("language", false);
            intent.putExtra("eTime", mediaPlayer.getDuration());
            intent.putExtra("sTime", mediaPlayer.getCurrentPosition());
            startActivity(intent);
        } else if (id == R.id.english) {
            this.mediaPlayer.stop();
            Intent intent = new Intent(getApplicationContext(), LyricsActivity.class);
            intent.putExtra("language", true);
            intent.putExtra("eTime", mediaPlayer.getDuration());
            intent.putExtra("sTime", mediaPlayer.getCurrentPosition());
            startActivity(intent);
        } else if (id == R.id.desc) {
            this.mediaPlayer.stop();
            Intent intent = new Intent(getApplicationContext(), LyricMeaningActivity.class);
            intent.putExtra("language", false);
            intent.putExtra("eTime", mediaPlayer.getDuration());
            intent.putExtra("sTime", mediaPlayer.getCurrentPosition());
            startActivity(intent);

        } else if (id == R.id.bgcolor) {
            // Builds a flower-wheel color picker starting at the primary color; selection, OK and
            // cancel each go to their own listener.
            ColorPickerDialogBuilder dialog = ColorPickerDialogBuilder.with(this, R.style.MyAlertDialogStyle);
            dialog.setTitle("Choose color");
            dialog.initialColor(getResources().getColor(R.color.colorPrimary));
            dialog.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
            dialog.density(12);
            ColorSelectListener colorSelectListener = new ColorSelectListener(this);
            dialog.setOnColorSelectedListener(colorSelectListener);
            ShanmugamColorListener colorListener = new ShanmugamColorListener(this);
            // "ok" button text and listener
            dialog.setPositiveButton("ok", colorListener);
            ShanmugamEmptyDialogListener cancelListener = new ShanmugamEmptyDialogListener(this);
            // "cancel" button text and listener
            dialog.setNegativeButton("cancel", cancelListener);
            dialog.build().show();
        } else if (id == R.id.about) {
            this.mediaPlayer.stop();
            Intent intent = new Intent(getApplicationContext(), ActivityPambanSwamigal.class);
            intent.putExtra("language", false);
            intent.putExtra("eTime", mediaPlayer.getDuration());
            intent.putExtra("sTime", mediaPlayer.getCurrentPosition());
            startActivity(intent);
        } else if (id == R.id.share) {
            shareApp();
        } else if (id == R.id.nav_send) {
            showExitDialog();
        }

        // Runs after every branch, including an unknown id, so the drawer always closes.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the system chooser so the user picks the app that receives the subject and text.
     */
    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String shareBody = "";
        String subject = getString(R.string.title_activity_shanmugam);
        shareBody = shareBody + "\nLet me recommend you this app\n\n";
        shareBody = shareBody + "https://play.google.com/store/apps/details?id=com.example.devotionalapp\n";

        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(share, "choose one"));
    }

    public static void openAppStorePage(Context context) {
        Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id=com.example.devotionalapp") );
        browse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browse);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than reset, plus and minus goes back.
        int id = item.getItemId();
        // reset returns the player to idle, which updatePlayback needs before setDataSource; true
        // keeps the play/pause flag, and the subtitle view is cleared.
        if(id == R.id.reset) {
            mediaPlayer.reset();
            updatePlayback(true);
            mediaPlayer.seekTo(0);
            seekBar.setProgress(0);
            rawResourceView.setText("");
        }
        else if(id == R.id.plus)
        {
            // Grows the size by 4 and shrinks it by 2, so starting at 28, plus then minus gives 32
            // and then 30.
            rawResourceView.setTextSize(textSizes[0] + 4);
            textSizes[0] = textSizes[0] + 4;
        }
        else if(id == R.id.minus)
        {
            rawResourceView.setTextSize(textSizes[0] - 2);
            textSizes[0] = textSizes[0] - 2;
        }
        else {
            // The back handling runs first, and then the item also goes to the default handler,
            // whose result is returned.
            onBackPressed();
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released, and the pending progress update removed, before the
        // calls below.
        mediaPlayer.stop();
        mediaPlayer.release();
        handler.removeCallbacks(progressUpdater);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        downloader.a("https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/shanmugakavasam.mp3?alt=media&token=YOUR_TOKEN", this);
        c_2.a(ActivityShanmugam.this).a();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the state before pausing, so onResume restarts only playback that the pause
        // interrupted.
        wasPlaying = this.mediaPlayer != null && this.mediaPlayer.isPlaying();
        if(wasPlaying) {
            this.mediaPlayer.pause();
            playButton.setImageResource(R.drawable.play_icon);

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips start when the player is already playing, so the icon is not changed twice.
        if(wasPlaying && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
            playButton.setImageResource(R.drawable.pause_icon);
        }
    }

    @Override
    public void onTimedText(final MediaPlayer mp, final TimedText text) {
        // Null text is ignored; otherwise the view update goes through mainHandler rather than
        // touching views here.
        if (text != null) {
            Log.d("TimedText", text.getText());
            mainHandler.post(new ShanmugamSubtitleUpdater(this, mp, text));
        }
    }

    /**
     * Uses setLocale on API 17 and above and the older locale field below it; updateConfiguration
     * then applies it to this activity's Resources.
     */
    private void setAppLocale(String localeCode){
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            conf.setLocale(new Locale(localeCode.toLowerCase()));
        }else{
            conf.locale = new Locale(localeCode.toLowerCase());
        }
        res.updateConfiguration(conf, dm);
    }

    /**
     * Only logs the URL and the progress value it receives.
     */
    @Override
    public void a(String s, File file, int i) {
        Log.e("ActivityShanmugam", "Url " + s +" download progress:" + i);
    }

    /**
     * Errors reported through this callback are ignored.
     */
    @Override
    public void a(Throwable throwable) {

    }

    /**
     * Static accessors give the listener classes access to private fields and methods; each reads
     * or writes the instance passed in.
     */
    public static TextView getRawResourceView(ActivityShanmugam activity){
        return activity.rawResourceView;
    }
    /**
     * Returns its nativeAd argument unchanged; the activity parameter is not used.
     */
    public static UnifiedNativeAd getNativeAd(ActivityShanmugam activity, UnifiedNativeAd nativeAd){
        return nativeAd;
    }
    public static void populateAdFor(ActivityShanmugam activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAdView(nativeAd, adView);
    }
    public static CardView getAdView(ActivityShanmugam activity){
        return activity.adView;
    }
    public static MediaPlayer getMediaPlayer(ActivityShanmugam activity){
        return activity.mediaPlayer;
    }
    public static ImageView getPlayButton(ActivityShanmugam activity){
        return activity.playButton;
    }
    public static SeekBar getSeekBar(ActivityShanmugam activity){
        return activity.seekBar;
    }
    public static TextView getStartTimeView(ActivityShanmugam activity){
        return activity.startTimeView;
    }
    public static Handler getHandler(ActivityShanmugam activity){
        return activity.handler;
    }
    public static PhoneStateListener getPhoneStateListener(ActivityShanmugam activity){
        return activity.phoneStateListener;
    }
    public static TelephonyManager getTelephonyManager(ActivityShanmugam activity){
        return activity.telephonyManager;
    }
    public static boolean isPaused(ActivityShanmugam activity){
        return activity.paused;
    }
    /**
     * Returns the value just stored; the new language takes effect on the next updatePlayback,
     * which picks the subtitle file.
     */
    public static boolean setEnglish(ActivityShanmugam activity, boolean flag){
        activity.isEnglish=flag;
        return activity.isEnglish;
    }
    /**
     * Reads and writes the static startTime shared by all instances, which updatePlayback seeks
     * to.
     */
    public static int getStartTime(){
        return startTime;
    }
    public static int setStartTime(int time){
        startTime=time;
        return startTime;
    }

}

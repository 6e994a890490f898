/*
 * Robolectric tests drive MainActivity's player through an ActivityController and read results
 * back through shadows: the player's state, the play button's icon, started intents, dialogs and
 * the subtitle view. setUp zeroes the static saved times and registers the song's length before
 * each open, since statics outlive an activity inside one JVM. Tests then move the main looper on
 * so that posted progress updates and seeks run. The lyrics test follows an intent out to
 * TextReaderActivity and back, and checks the end time the return carries.
 */
package com.elreto.bakthi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.TimedText;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.SeekBar;
import android.widget.TextView;


import app.listeners.MainActivityNativeAdListener;
import com.elreto.kollarupathigam.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity a;

    @Before
    public void setUp() {
        // Statics keep saved times and the seek bar state across instances; zeroing them keeps
        // each test from starting mid-song.
        MainActivity.savedStartTime = MainActivity.savedEndTime = MainActivity.seekBarInitialized = 0;
        // Gives the media shadow a 60000 ms length for the song.
        PlayerTestSupport.register(R.raw.ksk);
    }

    MainActivity open(String lang) {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("lang", lang)).setup();
        return a = controller.get();
    }

    int icon() {
        // Resource id the button's drawable was made from, which tells the play icon from the
        // pause icon.
        return shadowOf(a.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheSongWithTamilOrEnglishSubtitles() {
        open(null);
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(PlayerTestSupport.DURATION, a.seekBar.getMax());
        assertEquals("1:00", a.songTimeView.getText().toString());
        // Only the chosen language's subtitle file is written to the files dir.
        assertTrue(new File(a.getFilesDir(), "tamil").exists());
        assertFalse(new File(a.getFilesDir(), "english").exists());

        // A timed text line goes straight to the subtitle view; six seconds of looper time move
        // progress to 5 whole seconds, shown as 0:05.
        a.onTimedText(a.mediaPlayer, new TimedText("சஷ்டியை நோக்க", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("சஷ்டியை நோக்க", a.subtitleView.getText().toString());
        assertEquals(5, a.seekBar.getProgress() / 1000);
        assertEquals("0:05", a.startTimeView.getText().toString());

        open("en");
        assertTrue(a.isEnglish);
        assertTrue(new File(a.getFilesDir(), "english").exists());
    }

    @Test
    public void controlsPauseSeekSwitchLanguageAndStopOnCalls() {
        open(null);
        a.playButton.performClick();
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_icon, icon());
        a.playButton.performClick();
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_icon, icon());

        // Simulates a user drag to 30000 ms; idle() runs what the seek posted without moving the
        // clock, and playback must go on.
        shadowOf(a.seekBar).getOnSeekBarChangeListener().onProgressChanged(a.seekBar, 30000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, a.mediaPlayer.getCurrentPosition());
        assertTrue(a.mediaPlayer.isPlaying());

        // The song name switches to English and writes that subtitle file; the verse view switches
        // back.
        a.songNameView.performClick();
        assertTrue(a.isEnglish);
        assertTrue(new File(a.getFilesDir(), "english").exists());
        a.verseView.performClick();
        assertFalse(a.isEnglish);

        // Pausing the activity stops the song and shows the play icon, and resuming restarts it.
        controller.pause();
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_icon, icon());
        controller.resume();
        assertTrue(a.mediaPlayer.isPlaying());

        TelephonyManager tm = (TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call stops the song and resets the icon.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "1");
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_icon, icon());
    }

    @Test
    public void menuChangesTextSizeResetsAndOpensLyrics() {
        open(null);
        // Plus then minus returns to 30 px, so the two steps are equal and opposite.
        shadowOf(a).clickMenuItem(R.id.plus);
        assertEquals(32f, a.subtitleView.getTextSize(), 0.01);
        shadowOf(a).clickMenuItem(R.id.minus);
        assertEquals(30f, a.subtitleView.getTextSize(), 0.01);

        // Old text and three seconds of play give reset something to undo: the subtitle empties
        // and the player seeks to 0.
        a.subtitleView.setText("old line");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(a).clickMenuItem(R.id.reset);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", a.subtitleView.getText().toString());
        assertEquals(0, a.mediaPlayer.getCurrentPosition());

        // The english item starts the reader and stops the player.
        shadowOf(a).clickMenuItem(R.id.english);
        // the player the lyrics stopped stays stopped when its screen comes back
        controller.pause().resume();
        assertFalse(a.mediaPlayer.isPlaying());
        Intent lyrics = shadowOf(a).getNextStartedActivity();
        assertEquals(TextReaderActivity.class.getName(), lyrics.getComponent().getClassName());
        // The reader is built from the very intent the menu sent, so its extras choose the English
        // text.
        TextReaderActivity reader = Robolectric.buildActivity(TextReaderActivity.class, lyrics).setup().get();
        assertTrue(reader.textView.getText().toString().startsWith("Kandha Sashti Kavasam"));
        // Back finishes the reader and starts the player again, with the song's end time in eTime.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        Intent back = shadowOf(reader).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(PlayerTestSupport.DURATION, back.getIntExtra("eTime", 0));

        // The tamil item opens the same reader with the Tamil text.
        shadowOf(a).clickMenuItem(R.id.tamil);
        reader = Robolectric.buildActivity(TextReaderActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(reader.textView.getText().toString().startsWith("கந்த சஷ்டி கவசம்"));
    }

    @Test
    public void menuColourPickerSetsSubtitleBackgroundAndShareOpensChooser() {
        open(null);
        shadowOf(a).clickMenuItem(R.id.bgcolor);
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // idle() lets the colour chosen with OK reach the subtitle view.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the picker starts from darkgreen's value, and ok hands it on
        assertEquals(a.getResources().getColor(R.color.darkgreen), ((ColorDrawable) a.subtitleView.getBackground()).getColor());

        // Share wraps a send intent in a chooser, and the wrapped text carries the app's store
        // page address.
        shadowOf(a).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void backDialogExitsOrOpensTheStorePages() {
        open(null);
        // With no drawer here, back goes straight to the exit dialog: neutral opens the developer
        // page, positive opens the app page, and negative finishes.
        a.onBackPressed();
        assertTrue(PlayerTestSupport.click(DialogInterface.BUTTON_NEUTRAL).getDataString().contains("/developer?id="));
        assertTrue(PlayerTestSupport.click(DialogInterface.BUTTON_POSITIVE).getDataString().contains("/details?id="));
        PlayerTestSupport.click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        // Destroying ends the player and removes the pending progress callback from its handler.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.mediaPlayer).getState());
        assertFalse(a.progressHandler.hasCallbacks(a.progressRunnable));
    }


    @Test
    public void noAdIsServedANativeAdFillsTheCardAndTheAdImageOpensTheAdScreen() {
        open(null);
        // No ad arrives in tests, so the card stays empty and the activity stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertEquals(0, a.adCardView.getChildCount());

        // A body-less ad fed to the listener fills the card: its headline shows and the body view
        // is hidden.
        new MainActivityNativeAdListener(a).onUnifiedNativeAdLoaded(PlayerTestSupport.adWithoutBody("Temple lamps"));
        UnifiedNativeAdView adView = (UnifiedNativeAdView) a.adCardView.getChildAt(0);
        assertEquals("Temple lamps", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(android.view.View.INVISIBLE, adView.getBodyView().getVisibility());

        a.adImageView.performClick();
        assertEquals(ActivityAdListener.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

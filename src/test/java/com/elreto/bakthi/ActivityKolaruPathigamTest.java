/*
 * Robolectric tests that drive the Kolaru Pathigam screen end to end. They cover start-up playback
 * with subtitle copies, pause and resume, seeking, language switches, stopping on an incoming
 * call, the colour picker, the back dialog and the ad card. setUp zeroes the activity's static
 * timing fields and registers the song with PlayerTestSupport, so each test begins with a fresh
 * load at position 0. open builds a fully set-up activity with an optional lang extra and keeps
 * its player in p. Many checks advance the main looper so that posted tasks run first.
 */
package com.elreto.bakthi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.listeners.KolaruPathigamNativeAdListener;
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
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActivityKolaruPathigamTest {
    ActivityController<ActivityKolaruPathigam> controller;
    ActivityKolaruPathigam a;
    MediaPlayer p;

    @Before
    public void setUp() {
        // These statics survive between tests in one JVM; without this reset a later test would
        // resume at an old position and skip reading the duration.
        ActivityKolaruPathigam.startTime = ActivityKolaruPathigam.seekBarInitialized = ActivityKolaruPathigam.endTime = 0;
        PlayerTestSupport.register(R.raw.kolarupathigam);
    }

    /**
     * Calling open again builds a second activity, and the fields then point at the newest one.
     */
    ActivityKolaruPathigam open(String lang) {
        controller = Robolectric.buildActivity(ActivityKolaruPathigam.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityKolaruPathigam.class).putExtra("lang", lang)).setup();
        a = controller.get();
        p = ActivityKolaruPathigam.getPlayer(a);
        return a;
    }

    TextView text(int id) {
        return a.findViewById(id);
    }

    File file(String name) {
        return new File(a.getFilesDir(), name);
    }

    /**
     * Reads which drawable resource the play button shows, to tell the play icon from the pause
     * icon.
     */
    int icon() {
        return shadowOf(ActivityKolaruPathigam.getPlayButton(a).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheSongWithTamilOrEnglishSubtitles() {
        open(null);
        assertTrue(p.isPlaying());
        assertEquals(PlayerTestSupport.DURATION, ActivityKolaruPathigam.getSeekBar(a).getMax());
        // A default start copies only the Tamil subtitle file.
        assertTrue(file("kolarutamil").exists());
        assertFalse(file("kolaruenglish").exists());

        a.onTimedText(p, new TimedText("கோளறு பதிகம்", null));
        // Idling 6 s runs the posted cue and the progress updates; the bar then reads 5 whole
        // seconds and the label shows 0:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("கோளறு பதிகம்", text(R.id.txtRawResource).getText().toString());
        assertEquals(5, ActivityKolaruPathigam.getSeekBar(a).getProgress() / 1000);
        assertEquals("0:05", text(R.id.txtStartTime).getText().toString());

        // A second activity opened with lang en copies the English subtitle as well.
        open("en");
        assertTrue(file("kolaruenglish").exists());
    }

    @Test
    public void controlsPauseSeekSwitchLanguageAndStopOnCalls() {
        open(null);
        // The first click pauses, because the start-up replay left isPaused true.
        ActivityKolaruPathigam.getPlayButton(a).performClick();
        assertFalse(p.isPlaying());
        assertEquals(R.drawable.play_icon, icon());
        // paused by the user, it stays paused when the user leaves and comes back
        controller.pause().resume();
        assertFalse(p.isPlaying());
        assertEquals(R.drawable.play_icon, icon());
        ActivityKolaruPathigam.getPlayButton(a).performClick();
        assertTrue(p.isPlaying());
        assertEquals(R.drawable.pause_icon, icon());

        SeekBar bar = ActivityKolaruPathigam.getSeekBar(a);
        // Calls the listener directly with fromUser true, as a user drag would; the player must
        // then sit at 30000 ms and still be playing.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, p.getCurrentPosition());
        assertTrue(p.isPlaying());

        text(R.id.txtSname).performClick();
        assertTrue(file("kolaruenglish").exists());
        // Deleting the Tamil copy shows that switching back to Tamil copies the file again instead
        // of relying on an old one.
        assertTrue(file("kolarutamil").delete());
        text(R.id.txtVw1).performClick();
        assertTrue(file("kolarutamil").exists());
        assertTrue(p.isPlaying());

        TelephonyManager tm = (TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call must pause the song and switch to the play icon.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "1");
        assertFalse(p.isPlaying());
        assertEquals(R.drawable.play_icon, icon());
    }

    @Test
    public void colourPickerSetsSubtitleBackground() {
        open(null);
        shadowOf(a).clickMenuItem(R.id.bgcolor);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the picker starts from colorPrimary's value, and ok hands it on
        assertEquals(a.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) text(R.id.txtRawResource).getBackground()).getColor());
    }

    @Test
    public void backDialogExitsOrOpensTheStorePages() {
        open(null);
        a.onBackPressed();
        assertTrue(PlayerTestSupport.click(DialogInterface.BUTTON_NEUTRAL).getDataString().contains("/developer?id="));
        assertTrue(PlayerTestSupport.click(DialogInterface.BUTTON_POSITIVE).getDataString().contains("/details?id="));
        PlayerTestSupport.click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        // Destroying must leave the player in its END state with no progress task pending; the
        // private runnable is read by reflection.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
        assertFalse(ActivityKolaruPathigam.getUiHandler(a).hasCallbacks(ReflectionHelpers.getField(a, "progressRunnable")));
    }


    @Test
    public void noAdIsServedANativeAdFillsTheCardAndTheAdImageOpensTheAdScreen() {
        open(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        ViewGroup card = a.findViewById(R.id.ad_view);
        // With no ad served, the card stays empty and the activity keeps running.
        assertEquals(0, card.getChildCount());

        // Passing a body-less ad straight to the listener must put an ad view in the card with the
        // headline set and the body hidden.
        new KolaruPathigamNativeAdListener(a).onUnifiedNativeAdLoaded(PlayerTestSupport.adWithoutBody("Temple lamps"));
        UnifiedNativeAdView adView = (UnifiedNativeAdView) card.getChildAt(0);
        assertEquals("Temple lamps", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(android.view.View.INVISIBLE, adView.getBodyView().getVisibility());

        // Clicking the ad image must start ActivityAdListener.
        a.findViewById(R.id.ad_image).performClick();
        assertEquals(ActivityAdListener.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests for the Shanmugam Kavasam screen. They cover playback with Tamil or English
 * subtitles, the play, seek, language and call controls, the navigation drawer's screens and
 * actions, the options menu, the back dialog, an unreadable song and the ad card. setUp zeroes the
 * screen's static start time, end time and max flag, the last two by reflection, and registers the
 * song with PlayerTestSupport. Small helpers find views, read text and the play icon, check
 * subtitle copies by file name and advance the main looper. nav and screen open drawer items and
 * follow the started activity there and back.
 */
package com.elreto.bakthi;

import static android.content.DialogInterface.*;
import static androidx.core.view.GravityCompat.START;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.media.*;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.*;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import app.listeners.ShanmugamNativeAdListener;
import com.elreto.kollarupathigam.R;
import com.google.android.gms.ads.formats.*;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActivityShanmugamTest {
    ActivityController<ActivityShanmugam> controller;
    ActivityShanmugam a;
    MediaPlayer mp;
    /**
     * File names of the subtitle copies in the app's files folder.
     */
    static final String TA = "shanmugakavasamtamil", EN = "shanmugakavasamenglish";

    @Before
    public void setUp() {
        ActivityShanmugam.setStartTime(0);
        // Reset before each test because static values outlive the activity that set them.
        ReflectionHelpers.setStaticField(ActivityShanmugam.class, "endTime", 0);
        ReflectionHelpers.setStaticField(ActivityShanmugam.class, "maxInitialized", 0);
        PlayerTestSupport.register(R.raw.shanmugakavasam);
    }

    void open(String lang) {
        controller = Robolectric.buildActivity(ActivityShanmugam.class, new Intent().putExtra("lang", lang)).setup();
        a = controller.get();
        mp = ActivityShanmugam.getMediaPlayer(a);
    }

    <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    int icon() {
        return shadowOf(((ImageView) v(R.id.btnPlay)).getDrawable()).getCreatedFromResId();
    }

    boolean has(String name) {
        return new File(a.getFilesDir(), name).exists();
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void exitDialog() {
        assertEquals(a.getString(R.string.title_activity_shanmugam), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void playsTheSongWithTamilOrEnglishSubtitles() {
        open(null);
        SeekBar bar = v(R.id.sBar);
        assertTrue(mp.isPlaying());
        assertEquals(PlayerTestSupport.DURATION, bar.getMax());
        // A total label of 1:00 means the registered duration lies between 60000 and 60999 ms.
        assertEquals("1:00", text(R.id.txtSongTime));
        assertTrue(has(TA));
        assertFalse(has(EN));

        a.onTimedText(mp, new TimedText("Andamaay", null));
        a.onTimedText(mp, null); // a cue ends
        // After 6 s the line from the first cue still shows, and the bar reads 5 whole seconds,
        // shown as 0:05.
        idle(6);
        assertEquals("Andamaay", text(R.id.txtRawResource));
        assertEquals(5, bar.getProgress() / 1000);
        assertEquals("0:05", text(R.id.txtStartTime));

        open("en");
        assertTrue(has(EN));
    }

    @Test
    public void controlsPauseSeekSwitchLanguageAndStopOnCalls() {
        open(null);
        // Two clicks pause and then resume, checked through both the player state and the icon.
        v(R.id.btnPlay).performClick();
        assertFalse(mp.isPlaying());
        assertEquals(R.drawable.play_icon, icon());
        v(R.id.btnPlay).performClick();
        assertTrue(mp.isPlaying());
        assertEquals(R.drawable.pause_icon, icon());

        SeekBar bar = v(R.id.sBar);
        // A direct call with fromUser true stands for a user drag; the player must land at 30000
        // ms and keep playing.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30000, true);
        idle(0);
        assertEquals(30000, mp.getCurrentPosition());
        assertTrue(mp.isPlaying());

        v(R.id.txtSname).performClick();
        assertTrue(has(EN));
        // Removing the Tamil copy shows that switching back to Tamil copies the file again.
        new File(a.getFilesDir(), TA).delete();
        v(R.id.txtVw1).performClick();
        assertTrue(has(TA));

        // Leaving the screen pauses the song and shows the play icon, and coming back starts it
        // again.
        controller.pause();
        assertFalse(mp.isPlaying());
        assertEquals(R.drawable.play_icon, icon());
        controller.resume();
        assertTrue(mp.isPlaying());

        // A ringing call must pause the song and switch to the play icon.
        shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "1");
        assertFalse(mp.isPlaying());
        assertEquals(R.drawable.play_icon, icon());
    }

    /**
     * Opens the drawer without animation, runs the menu item by id, then checks that the drawer
     * has closed.
     */
    void nav(int item) {
        ((DrawerLayout) v(R.id.drawer_layout)).openDrawer(START, false);
        ((NavigationView) v(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        closes();
    }

    /**
     * The close is animated, so the test idles, calls computeScroll and idles again to let it
     * finish before isDrawerOpen is checked.
     */
    void closes() {
        DrawerLayout drawer = v(R.id.drawer_layout);
        idle(1);
        drawer.computeScroll();
        idle(0);
        assertFalse(drawer.isDrawerOpen(START));
    }

    /**
     * Opens a drawer item, checks the started activity's class, builds that activity and checks
     * the start of its subtitle text. Back there must finish it and start the Shanmugam screen
     * again, with eTime equal to the duration and the sTime that was sent.
     */
    Activity screen(int item, Class<? extends Activity> c, String first) {
        nav(item);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(c, i).setup().get();
        assertTrue(((TextView) s.findViewById(R.id.txtRawResource)).getText().toString().startsWith(first));
        s.onBackPressed();
        assertTrue(s.isFinishing());
        Intent back = shadowOf(s).getNextStartedActivity();
        assertEquals(ActivityShanmugam.class.getName(), back.getComponent().getClassName());
        assertEquals(PlayerTestSupport.DURATION, back.getIntExtra("eTime", 0));
        assertEquals(i.getIntExtra("sTime", -1), back.getIntExtra("sTime", -2));
        return s;
    }

    @Test
    public void drawerOpensTextScreensColourShareAndExit() {
        open(null);
        screen(R.id.tamil, LyricsActivity.class, "சண்முக");
        // the player the lyrics stopped stays stopped when its screen comes back
        controller.pause().resume();
        assertFalse(mp.isPlaying());
        screen(R.id.english, LyricsActivity.class, "Shanmuga Kavasam\n");
        screen(R.id.desc, LyricMeaningActivity.class, "Shanmuga Kavasam: English Meaning");
        // The about screen must also show its logo.
        Activity about = screen(R.id.about, ActivityPambanSwamigal.class, "Sri Pamban Swamigal");
        assertEquals(View.VISIBLE, about.findViewById(R.id.imgLogo).getVisibility());

        nav(R.id.bgcolor);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        idle(0);
        // the picker starts from colorPrimary's value, and ok hands it on
        assertEquals(a.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) v(R.id.txtRawResource).getBackground()).getColor());

        nav(R.id.share);
        // Share starts a chooser, and the send intent wrapped inside it must carry a store link in
        // its text.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));

        // The nav_send item raises the exit dialog.
        nav(R.id.nav_send);
        exitDialog();
    }

    @Test
    public void optionsMenuResetsResizesOrGoesBack() {
        open(null);
        TextView sub = v(R.id.txtRawResource);
        // Plus then minus: the subtitle size goes to 32 px and back to 30 px.
        shadowOf(a).clickMenuItem(R.id.plus);
        assertEquals(32f, sub.getTextSize(), 0.01);
        shadowOf(a).clickMenuItem(R.id.minus);
        assertEquals(30f, sub.getTextSize(), 0.01);

        // After 3 s of play, reset must clear the shown line and rewind the player to 0.
        sub.setText("old line");
        idle(3);
        shadowOf(a).clickMenuItem(R.id.reset);
        idle(0);
        assertEquals("", sub.getText().toString());
        assertEquals(0, mp.getCurrentPosition());

        // The home button goes through onOptionsItemSelected and must raise the exit dialog.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        exitDialog();
    }

    @Test
    public void backClosesTheDrawerThenAsksToExitOrOpenStorePages() {
        open(null);
        ((DrawerLayout) v(R.id.drawer_layout)).openDrawer(START, false);
        // With the drawer open, back only closes the drawer and raises no dialog.
        a.onBackPressed();
        closes();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A second back shows the exit dialog. Its buttons open the developer page and the app
        // page, and the last one finishes the screen.
        a.onBackPressed();
        exitDialog();
        assertTrue(PlayerTestSupport.click(BUTTON_NEUTRAL).getDataString().contains("/developer?id="));
        assertTrue(PlayerTestSupport.click(BUTTON_POSITIVE).getDataString().contains("/details?id="));
        PlayerTestSupport.click(BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        // Destroying must release the player into its END state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }

    @Test
    public void aSongTheDeviceCannotReadIsNotShownAsPlaying() {
        // Makes the player throw on this song's URI, so loading fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://com.elreto.kollarupathigam/" + R.raw.shanmugakavasam),
                new IOException("unreadable"));
        open(null);
        // Neither start-up nor a play click may report playing a song that never loaded.
        assertFalse(mp.isPlaying());
        v(R.id.btnPlay).performClick();
        assertFalse(mp.isPlaying());
    }


    @Test
    public void noAdIsServedAndANativeAdFillsTheCard() {
        open(null);
        idle(0);
        assertFalse(a.isFinishing());
        CardView card = v(R.id.ad_view);
        // With no ad served, the card stays empty and the activity keeps running.
        assertEquals(0, card.getChildCount());

        // Passing a body-less ad straight to the listener must put an ad view in the card with the
        // headline set and the body hidden.
        new ShanmugamNativeAdListener(a).onUnifiedNativeAdLoaded(PlayerTestSupport.adWithoutBody("Temple lamps"));
        UnifiedNativeAdView ad = (UnifiedNativeAdView) card.getChildAt(0);
        assertEquals("Temple lamps", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
    }
}

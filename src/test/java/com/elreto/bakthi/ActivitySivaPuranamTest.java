/*
 * Robolectric tests drive ActivitySivaPuranam through an ActivityController and check its player,
 * subtitles, drawer, menu, back dialog and native ad card, along with the Network_error retry
 * screen. Each test opens the activity with a language extra. It then moves the main looper's
 * clock on so posted progress updates run, and reads results back through shadows: the play
 * button's icon, the next started Intent, and the latest dialog or toast. setUp must run before
 * each open, because the activity keeps its times in static fields and the media shadow must know
 * the song's length. Started intents are popped as they are read, so each check sees the one the
 * last action produced.
 */
package com.elreto.bakthi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.media.TimedText;
import android.net.*;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.*;

import androidx.drawerlayout.widget.DrawerLayout;
import app.listeners.SivaPuranamNativeAdListener;
import com.elreto.kollarupathigam.R;
import com.google.android.gms.ads.formats.*;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActivitySivaPuranamTest {
    /**
     * Gravity passed to openDrawer and isDrawerOpen to pick the navigation drawer.
     */
    static final int START = 8388611;
    /**
     * Path that the share text and both store links must carry.
     */
    static final String PAGE = "/details?id=com.elreto.sivapuranam";
    /**
     * Controller of the activity last opened; tests drive pause, resume and destroy through it.
     */
    ActivityController<ActivitySivaPuranam> controller;
    ActivitySivaPuranam a;

    @Before
    public void setUp() {
        // Statics outlive an activity instance inside one test JVM, so zeroing them stops one
        // run's playback position leaking into the next.
        ActivitySivaPuranam.startTime = ActivitySivaPuranam.endTime = ActivitySivaPuranam.seekBarMaxSet = 0;
        // Gives the media shadow a length for the song, DURATION or 60000 ms, so the player can
        // prepare and report it.
        PlayerTestSupport.register(R.raw.sivapuranam);
    }

    void open(String lang) {
        // setup() runs create through resume, so playback has already started when this returns; a
        // null lang leaves Tamil subtitles, and "en" picks English.
        controller = Robolectric.buildActivity(ActivitySivaPuranam.class, new Intent().putExtra("lang", lang)).setup();
        a = controller.get();
    }

    void idle(int seconds) {
        // Moves the looper clock on and runs every task that falls due, which is how the
        // activity's posted progress updates tick; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void playing(boolean playing) {
        assertEquals(playing, a.mp.isPlaying());
        // The pause icon must show while playing and the play icon while stopped.
        assertEquals(playing ? R.drawable.pause_icon : R.drawable.play_icon, shadowOf(a.playButton.getDrawable()).getCreatedFromResId());
    }

    void started(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    Intent next() {
        // Pops the oldest activity start the application recorded, or gives null; once read, it is
        // gone.
        return shadowOf(a.getApplication()).getNextStartedActivity();
    }

    @Test
    public void playsTheSongWithTamilOrEnglishSubtitles() {
        open(null);
        playing(true);
        assertEquals(PlayerTestSupport.DURATION, a.seekBar.getMax());
        // 60000 ms is shown as minutes and seconds, 1:00.
        assertEquals("1:00", a.songTimeView.getText().toString());
        assertTrue(new File(a.getFilesDir(), "sptamil").exists());
        assertFalse(new File(a.getFilesDir(), "spenglish").exists());

        a.onTimedText(a.mp, new TimedText("Nama", null));
        // Six seconds of looper time let the progress updater run; integer division keeps whole
        // seconds, so any progress from 5000 to 5999 ms passes.
        idle(6);
        assertEquals("Nama", a.rawResourceView.getText().toString());
        assertEquals(5, a.seekBar.getProgress() / 1000);
        assertEquals("0:05", a.startTimeView.getText().toString());

        // A second activity opened with "en" sets the English flag and writes its own subtitle
        // file.
        open("en");
        assertTrue(a.english);
        assertTrue(new File(a.getFilesDir(), "spenglish").exists());
    }

    @Test
    public void controlsPauseSeekSwitchLanguageAndStopOnCalls() {
        open(null);
        a.playButton.performClick();
        playing(false);
        a.playButton.performClick();
        playing(true);

        // Calls the listener as a user drag would, with fromUser true, to jump to 30000 ms;
        // idle(0) runs what the seek posted, and playback must go on.
        shadowOf(a.seekBar).getOnSeekBarChangeListener().onProgressChanged(a.seekBar, 30000, true);
        idle(0);
        assertEquals(30000, a.mp.getCurrentPosition());
        assertTrue(a.mp.isPlaying());

        // The verse and artist views each flip the subtitle language.
        a.verseView.performClick();
        assertTrue(a.english);
        assertTrue(new File(a.getFilesDir(), "spenglish").exists());
        a.artistNameView.performClick();
        assertFalse(a.english);

        controller.pause();
        playing(false);
        controller.resume();
        playing(true);

        // A ringing call reported through the activity's own TelephonyManager must stop the song.
        shadowOf(a.telephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING, "1");
        playing(false);
    }

    DrawerLayout openDrawer() {
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // Opens without animation; idle(0) lets posted layout work finish before the menu is used.
        drawer.openDrawer(START, false);
        idle(0);
        return drawer;
    }

    void assertClosed(DrawerLayout drawer) {
        // Gives the closing slide a second of looper time before it is forced to its end.
        idle(1);
        drawer.computeScroll(); // Robolectric does not draw: end the slide
        // Runs what the settled drawer posts, so isDrawerOpen sees the final state.
        idle(0);
        assertFalse(drawer.isDrawerOpen(START));
    }

    /**
     * Opens the drawer, fires a menu item by id, checks that the item closed the drawer, and
     * returns the screen it started, or null.
     */
    Intent pick(int id) {
        DrawerLayout drawer = openDrawer();
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        assertClosed(drawer);
        return next();
    }

    void reads(int id, Class<? extends Activity> screen, String first) {
        // Runs several times in one test, so it repeats setUp itself to reset the static times and
        // the song.
        setUp();
        open(null);
        // Three seconds of play give the start time that the returning intent must carry: 3000 ms,
        // read as 3 whole seconds.
        idle(3);
        Intent i = pick(id);
        started(screen, i);
        // Builds the text screen from the very intent the menu sent, so that intent's extras
        // choose the text.
        Activity s = Robolectric.buildActivity(screen, i).setup().get();
        assertTrue(((TextView) s.findViewById(R.id.txtRawResource)).getText().toString().startsWith(first));
        // Back finishes the screen and starts the player screen again, passing the song's end time
        // and the position where it was left.
        s.onBackPressed();
        assertTrue(s.isFinishing());
        Intent back = shadowOf(s).getNextStartedActivity();
        started(ActivitySivaPuranam.class, back);
        assertEquals(PlayerTestSupport.DURATION, back.getIntExtra("eTime", 0));
        assertEquals(3, back.getIntExtra("sTime", 0) / 1000);
        // the player the screen stopped stays stopped when its screen comes back
        controller.pause().resume();
        assertFalse(a.mp.isPlaying());
    }

    @Test
    public void drawerOpensTextScreensAndBackReturnsWithTheTimes() {
        // Both language items open the same lyrics screen; only the intent's extras make the text
        // differ.
        reads(R.id.about, ActivityManikavasagar.class, "Sri Manikavasagar\n");
        reads(R.id.desc, SPLyricMeaningActivity.class, "சிவபுராணம்:");
        reads(R.id.tamil, SPLyricsActivity.class, "சிவபுராணம்\n");
        reads(R.id.english, SPLyricsActivity.class, "Sivapuranam\n");
    }

    @Test
    public void drawerColourPickerShareAndAppPage() {
        open(null);
        pick(R.id.bgcolor);
        // button1 is the dialog's positive button; pick's result is ignored because the picker
        // opens a dialog, not a screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle(0);
        // the picker starts from colorPrimary's value, and ok hands it on
        assertEquals(a.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) a.rawResourceView.getBackground()).getColor());

        // Share wraps a send intent in a chooser, and the wrapped text must name the app page.
        Intent chooser = pick(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(PAGE));
        // nav_send opens the app page directly by its data URI.
        assertTrue(pick(R.id.nav_send).getDataString().endsWith(PAGE));
    }

    @Test
    public void menuChangesTextSizeResetsAndOtherItemsGoBack() {
        open(null);
        // Plus then minus returns to 30, so the two steps are equal and opposite; getTextSize
        // reads pixels.
        shadowOf(a).clickMenuItem(R.id.plus);
        assertEquals(32f, a.rawResourceView.getTextSize(), 0.01);
        shadowOf(a).clickMenuItem(R.id.minus);
        assertEquals(30f, a.rawResourceView.getTextSize(), 0.01);

        // Old text and three seconds of play give reset something to undo: it empties the subtitle
        // and seeks back to 0.
        a.rawResourceView.setText("old");
        idle(3);
        shadowOf(a).clickMenuItem(R.id.reset);
        idle(0);
        assertEquals("", a.rawResourceView.getText().toString());
        assertEquals(0, a.mp.getCurrentPosition());

        // The home item shows the exit dialog, as back does.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backClosesTheDrawerElseAsksToExitOrOpenStorePages() {
        open(null);
        DrawerLayout drawer = openDrawer();
        // With the drawer open, back only closes it, and no exit dialog may appear.
        a.onBackPressed();
        assertClosed(drawer);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the drawer shut, back shows the exit dialog with the app's title and the trishul
        // icon.
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sivapuranam", shadowOf(d).getTitle().toString());
        ImageView icon = d.findViewById(android.R.id.icon);
        assertEquals(R.drawable.trishul, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Neutral opens the developer page, positive opens the app page, and negative finishes the
        // activity.
        assertTrue(PlayerTestSupport.click(DialogInterface.BUTTON_NEUTRAL).getDataString().contains("/developer?id="));
        assertTrue(PlayerTestSupport.click(DialogInterface.BUTTON_POSITIVE).getDataString().endsWith(PAGE));
        PlayerTestSupport.click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        // Destroying releases the player to END and removes the pending progress updater from the
        // handler.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.mp).getState());
        assertFalse(a.handler.hasCallbacks(a.progressUpdater));
    }


    @Test
    public void noAdIsServedAndANativeAdFillsTheCard() {
        open(null);
        // No ad arrives in tests, and the activity must neither finish nor fill the card.
        idle(0);
        assertFalse(a.isFinishing());
        assertEquals(0, a.cardView.getChildCount());

        // Feeds an ad straight to the listener: its headline fills the card's new ad view, and the
        // null body leaves the body view invisible.
        new SivaPuranamNativeAdListener(a).onUnifiedNativeAdLoaded(PlayerTestSupport.adWithoutBody("Lamps"));
        UnifiedNativeAdView ad = (UnifiedNativeAdView) a.cardView.getChildAt(0);
        assertEquals("Lamps", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
    }

    @Test
    public void networkErrorRetriesWhenWifiOrMobileIsConnected() {
        Network_error n = Robolectric.buildActivity(Network_error.class).setup().get();
        assertEquals("Check your internet connection", n.statusText.getText().toString());
        NetworkInfo[] infos = n.getSystemService(ConnectivityManager.class).getAllNetworkInfo();
        for (NetworkInfo info : infos) {
            // Names each info after its type, WIFI for the wifi type and MOBILE for all others,
            // and disconnects it, so a retry finds no connection and shows the toast.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        View tryAgain = n.findViewById(R.id.network_error);
        tryAgain.performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());

        // Connects one network at a time: either kind alone must make retry open the player, and
        // disconnecting it again keeps the next round to one network.
        for (NetworkInfo info : infos) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.CONNECTED);
            tryAgain.performClick();
            started(ActivitySivaPuranam.class, shadowOf(n).getNextStartedActivity());
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }
}

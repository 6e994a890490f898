package com.elreto.bakthi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the players' tests share: a song the device knows, an ad handed in from outside, the back dialog's buttons. */
final class PlayerTestSupport {
    /**
     * One minute in milliseconds; the players show it as "1:00".
     */
    static final int DURATION = 60000;

    /** Tells Robolectric's media player what the device knows of a song: a minute long. */
    static void register(int rawId) {
        // This URI must match the one the player opens, or the shadow finds no media info for the
        // song.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.elreto.kollarupathigam/" + rawId),
                new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }

    /**
     * A null body and null media content check that the ad view copes with missing parts.
     */
    static UnifiedNativeAd adWithoutBody(String headline) {
        return new UnifiedNativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return null; }
            public String getCallToAction() { return "Buy"; }
            public MediaContent getMediaContent() { return null; }
        };
    }

    /** Clicks a button of the latest AlertDialog and gives the activity it started, if any. */
    static Intent click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the click's posted work first, so the started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

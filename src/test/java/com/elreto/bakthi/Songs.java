package com.elreto.bakthi;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Tells Robolectric's media player what the device knows of a song: a minute long. */
final class Songs {
    static final int DURATION = 60000;

    static void register(int rawId) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.elreto.kollarupathigam/" + rawId),
                new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }
}

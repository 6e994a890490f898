/*
 * Runnable that shows one timed-text cue in ActivityShanmugam's view from getRawResourceView,
 * using the text_color resource as the text colour and the bold Roboto font from the assets.
 */
package app.listeners;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.TimedText;

import com.elreto.bakthi.ActivityShanmugam;
import com.elreto.kollarupathigam.R;

public class ShanmugamSubtitleUpdater implements Runnable {

    public final ActivityShanmugam activity;
    public final MediaPlayer player;
    public final TimedText text;

    public ShanmugamSubtitleUpdater(ActivityShanmugam activityShanmugam, MediaPlayer mediaPlayer, TimedText timedText) {
        this.activity=activityShanmugam;
        this.player=mediaPlayer;
        this.text=timedText;
    }

    @Override
    public void run() {
        // If the cue text is null, the view shows empty text.
        ActivityShanmugam.getRawResourceView(activity).setText(text.getText());
        ActivityShanmugam.getRawResourceView(activity).setTextColor(activity.getResources().getColor(R.color.text_color));
        // No Typeface is cached here, so each run creates a new one from the asset file.
        Typeface recentface = Typeface.createFromAsset(activity.getAssets(), "Roboto-Bold.ttf");
        ActivityShanmugam.getRawResourceView(activity).setTypeface(recentface);
    }

}

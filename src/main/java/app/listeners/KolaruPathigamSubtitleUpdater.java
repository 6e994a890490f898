/*
 * Runnable that shows one timed-text cue in the activity's view from getRawResourceView, using the
 * text_color resource as the text colour and the bold Roboto font from the assets.
 */
package app.listeners;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.TimedText;

import com.elreto.bakthi.ActivityKolaruPathigam;
import com.elreto.kollarupathigam.R;

public class KolaruPathigamSubtitleUpdater implements Runnable {

    public final ActivityKolaruPathigam activity;
    public final MediaPlayer player;
    public final TimedText text;

    public KolaruPathigamSubtitleUpdater(ActivityKolaruPathigam activityKolaruPathigam, MediaPlayer mediaPlayer, TimedText timedText) {
        this.activity=activityKolaruPathigam;
        this.player=mediaPlayer;
        this.text=timedText;
    }

    @Override
    public void run() {
        // If the cue text is null, the view shows empty text.
        ActivityKolaruPathigam.getRawResourceView(activity).setText(text.getText());
        ActivityKolaruPathigam.getRawResourceView(activity).setTextColor(activity.getResources().getColor(R.color.text_color));
        // No Typeface is cached here, so a new one is created from the asset on each run.
        Typeface recentface = Typeface.createFromAsset(activity.getAssets(), "Roboto-Bold.ttf");
        ActivityKolaruPathigam.getRawResourceView(activity).setTypeface(recentface);
    }

}

/*
 * Shows one subtitle cue on the Siva Puranam screen. Built with the screen, player and cue, it can
 * be posted to the UI thread. When it runs, it writes the cue text into the subtitle view with the
 * theme text colour and a bold Roboto face.
 */
package app.listeners;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.TimedText;

import com.elreto.bakthi.ActivitySivaPuranam;
import com.elreto.kollarupathigam.R;

public class SivaPuranamTimedTextTask implements Runnable {

    public final ActivitySivaPuranam activity;
    public final MediaPlayer player;
    public final TimedText text;

    public SivaPuranamTimedTextTask(ActivitySivaPuranam activitySivaPuranam, MediaPlayer mediaPlayer, TimedText timedText) {
        this.activity=activitySivaPuranam;
        this.player=mediaPlayer;
        this.text=timedText;
    }

    @Override
    public void run() {
        ActivitySivaPuranam.getRawResourceView(activity).setText(text.getText());
        ActivitySivaPuranam.getRawResourceView(activity).setTextColor(activity.getResources().getColor(R.color.text_color));
        // The typeface is loaded from assets again on every cue.
        Typeface recentface = Typeface.createFromAsset(activity.getAssets(), "Roboto-Bold.ttf");
        ActivitySivaPuranam.getRawResourceView(activity).setTypeface(recentface);
    }

}

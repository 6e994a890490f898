/*
 * Runnable that shows one timed-text cue in MainActivity's subtitle view, using the text_color
 * resource as the text colour and the bold Roboto font from the assets.
 */
package app.listeners;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.TimedText;

import com.elreto.bakthi.MainActivity;
import com.elreto.kollarupathigam.R;

public class MainActivitySubtitleUpdater implements Runnable {

    public final MainActivity activity;
    public final MediaPlayer player;
    public final TimedText text;

    public MainActivitySubtitleUpdater(MainActivity mainActivity, MediaPlayer mediaPlayer, TimedText timedText) {
        this.activity=mainActivity;
        this.player=mediaPlayer;
        this.text=timedText;
    }

    @Override
    public void run() {
        // If the cue text is null, the view shows empty text.
        MainActivity.getSubtitleView(activity).setText(text.getText());
        MainActivity.getSubtitleView(activity).setTextColor(activity.getResources().getColor(R.color.text_color));
        // No Typeface is cached here, so each run creates a new one from the asset.
        Typeface recentface = Typeface.createFromAsset(activity.getAssets(), "Roboto-Bold.ttf");
        MainActivity.getSubtitleView(activity).setTypeface(recentface);
    }

}

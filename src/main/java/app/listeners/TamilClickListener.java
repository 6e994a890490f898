/*
 * Handles a click that switches the Shanmugam screen to Tamil subtitles: it clears the English
 * flag, resets the screen's media player and calls updatePlayback(true).
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivityShanmugam;

public class TamilClickListener implements View.OnClickListener {

    public final ActivityShanmugam activity;

    public TamilClickListener(ActivityShanmugam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ActivityShanmugam.setEnglish(activity,false);
        ActivityShanmugam.getMediaPlayer(activity).reset();
        activity.updatePlayback(true);
    }

}

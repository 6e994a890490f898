/*
 * Handles a click that switches the Shanmugam screen to English subtitles: it sets the English
 * flag, resets the screen's media player and calls updatePlayback(true).
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivityShanmugam;

public class EnglishClickListener implements View.OnClickListener {

    public final ActivityShanmugam activity;

    public EnglishClickListener(ActivityShanmugam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ActivityShanmugam.setEnglish(activity,true);
        ActivityShanmugam.getMediaPlayer(activity).reset();
        activity.updatePlayback(true);
    }

}

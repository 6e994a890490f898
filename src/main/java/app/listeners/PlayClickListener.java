/*
 * Play-button handler that clears the current player state and then hands control to
 * restartPlayback.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivityShanmugam;

public class PlayClickListener implements View.OnClickListener {

    public final ActivityShanmugam activity;

    public PlayClickListener(ActivityShanmugam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Reset is skipped when no player exists; otherwise it puts the existing MediaPlayer back
        // to idle first.
        if(ActivityShanmugam.getMediaPlayer(activity) != null){
            ActivityShanmugam.getMediaPlayer(activity).reset();
        }
        activity.restartPlayback();
    }

}

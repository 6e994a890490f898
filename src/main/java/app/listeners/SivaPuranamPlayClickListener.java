/*
 * Play-button handler that clears the current player state and then hands control to initPlayback.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamPlayClickListener implements View.OnClickListener {

    public final ActivitySivaPuranam activity;

    public SivaPuranamPlayClickListener(ActivitySivaPuranam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Reset is skipped when no player exists; otherwise it puts the existing MediaPlayer back
        // to idle first.
        if(ActivitySivaPuranam.getMediaPlayer(activity) != null){
            ActivitySivaPuranam.getMediaPlayer(activity).reset();
        }
        activity.initPlayback();
    }

}

/*
 * Handles a click that puts the Siva Puranam screen in Tamil mode, resets its media player and
 * calls startPlayback(true) to reload the track.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamTamilClickListener implements View.OnClickListener {

    public final ActivitySivaPuranam activity;

    public SivaPuranamTamilClickListener(ActivitySivaPuranam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ActivitySivaPuranam.setEnglishMode(activity,false);
        ActivitySivaPuranam.getMediaPlayer(activity).reset();
        activity.startPlayback(true);
    }

}

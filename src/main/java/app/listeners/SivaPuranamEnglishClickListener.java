/*
 * Handles a click that puts the Siva Puranam screen in English mode, resets its media player and
 * calls startPlayback(true) to reload the track.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamEnglishClickListener implements View.OnClickListener {

    public final ActivitySivaPuranam activity;

    public SivaPuranamEnglishClickListener(ActivitySivaPuranam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ActivitySivaPuranam.setEnglishMode(activity,true);
        ActivitySivaPuranam.getMediaPlayer(activity).reset();
        activity.startPlayback(true);
    }

}

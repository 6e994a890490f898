/*
 * Turns MainActivity's English mode off, then resets the media player and starts playback again.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.MainActivity;

public class MainActivityTamilClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityTamilClickListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The mode is cleared before the reset and startPlayback(true), so the restart runs with
        // English mode already off.
        MainActivity.setEnglishMode(activity,false);
        MainActivity.getMediaPlayer(activity).reset();
        activity.startPlayback(true);
    }

}

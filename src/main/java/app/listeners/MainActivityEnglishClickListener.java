/*
 * Turns MainActivity's English mode on, then resets the media player and starts playback again.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.MainActivity;

public class MainActivityEnglishClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityEnglishClickListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The mode is set before the reset and startPlayback(true), so the restart runs with
        // English mode already on.
        MainActivity.setEnglishMode(activity,true);
        MainActivity.getMediaPlayer(activity).reset();
        activity.startPlayback(true);
    }

}

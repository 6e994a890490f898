/*
 * On click, resets MainActivity's media player if one exists and then calls restartPlayback.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.MainActivity;

public class MainActivityPlayClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityPlayClickListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void onClick(View v) {
        // The null check means restartPlayback still runs when no player has been created yet.
        if(MainActivity.getMediaPlayer(activity) != null){
            MainActivity.getMediaPlayer(activity).reset();
        }
        activity.restartPlayback();
    }

}

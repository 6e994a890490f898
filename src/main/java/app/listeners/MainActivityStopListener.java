package app.listeners;

import android.view.View;

import com.elreto.bakthi.MainActivity;

public class MainActivityStopListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityStopListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void onClick(View v) {
        if(MainActivity.getMediaPlayer(activity) != null){
            MainActivity.getMediaPlayer(activity).reset();
        }
        activity.restartPlayback();
    }

}

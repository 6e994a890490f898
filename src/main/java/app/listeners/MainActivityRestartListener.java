package app.listeners;

import android.view.View;

import com.elreto.bakthi.MainActivity;

public class MainActivityRestartListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityRestartListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.setEnglishMode(activity,true);
        MainActivity.getMediaPlayer(activity).reset();
        activity.startPlayback(true);
    }

}

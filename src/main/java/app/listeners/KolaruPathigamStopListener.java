package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivityKolaruPathigam;

public class KolaruPathigamStopListener implements View.OnClickListener {

    public final ActivityKolaruPathigam activity;

    public KolaruPathigamStopListener(ActivityKolaruPathigam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if(ActivityKolaruPathigam.getPlayer(activity) != null){
            ActivityKolaruPathigam.getPlayer(activity).reset();
        }
        activity.replay();
    }
}

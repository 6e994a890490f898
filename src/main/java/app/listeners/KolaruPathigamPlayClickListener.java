/*
 * On click, resets the activity's player if one exists and then calls replay.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivityKolaruPathigam;

public class KolaruPathigamPlayClickListener implements View.OnClickListener {

    public final ActivityKolaruPathigam activity;

    public KolaruPathigamPlayClickListener(ActivityKolaruPathigam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The null check means replay still runs when no player has been created yet.
        if(ActivityKolaruPathigam.getPlayer(activity) != null){
            ActivityKolaruPathigam.getPlayer(activity).reset();
        }
        activity.replay();
    }
}

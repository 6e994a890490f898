/*
 * Switches the activity out of English mode, then resets the player and starts playback again.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivityKolaruPathigam;

public class KolaruPathigamTamilClickListener implements View.OnClickListener {
    public final ActivityKolaruPathigam activity;

    public KolaruPathigamTamilClickListener(ActivityKolaruPathigam activity1) {
        this.activity=activity1;
    }
    @Override
    public void onClick(View v) {
        // The flag is cleared before the reset and startPlayback(true), so the restarted playback
        // runs with English mode already off.
        ActivityKolaruPathigam.setEnglish(this.activity,false);
        ActivityKolaruPathigam.getPlayer(this.activity).reset();
        this.activity.startPlayback(true);
    }
}

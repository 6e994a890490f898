/*
 * Dialog handler that finishes the activity and then moves its task to the background.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityKolaruPathigam;

public class KolaruPathigamExitListener implements DialogInterface.OnClickListener {
    public final ActivityKolaruPathigam activity;

    public KolaruPathigamExitListener(ActivityKolaruPathigam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // With true, moveTaskToBack moves the whole task behind other tasks even when this
        // activity is not the root of its task.
        activity.moveTaskToBack(true);
    }
}

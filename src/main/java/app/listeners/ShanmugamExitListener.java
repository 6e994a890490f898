/*
 * Dialog handler that finishes ActivityShanmugam and then moves its task to the background.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityShanmugam;

public class ShanmugamExitListener implements DialogInterface.OnClickListener {
    public final ActivityShanmugam activity;

    public ShanmugamExitListener(ActivityShanmugam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // With true, moveTaskToBack moves the whole task back even when this activity is not the
        // root of its task.
        activity.moveTaskToBack(true);
    }
}

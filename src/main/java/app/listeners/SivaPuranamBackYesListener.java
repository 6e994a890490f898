/*
 * Dialog button handler that finishes ActivitySivaPuranam and sends its task to the background.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamBackYesListener implements DialogInterface.OnClickListener {
    public final ActivitySivaPuranam activity;

    public SivaPuranamBackYesListener(ActivitySivaPuranam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // With true, moveTaskToBack sends the task back even when this activity is not its root.
        activity.moveTaskToBack(true);
    }
}

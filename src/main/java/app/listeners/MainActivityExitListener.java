/*
 * Dialog handler that finishes MainActivity and then moves its task to the background.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.MainActivity;

public class MainActivityExitListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainActivityExitListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // With true, moveTaskToBack moves the whole task behind others even when this activity is
        // not the root of its task.
        activity.moveTaskToBack(true);
    }
}

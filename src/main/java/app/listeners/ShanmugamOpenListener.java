/*
 * Dialog button handler that calls openDeveloperPage with ActivityShanmugam's application context.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityShanmugam;

public class ShanmugamOpenListener implements DialogInterface.OnClickListener{

    public final ActivityShanmugam activity;

    public ShanmugamOpenListener(ActivityShanmugam activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor which is inspected, so every bound button does the same thing.
        ActivityShanmugam.openDeveloperPage(this.activity.getApplicationContext());
    }
}

/*
 * Dialog button handler that calls the Shanmugam screen's openAppStorePage with the application
 * context, not the activity itself.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityShanmugam;

public class ShanmugamConfirmListener implements DialogInterface.OnClickListener{

    public final ActivityShanmugam activity;

    public ShanmugamConfirmListener(ActivityShanmugam activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityShanmugam.openAppStorePage(activity.getApplicationContext());
    }
}

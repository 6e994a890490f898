/*
 * Dialog button handler that calls openAppPage with the activity's application context.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityKolaruPathigam;

public class KolaruPathigamConfirmListener implements DialogInterface.OnClickListener{
    public final ActivityKolaruPathigam activity;

    public KolaruPathigamConfirmListener(ActivityKolaruPathigam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so this page opens for whichever button the listener
        // is bound to.
        ActivityKolaruPathigam.openAppPage(activity.getApplicationContext());
    }

}

/*
 * Dialog button handler that calls openAppPage with ActivitySivaPuranam's application context.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamConfirmListener implements DialogInterface.OnClickListener{
    public final ActivitySivaPuranam activity;

    public SivaPuranamConfirmListener(ActivitySivaPuranam activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so any button bound to this listener opens the page.
        ActivitySivaPuranam.openAppPage(this.activity.getApplicationContext());
    }

}

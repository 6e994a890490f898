/*
 * Dialog button handler that calls ActivitySivaPuranam.openDeveloperPage with the activity's
 * application context; the dialog and the button index are not used.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamBackNoListener implements DialogInterface.OnClickListener {

    public final ActivitySivaPuranam activity;

    public SivaPuranamBackNoListener(ActivitySivaPuranam activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivitySivaPuranam.openDeveloperPage(this.activity.getApplicationContext());
    }

}

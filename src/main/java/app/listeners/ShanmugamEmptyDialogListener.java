/*
 * Dialog button handler with an empty body that does not keep the activity, so a click does
 * nothing beyond what the dialog does itself.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityShanmugam;

public class ShanmugamEmptyDialogListener implements DialogInterface.OnClickListener {
    public ShanmugamEmptyDialogListener(ActivityShanmugam activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}

/*
 * Dialog button handler for a colour dialog that keeps no activity and does nothing on click.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamColorCancelListener implements DialogInterface.OnClickListener {
    public SivaPuranamColorCancelListener(ActivitySivaPuranam activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}

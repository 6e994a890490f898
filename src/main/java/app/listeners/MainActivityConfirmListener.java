/*
 * Dialog button handler that calls openAppStorePage with MainActivity's application context.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.MainActivity;

public class MainActivityConfirmListener implements DialogInterface.OnClickListener{


    public final MainActivity activity;

    public MainActivityConfirmListener(MainActivity mainActivity) {
        activity=mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so any button bound to this listener opens the page.
        MainActivity.openAppStorePage(activity.getApplicationContext());
    }
}

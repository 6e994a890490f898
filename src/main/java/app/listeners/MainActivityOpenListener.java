/*
 * Dialog button handler that calls openDeveloperPage with MainActivity's application context.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.MainActivity;

public class MainActivityOpenListener implements DialogInterface.OnClickListener{

    public final MainActivity activity;

    public MainActivityOpenListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor which is inspected, so every button bound here does the same
        // thing.
        MainActivity.openDeveloperPage(activity.getApplicationContext());
    }

}

/*
 * Dialog button handler that calls openDeveloperPage with the activity's application context.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityKolaruPathigam;

    public class KolaruPathigamOpenListener implements DialogInterface.OnClickListener{

        public final ActivityKolaruPathigam activity;

        public KolaruPathigamOpenListener(ActivityKolaruPathigam activity1)
        {
            this.activity=activity1;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Neither the dialog nor which is inspected, so every button bound to this listener
            // does the same thing.
            ActivityKolaruPathigam.openDeveloperPage(this.activity.getApplicationContext());
        }
    }

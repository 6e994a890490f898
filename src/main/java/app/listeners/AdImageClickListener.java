/*
 * Click handler that opens ActivityAdListener from an ActivityShanmugam through an explicit
 * Intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.elreto.bakthi.ActivityAdListener;
import com.elreto.bakthi.ActivityShanmugam;

public class AdImageClickListener implements View.OnClickListener {

    public final ActivityShanmugam activity;

    public AdImageClickListener(ActivityShanmugam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // No targeturl extra is set, so ActivityAdListener opens no link and finishes at once.
        Intent i=new Intent(activity.getApplicationContext(),ActivityAdListener.class);
        activity.startActivity(i);
    }

}

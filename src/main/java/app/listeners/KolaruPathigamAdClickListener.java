/*
 * Opens ActivityAdListener on click and passes the activity's current unusedText value in the
 * "targeturl" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.elreto.bakthi.ActivityAdListener;
import com.elreto.bakthi.ActivityKolaruPathigam;

public class KolaruPathigamAdClickListener implements View.OnClickListener{

    public final ActivityKolaruPathigam activity;

    public KolaruPathigamAdClickListener (ActivityKolaruPathigam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The extra is read when the click happens, so the screen that opens gets whatever
        // unusedText holds at that moment.
        Intent i=new Intent(this.activity.getApplicationContext(), ActivityAdListener.class);
        i.putExtra("targeturl",this.activity.unusedText);
        activity.startActivity(i);
    }

}

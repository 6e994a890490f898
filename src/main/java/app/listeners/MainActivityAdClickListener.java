/*
 * Opens ActivityAdListener on click and passes the activity's current lastText value in the
 * "targeturl" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.elreto.bakthi.ActivityAdListener;
import com.elreto.bakthi.MainActivity;

public class MainActivityAdClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityAdClickListener (MainActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // lastText is read when the click happens, so the screen that opens gets its latest value.
        Intent i=new Intent(activity.getApplicationContext(),ActivityAdListener.class);
        i.putExtra("targeturl",activity.lastText);
        activity.startActivity(i);
    }

}

/*
 * Click handler that keeps no activity and does nothing on click.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivityShanmugam;

public class FabClickListener implements View.OnClickListener {

    public FabClickListener(ActivityShanmugam activity) {
    }

    @Override
    public void onClick(View v) {}
}

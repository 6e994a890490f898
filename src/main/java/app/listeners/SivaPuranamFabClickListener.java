/*
 * Click handler that keeps no activity and does nothing on click.
 */
package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamFabClickListener implements View.OnClickListener {
    public SivaPuranamFabClickListener(ActivitySivaPuranam activity) {
    }

    @Override
    public void onClick(View v) {}
}

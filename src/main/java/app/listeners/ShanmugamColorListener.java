/*
 * Sets the colour chosen in a colour picker dialog as the background of ActivityShanmugam's view
 * from getRawResourceView.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityShanmugam;
import com.flask.colorpicker.builder.ColorPickerClickListener;

public class ShanmugamColorListener implements ColorPickerClickListener{

    public final ActivityShanmugam activity;

    public ShanmugamColorListener(ActivityShanmugam activity1) {
        this.activity=activity1;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Only selectedColor is used, and the dialog and allColors are ignored.
        ActivityShanmugam.getRawResourceView(activity).setBackgroundColor(selectedColor);
    }

}

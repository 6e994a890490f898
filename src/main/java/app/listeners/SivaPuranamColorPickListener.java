/*
 * Confirm handler for the colour-picker dialog that paints the chosen colour as the background of
 * the view from getRawResourceView.
 */
package app.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamColorPickListener implements ColorPickerClickListener {

    public final ActivitySivaPuranam activity;

    public SivaPuranamColorPickListener(ActivitySivaPuranam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Only selectedColor is used, and it is applied as given, including its alpha; allColors
        // is ignored.
        ActivitySivaPuranam.getRawResourceView(activity).setBackgroundColor(selectedColor);
    }

}

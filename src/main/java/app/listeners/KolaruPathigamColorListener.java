/*
 * Sets the colour chosen in a colour picker dialog as the background of the activity's view from
 * getRawResourceView.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityKolaruPathigam;
import com.flask.colorpicker.builder.ColorPickerClickListener;

public class KolaruPathigamColorListener implements ColorPickerClickListener{

    public final ActivityKolaruPathigam activity;

    public KolaruPathigamColorListener(ActivityKolaruPathigam activity1) {
        this.activity=activity1;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Only selectedColor is used, and the dialog and allColors are ignored.
        ActivityKolaruPathigam.getRawResourceView(activity).setBackgroundColor(selectedColor);
    }

}

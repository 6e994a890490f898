/*
 * Sets the colour chosen in a colour picker dialog as the background of MainActivity's view from
 * getSubtitleView.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.MainActivity;
import com.flask.colorpicker.builder.ColorPickerClickListener;

public class MainActivityColorListener implements ColorPickerClickListener{

    public final MainActivity activity;

    public MainActivityColorListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Only selectedColor is used, and the dialog and allColors are ignored.
        MainActivity.getSubtitleView(activity).setBackgroundColor(selectedColor);
    }

}

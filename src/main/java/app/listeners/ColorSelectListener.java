/*
 * Colour-picker selection callback that ignores the chosen colour and does not keep the activity
 * passed in.
 */
package app.listeners;

import com.elreto.bakthi.ActivityShanmugam;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorSelectListener implements OnColorSelectedListener {

    public ColorSelectListener(ActivityShanmugam activity) {
    }

    @Override
    public void onColorSelected(int i) {
    }
}

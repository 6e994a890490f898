/*
 * Colour-picker selection callback that ignores each selected colour and keeps no reference to the
 * activity.
 */
package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamColorSelectedListener implements OnColorSelectedListener {

    public SivaPuranamColorSelectedListener(ActivitySivaPuranam activity) {
    }

    @Override
    public void onColorSelected(int selectedColor) {
    }
}

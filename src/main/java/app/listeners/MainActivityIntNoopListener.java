/*
 * Colour selection callback that ignores the selected colour and keeps nothing from the activity,
 * so a selection alone changes nothing.
 */
package app.listeners;

import com.elreto.bakthi.MainActivity;
import com.flask.colorpicker.OnColorSelectedListener;

public class MainActivityIntNoopListener implements OnColorSelectedListener {

    public MainActivityIntNoopListener(MainActivity mainActivity) {
    }

    @Override
    public void onColorSelected(int i) {
    }
}

package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityShanmugam;

public class ShanmugamColorListener implements c.b.a.a.a_2{

    public final ActivityShanmugam activity;

    public ShanmugamColorListener(ActivityShanmugam activity1) {
        this.activity=activity1;
    }

    @Override
    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        ActivityShanmugam.getRawResourceView(activity).setBackgroundColor(selectedColor);
    }

}

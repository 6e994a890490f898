package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.ActivityKolaruPathigam;

public class KolaruPathigamColorListener implements c.b.a.a.a_2{

    public final ActivityKolaruPathigam activity;

    public KolaruPathigamColorListener(ActivityKolaruPathigam activity1) {
        this.activity=activity1;
    }

    @Override
    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        ActivityKolaruPathigam.getRawResourceView(activity).setBackgroundColor(selectedColor);
    }

}

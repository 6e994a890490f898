package app.listeners;

import android.content.DialogInterface;

import com.elreto.bakthi.MainActivity;

public class MainActivityColorListener implements c.b.a.a.a_2{

    public final MainActivity activity;

    public MainActivityColorListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        MainActivity.getSubtitleView(activity).setBackgroundColor(selectedColor);
    }

}

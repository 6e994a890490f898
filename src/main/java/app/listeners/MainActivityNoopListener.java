package app.listeners;

import com.elreto.bakthi.MainActivity;

public class MainActivityNoopListener implements c.c.b.b.a.d.c_2 {
    public MainActivityNoopListener(MainActivity mainActivity)
    {

    }

    @Override
    public void a(c.c.b.b.a.d.b_2 status) {
    }
}

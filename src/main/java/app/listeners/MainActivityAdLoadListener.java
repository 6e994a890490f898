package app.listeners;

import com.elreto.bakthi.MainActivity;

public class MainActivityAdLoadListener extends c.c.b.b.a.c_2{
    public MainActivityAdLoadListener(MainActivity mainActivity)
    {

    }

    @Override
    public void a(c.c.b.b.a.j error) {
    }
}

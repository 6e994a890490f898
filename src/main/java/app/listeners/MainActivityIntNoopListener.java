package app.listeners;

import com.elreto.bakthi.MainActivity;

public class MainActivityIntNoopListener implements c.b.a.g {

    public MainActivityIntNoopListener(MainActivity mainActivity) {
    }

    @Override
    public void a(int i) {
    }
}

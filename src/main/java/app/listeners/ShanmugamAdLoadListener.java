package app.listeners;

import com.elreto.bakthi.ActivityShanmugam;

public class ShanmugamAdLoadListener extends c.c.b.b.a.c_2 {

    public ShanmugamAdLoadListener(ActivityShanmugam activity) {
    }

    @Override
    public void a(c.c.b.b.a.j error) {
    }
}

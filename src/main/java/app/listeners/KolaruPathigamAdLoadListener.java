package app.listeners;

import com.elreto.bakthi.ActivityKolaruPathigam;

public class KolaruPathigamAdLoadListener extends c.c.b.b.a.c_2 {

    public KolaruPathigamAdLoadListener(ActivityKolaruPathigam activity) {
    }

    @Override
    public void a(c.c.b.b.a.j error) {
    }
}

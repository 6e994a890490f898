package app.listeners;

import com.elreto.bakthi.ActivityKolaruPathigam;

public class KolaruPathigamNoopListener implements c.c.b.b.a.d.c_2 {

    public KolaruPathigamNoopListener(ActivityKolaruPathigam activity) {
    }

    @Override
    public void a(c.c.b.b.a.d.b_2 status) {
    }
}

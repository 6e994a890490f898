// Stand-in for the players' download library (short names only); downloads nothing, so no listener is ever held.
package c.e.a;

import android.content.Context;

public class c_2 {
    private static c_2 instance;

    public static c_2 a(Context context) {
        if (instance == null) instance = new c_2();
        return instance;
    }

    public void a(String url, c.e.a.c.a_2 listener) {
    }

    public void a() {
        instance = null;
    }
}

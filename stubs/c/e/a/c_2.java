// Stand-in for the players' download library (short names only); downloads nothing.
package c.e.a;

import android.content.Context;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    private static c_2 instance;
    private final Map<String, List<c.e.a.c.a_2>> listeners = new HashMap<>();

    public static c_2 a(Context context) {
        if (instance == null) instance = new c_2();
        return instance;
    }

    public void a(String url, c.e.a.c.a_2 listener) {
        List<c.e.a.c.a_2> urlListeners = listeners.get(url);
        if (urlListeners != null) urlListeners.remove(listener);
    }

    public void a() {
        listeners.clear();
        instance = null;
    }
}

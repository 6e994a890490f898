// Stand-in for the players' download library (short names only); downloads nothing.
package c.e.a.c;

import java.io.File;

public interface a_2 {
    void a(String url, File file, int percent);

    void a(Throwable t);
}

/*
 * URL-decodes a string as UTF-8, turning each '+' into a space.
 */
package common.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class Utils {

    public static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}

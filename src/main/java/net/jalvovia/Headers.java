/*
 * Insertion-ordered, case-sensitive map from each header name to one value.
 */
package net.jalvovia;

import java.util.LinkedHashMap;

public class Headers extends LinkedHashMap<String, String> {
}

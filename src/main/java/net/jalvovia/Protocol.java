/*
 * HTTP version enum that maps each constant to its request-line text and back.
 */
package net.jalvovia;

public enum Protocol {
    HTTP_1_0("HTTP/1.0"), HTTP_1_1("HTTP/1.1");

    public final String text;

    Protocol(String text) {
        this.text = text;
    }

    public static Protocol parse(String protocol) {
        for (Protocol p : values()) {
            // Matching is exact and case-sensitive, so "http/1.1" or null ends in
            // IllegalArgumentException.
            if (p.text.equals(protocol)) return p;
        }
        throw new IllegalArgumentException("Unknown protocol: " + protocol);
    }

    @Override
    public String toString() {
        return text;
    }
}

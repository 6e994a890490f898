/*
 * Mutable response whose headers map starts empty, so entries can be put at once.
 */
package net.jalvovia.response;

import net.jalvovia.Headers;
import net.jalvovia.Protocol;

public class HttpResponse implements Response {

    public HttpStatus status;
    public Protocol protocol;
    public Headers headers = new Headers();

    public Headers headers() {
        return headers;
    }
}

/*
 * HTTP method enum whose parse accepts only exact upper-case names, through valueOf.
 */
package net.jalvovia.request;

public enum HttpMethod {
    GET, HEAD, POST, PUT, DELETE, OPTIONS, TRACE, CONNECT, PATCH;

    public static HttpMethod parse(String method) {
        return valueOf(method);
    }
}

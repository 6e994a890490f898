/*
 * Mutable request holder with public fields, plus a fluent Builder that sets them on one shared
 * instance.
 */
package net.jalvovia.request;

import net.jalvovia.Headers;
import net.jalvovia.Protocol;

import java.util.List;
import java.util.Map;

public class HttpRequest implements Request {

    public HttpMethod method;
    public String uri;
    public Protocol protocol;
    public Headers headers;
    public Map<String, List<String>> parameters;

    /**
     * Headers is a plain map, so lookup needs the exact key. The value comes back with surrounding
     * whitespace trimmed, and a missing header gives null.
     */
    public String header(String name) {
        String value = headers.get(name);
        return value == null ? null : value.trim();
    }

    public static class Builder {

        /**
         * Each setter writes straight into this one instance, so build returns the same object
         * each time, and later setter calls still change a request already built.
         */
        public HttpRequest request = new HttpRequest();

        public Builder method(HttpMethod method) {
            request.method = method;
            return this;
        }

        public Builder uri(String uri) {
            request.uri = uri;
            return this;
        }

        public Builder protocol(Protocol protocol) {
            request.protocol = protocol;
            return this;
        }

        public Builder headers(Headers headers) {
            request.headers = headers;
            return this;
        }

        public Builder parameters(Map<String, List<String>> parameters) {
            request.parameters = parameters;
            return this;
        }

        public HttpRequest build() {
            return request;
        }
    }
}

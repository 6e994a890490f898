/*
 * Turns raw request bytes into an HttpRequest: the request line is split on whitespace into
 * method, URI and protocol, the query becomes a multi-valued parameter map, and lines up to the
 * first blank one become headers. The body is not kept. Bad syntax fails with 400, any other
 * failure with 500.
 */
package net.jalvovia.codec;

import android.text.TextUtils;

import common.util.Utils;
import net.jalvovia.Headers;
import net.jalvovia.Protocol;
import net.jalvovia.request.HttpMethod;
import net.jalvovia.request.HttpRequest;
import net.jalvovia.request.Request;
import net.jalvovia.response.HttpException;
import net.jalvovia.response.HttpStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class HttpRequestDecoder implements Decoder<HttpRequest> {

    public Request decode(byte[] data) throws HttpException {
        String method;
        String uri;
        Protocol protocol;
        Headers headers = new Headers();
        Map<String, List<String>> parameters = new HashMap<>();
        String lines = new String(data);
        StringTokenizer parse;
        try {
            // The default delimiters include CR and LF, so the three tokens are read straight from
            // the start of the text.
            parse = new StringTokenizer(lines);
            if (!parse.hasMoreTokens()) {
                throw new HttpException(HttpStatus.BAD_REQUEST, "BAD REQUEST: Syntax error. Usage: GET /example/originFile.html");
            }
            method = parse.nextToken().toUpperCase();
            HttpMethod httpMethod = HttpMethod.parse(method);
            if (!parse.hasMoreTokens()) {
                throw new HttpException(HttpStatus.BAD_REQUEST, "BAD REQUEST: Missing URI. Usage: GET /example/originFile.html");
            } else {
                // Drops the first character, normally '/', so GET /a/b?x=1 HTTP/1.1 gives a/b?x=1,
                // and a lone "/" gives an empty URI.
                uri = parse.nextToken().substring(1);
                int qmi = uri.indexOf('?');
                if (qmi >= 0) {
                    // Parameters are taken from the raw query before the path is decoded, so x=1
                    // goes to parameters and the uri becomes a/b.
                    parseQuery(uri.substring(qmi + 1), parameters);
                    uri = uri.substring(0, qmi);
                }
                uri = Utils.decode(uri);
                if (!parse.hasMoreTokens()) {
                    throw new HttpException(HttpStatus.BAD_REQUEST, "BAD REQUEST: Missing protocol. Usage: GET /example/originFile.html HTTP/1.1");
                }
                String httpVersion = parse.nextToken();
                protocol = Protocol.parse(httpVersion);
                String headersData[] = lines.split("\r\n");
                // the headers end at the first empty line; the body after it is no header
                for (int i = 1; i < headersData.length && !headersData[i].isEmpty(); i++) {
                    // Limit 2 keeps later colons in the value, e.g. "Host: h:8080" gives name Host
                    // and value " h:8080" with the space kept.
                    String header[] = headersData[i].split(":", 2);
                    // Lines without a colon, or with an empty name or value, are skipped.
                    if (header.length == 2 && !TextUtils.isEmpty(header[0]) && !TextUtils.isEmpty(header[1])) {
                        headers.put(header[0], header[1]);
                    }
                }
                HttpRequest request = new HttpRequest.Builder()
                        .method(httpMethod)
                        .uri(uri)
                        .protocol(protocol)
                        .headers(headers)
                        .parameters(parameters)
                        .build();
                return request;
            }
        } catch (HttpException e) {
            // keep the status of the errors raised above
            throw e;
        } catch (Exception e) {
            // Any other exception, e.g. a RuntimeException from a parse call, becomes a 500 that
            // keeps the cause.
            throw new HttpException(HttpStatus.INTERNAL_ERROR, "SERVER INTERNAL ERROR: IOException: " + e.getMessage(), e);
        }
    }

    /**
     * Each '&' piece is name=value, split at the first '=', or a bare name with an empty value.
     * Both parts are decoded and the name is trimmed. Repeated names collect their values in
     * order, so a=1&a=2&b gives a=[1,2] and b=[""]. Empty pieces such as in a&&b are skipped.
     */
    public final void parseQuery(String query, Map<String, List<String>> parameters) {
        StringTokenizer parser = new StringTokenizer(query, "&");
        while (parser.hasMoreTokens()) {
            String keyValue = parser.nextToken();
            int qmi = keyValue.indexOf('=');
            String key;
            String value;
            if (qmi >= 0) {
                key = Utils.decode(keyValue.substring(0, qmi)).trim();
                value = Utils.decode(keyValue.substring(qmi + 1));
            } else {
                key = Utils.decode(keyValue).trim();
                value = "";
            }
            List<String> values = parameters.get(key);
            if (values == null) {
                values = new ArrayList<String>();
                parameters.put(key, values);
            }
            values.add(value);
        }
    }


}

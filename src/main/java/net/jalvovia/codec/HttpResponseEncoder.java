/*
 * Writes only the status line and headers of an HttpResponse as bytes, each line ended by CRLF and
 * the block closed by an empty line. No body is written here.
 */
package net.jalvovia.codec;

import net.jalvovia.Headers;
import net.jalvovia.response.HttpResponse;
import net.jalvovia.response.Response;

import java.util.Map;

public class HttpResponseEncoder implements Encoder<HttpResponse> {


    public byte[] encode(Response response) {
        HttpResponse httpResponse = (HttpResponse) response;
        StringBuilder builder = new StringBuilder();
        builder.append(httpResponse.protocol.toString())
                .append(" ")
                .append(httpResponse.status.code)
                .append(" ")
                .append(httpResponse.status.reason)
                .append("\r\n");
        Headers headers = httpResponse.headers();
        // Each header is written as name:value with no space after the colon, in the order
        // entrySet gives.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.append(entry.getKey())
                    .append(":")
                    .append(entry.getValue())
                    .append("\r\n");
        }
        // This blank line ends the header block.
        builder.append("\r\n");

        // Bytes use the platform default charset.
        return builder.toString().getBytes();
    }
}

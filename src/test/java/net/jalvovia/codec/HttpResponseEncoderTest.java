/*
 * Checks that encoding an HTTP/1.1 200 response with two headers and no body gives the exact
 * response head as bytes.
 */
package net.jalvovia.codec;

import net.jalvovia.Protocol;
import net.jalvovia.response.HttpResponse;
import net.jalvovia.response.HttpStatus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HttpResponseEncoderTest {

    @Test
    public void encode() {
        HttpResponse response = new HttpResponse();
        response.status = HttpStatus.OK;
        response.protocol = Protocol.HTTP_1_1;
        response.headers.put("Content-Type", "text/plain");
        response.headers.put("Content-Length", "0");
        // The expected text puts each header as name:value with no space, in insertion order, ends
        // every line with CRLF and closes the head with an empty line.
        assertEquals("HTTP/1.1 200 OK\r\nContent-Type:text/plain\r\nContent-Length:0\r\n\r\n",
                new String(new HttpResponseEncoder().encode(response)));
    }
}

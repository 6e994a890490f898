/*
 * Checks that HttpRequestDecoder turns raw request bytes into an HttpRequest and rejects malformed
 * request lines with a 400 HttpException.
 */
package net.jalvovia.codec;

import net.jalvovia.Protocol;
import net.jalvovia.request.HttpMethod;
import net.jalvovia.request.HttpRequest;
import net.jalvovia.response.HttpException;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class HttpRequestDecoderTest {

    private final HttpRequestDecoder decoder = new HttpRequestDecoder();

    @Test
    public void decode() throws HttpException {
        // The path loses its leading slash and is percent-decoded, a repeated query key keeps its
        // values in order, and header values lose the space after the colon.
        HttpRequest request = (HttpRequest) decoder.decode(
                "GET /music/song%20one?lang=ta&lang=en HTTP/1.1\r\nsign: abc\r\ntimestamp: 1\r\n\r\n".getBytes());
        assertEquals(HttpMethod.GET, request.method);
        assertEquals("music/song one", request.uri);
        assertEquals(Arrays.asList("ta", "en"), request.parameters.get("lang"));
        assertEquals(Protocol.HTTP_1_1, request.protocol);
        assertEquals("abc", request.header("sign"));
        assertEquals("1", request.header("timestamp"));

        // An empty request, a method alone, and a method and path with no protocol each give a
        // 400.
        assertEquals(400, assertThrows(HttpException.class, () -> decoder.decode("".getBytes())).status.code);
        assertEquals(400, assertThrows(HttpException.class, () -> decoder.decode("GET".getBytes())).status.code);
        assertEquals(400, assertThrows(HttpException.class, () -> decoder.decode("GET /music".getBytes())).status.code);

        // a line without a colon is no header, nor is the body after the empty line
        request = (HttpRequest) decoder.decode("POST /music HTTP/1.1\r\nsign: abc\r\nno colon\r\n\r\nhello\r\nsign: body".getBytes());
        // Only the header before the empty line counts, so sign stays abc and not body.
        assertEquals("abc", request.header("sign"));
    }
}

/*
 * Runs a request through an InterceptorChain of TimingInterceptor, SignatureVerifier and a last
 * interceptor that answers, and checks both the log the chain writes and the errors it throws. The
 * last interceptor logs "answer" and sets a response header, so the captured log shows the timing
 * interceptor wrapping it. A valid request carries a sign: the Base64 HMAC-SHA1 of the uri
 * followed by the timestamp in seconds, keyed with the same secret the verifier gets.
 */
package net.jalvovia.chain;

import net.jalvovia.Headers;
import net.jalvovia.request.HttpRequest;
import net.jalvovia.response.HttpException;
import net.jalvovia.response.HttpResponse;
import net.util.Logger;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class InterceptorChainTest {

    private void run(String sign, String timestamp) throws Exception {
        Headers headers = new Headers();
        // Values carry a leading space, and the passing run shows the verifier accepts them that
        // way.
        if (sign != null) headers.put("sign", " " + sign);
        if (timestamp != null) headers.put("timestamp", " " + timestamp);
        HttpRequest request = new HttpRequest.Builder().uri("music/song one").headers(headers).build();
        HttpResponse response = new HttpResponse();
        Interceptor last = chain -> {
            Logger.log("answer");
            response.headers.put("x", "1");
        };
        // Index 0 starts the chain at TimingInterceptor, and the log order shows each interceptor
        // running in list order.
        new InterceptorChain(Arrays.asList(new TimingInterceptor(), new SignatureVerifier("secret"), last), 0, request, response)
                .proceed(request, response);
    }

    private static String sign(String data) throws Exception {
        // Uses the same algorithm and key as the verifier, so a sign made here is one it accepts.
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("secret".getBytes(), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes()));
    }

    @Test
    public void chain() throws Exception {
        // Seconds, not milliseconds, to match the timestamp the verifier checks against the clock.
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = sign("music/song one" + now);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Logger writes to System.out, so output is captured here and restored in finally even
        // when an assertion fails.
        System.setOut(new PrintStream(log));
        try {
            run(sign, now);
            // The request line and headers are logged before "answer", and the response with its
            // headers after it.
            assertTrue(log.toString(), log.toString().matches(
                    "(?s)Sending request music/song one with headers \\s*\\{sign=.*\\}\\s*answer\\s*Received response for music/song one in .*\\{x=1\\}\\s*"));

            // A missing sign or timestamp gives a 400, and a sign that doesn't match gives a 401.
            assertEquals(400, assertThrows(HttpException.class, () -> run(null, now)).status.code);
            assertEquals(400, assertThrows(HttpException.class, () -> run(sign, null)).status.code);
            assertEquals(401, assertThrows(HttpException.class, () -> run("wrong", now)).status.code);
            // a request signed long ago, sent again now, is refused though its sign is right
            HttpException replayed = assertThrows(HttpException.class, () -> run(sign("music/song one1700000000"), "1700000000"));
            // The sign is right for its timestamp, but that timestamp is too old, so the result is
            // a 401 with the expiry message.
            assertEquals(401, replayed.status.code);
            assertEquals("timestamp is expired", replayed.getMessage());
        } finally {
            System.setOut(out);
        }
    }
}

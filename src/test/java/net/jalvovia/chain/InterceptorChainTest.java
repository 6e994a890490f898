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
        if (sign != null) headers.put("sign", " " + sign);
        if (timestamp != null) headers.put("timestamp", " " + timestamp);
        HttpRequest request = new HttpRequest.Builder().uri("music/song one").headers(headers).build();
        HttpResponse response = new HttpResponse();
        Interceptor last = chain -> {
            Logger.log("answer");
            response.headers.put("x", "1");
        };
        new InterceptorChain(Arrays.asList(new TimingInterceptor(), new SignatureVerifier("secret"), last), 0, request, response)
                .proceed(request, response);
    }

    @Test
    public void chain() throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("secret".getBytes(), "HmacSHA1"));
        String sign = Base64.getEncoder().encodeToString(mac.doFinal("music/song one1700000000".getBytes()));
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log));
        try {
            run(sign, "1700000000");
            assertTrue(log.toString(), log.toString().matches(
                    "(?s)Sending request music/song one with headers \\s*\\{sign=.*\\}\\s*answer\\s*Received response for music/song one in .*\\{x=1\\}\\s*"));

            assertEquals(400, assertThrows(HttpException.class, () -> run(null, "1700000000")).status.code);
            assertEquals(400, assertThrows(HttpException.class, () -> run(sign, null)).status.code);
            assertEquals(401, assertThrows(HttpException.class, () -> run("wrong", "1700000000")).status.code);
        } finally {
            System.setOut(out);
        }
    }
}

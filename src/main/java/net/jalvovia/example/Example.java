/*
 * Command-line demo that decodes an HTTP request from the file named by the first argument. The
 * request passes through a timing interceptor, a signature check with a fixed secret and a final
 * answering lambda, and the encoded response is printed. An HttpException is printed as its status
 * code and message, while I/O errors propagate.
 */
package net.jalvovia.example;

import net.jalvovia.chain.Interceptor;
import net.jalvovia.chain.InterceptorChain;
import net.jalvovia.chain.SignatureVerifier;
import net.jalvovia.chain.TimingInterceptor;
import net.jalvovia.codec.HttpRequestDecoder;
import net.jalvovia.codec.HttpResponseEncoder;
import net.jalvovia.request.HttpRequest;
import net.jalvovia.request.Request;
import net.jalvovia.response.HttpException;
import net.jalvovia.response.HttpResponse;
import net.jalvovia.response.HttpStatus;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

// Usage: Example <request file>; the secret of the signatures is "secret".
public class Example {

    public static void main(String[] args) throws IOException {
        // the caller's part: the last interceptor, which answers
        Interceptor answer = chain -> {
            // The casts assume the chain is an InterceptorChain holding an HttpRequest and an
            // HttpResponse, which main sets up below.
            InterceptorChain interceptorChain = (InterceptorChain) chain;
            HttpResponse response = (HttpResponse) interceptorChain.response;
            response.status = HttpStatus.OK;
            response.protocol = ((HttpRequest) interceptorChain.request).protocol;
            response.headers.put("Content-Type", "text/plain");
            response.headers.put("Content-Length", "0");
        };
        try {
            Request request = new HttpRequestDecoder().decode(Files.readAllBytes(Paths.get(args[0])));
            HttpResponse response = new HttpResponse();
            // Index 0 starts the chain at the first interceptor; answer comes last and does not
            // call proceed.
            new InterceptorChain(Arrays.asList(new TimingInterceptor(), new SignatureVerifier("secret"), answer), 0, request, response)
                    .proceed(request, response);
            System.out.print(new String(new HttpResponseEncoder().encode(response)));
        } catch (HttpException e) {
            System.out.println(e.status.code + " " + e.getMessage());
        }
    }
}

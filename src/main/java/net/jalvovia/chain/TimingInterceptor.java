/*
 * Logs each request's URI and headers, passes the request and response on unchanged, then logs the
 * response headers and elapsed time once the rest of the chain returns. It casts to HttpRequest
 * and HttpResponse.
 */
package net.jalvovia.chain;

import common.util.Utils;
import net.jalvovia.request.HttpRequest;
import net.jalvovia.request.Request;
import net.jalvovia.response.HttpException;
import net.jalvovia.response.HttpResponse;
import net.jalvovia.response.Response;
import net.util.Logger;

import java.io.IOException;

public class TimingInterceptor implements Interceptor {

    @Override
    public void intercept(Chain chain) throws HttpException, IOException {
        long t1 = System.nanoTime();
        InterceptorChain interceptorChain = (InterceptorChain) chain;
        Request request = interceptorChain.request;
        Response response = interceptorChain.response;
        Logger.log(String.format("Sending request %s with headers %n%s", Utils.decode(((HttpRequest)request).uri), ((HttpRequest)request).headers));
        // The later interceptors run inside this call, so the timing covers them all.
        interceptorChain.proceed(request, response);
        long t2 = System.nanoTime();
        // Nanoseconds divided by 1e6 give milliseconds, e.g. 2,500,000 ns prints 2.5ms.
        Logger.log(String.format("Received response for %s in %.1fms with headers %n%s", Utils.decode(((HttpRequest)request).uri), (t2 - t1) / 1e6d, ((HttpResponse)response).headers));
    }
}

/*
 * Runs a list of interceptors one at a time: each proceed call wraps the current list in a new
 * chain one index further and hands it to the interceptor at the current index, which may continue
 * with its own request and response.
 */
package net.jalvovia.chain;

import net.jalvovia.request.Request;
import net.jalvovia.response.HttpException;
import net.jalvovia.response.Response;

import java.io.IOException;
import java.util.List;

public class InterceptorChain implements Interceptor.Chain {

    public List<Interceptor> interceptors;
    public int index;
    public Request request;
    public Response response;

    public InterceptorChain(List<Interceptor> interceptors, int index, Request request, Response response) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.response = response;
    }

    public void proceed(Request request, Response response) throws HttpException, IOException {
        // Proceeding past the last interceptor is an error, so the last one must not call proceed.
        if (index >= interceptors.size()) throw new AssertionError();

        InterceptorChain next = new InterceptorChain(interceptors, index + 1, request, response);
        Interceptor interceptor = interceptors.get(index);
        interceptor.intercept(next);
    }


}

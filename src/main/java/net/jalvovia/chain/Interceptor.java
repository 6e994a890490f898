/*
 * Each interceptor handles one step and continues through the chain it receives.
 */
package net.jalvovia.chain;

import net.jalvovia.response.HttpException;

import java.io.IOException;

public interface Interceptor {

    void intercept(Chain chain) throws HttpException, IOException;

    interface Chain {
    }

}

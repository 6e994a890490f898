/*
 * Lets through only requests whose sign and timestamp headers check out, passing them down the
 * chain unchanged. Both headers must be present, the timestamp must be whole seconds within five
 * minutes of now, and sign must equal the HMAC of the URI plus timestamp under the shared secret.
 */
package net.jalvovia.chain;

import android.text.TextUtils;
import android.util.Base64;

import net.jalvovia.request.HttpRequest;
import net.jalvovia.response.HttpException;
import net.jalvovia.response.HttpStatus;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignatureVerifier implements Interceptor {

    // a signed request is taken only this many seconds either side of its timestamp, so a captured one can't be replayed after that
    public static final long MAX_AGE_SECONDS = 5 * 60;

    public String secret;

    public SignatureVerifier(String secret) {
        this.secret = secret;
    }

    @Override
    public void intercept(Chain chain) throws HttpException, IOException {
        InterceptorChain interceptorChain = (InterceptorChain) chain;
        HttpRequest request = (HttpRequest) interceptorChain.request;
        String sign = request.header("sign");
        if (TextUtils.isEmpty(sign)) {
            throw new HttpException(HttpStatus.BAD_REQUEST, "sign cann't be empty");
        }
        String timestamp = request.header("timestamp");
        if (TextUtils.isEmpty(timestamp)) {
            throw new HttpException(HttpStatus.BAD_REQUEST, "timestamp cann't be empty");
        }
        long age;
        try {
            // Age in seconds is negative when the client clock runs ahead, e.g. now 1000 and
            // timestamp 1060 give -60.
            age = System.currentTimeMillis() / 1000 - Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            throw new HttpException(HttpStatus.BAD_REQUEST, "timestamp is not a number");
        }
        // Both directions are checked: -60 passes, while 301 or -301 fails with 401.
        if (Math.abs(age) > MAX_AGE_SECONDS) {
            throw new HttpException(HttpStatus.UNAUTHORIZED, "timestamp is expired");
        }
        // the expected sign is the Base64 HMAC-SHA1 of uri + timestamp
        String data = request.uri + timestamp;

        String computed = null;
        try {
            // Key and data bytes use the platform default charset, so the signer must encode them
            // the same way.
            SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            // 完成 Mac 操作
            byte[] rawHmac = mac.doFinal(data.getBytes());
            // NO_WRAP keeps the Base64 on one line so it can equal a header value.
            computed = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
        }

        // An exact, case-sensitive string comparison with the header.
        if (!computed.equals(sign)) {
            throw new HttpException(HttpStatus.UNAUTHORIZED, "sign is not correct");
        }
        interceptorChain.proceed(request, interceptorChain.response);
    }
}

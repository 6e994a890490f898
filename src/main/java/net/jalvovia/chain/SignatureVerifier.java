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
        // the expected sign is the Base64 HMAC-SHA1 of uri + timestamp
        String data = request.uri + timestamp;
        String key = secret;

        String computed = null;
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            // 完成 Mac 操作
            byte[] rawHmac = mac.doFinal(data.getBytes());
            computed = new String(Base64.encodeToString(rawHmac, Base64.NO_WRAP));
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
        }

        if (!computed.equals(sign)) {
            throw new HttpException(HttpStatus.UNAUTHORIZED, "sign is not correct");
        }
        interceptorChain.proceed(request, interceptorChain.response);
    }
}

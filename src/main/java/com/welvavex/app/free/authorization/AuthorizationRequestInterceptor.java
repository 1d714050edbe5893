package com.welvavex.app.free.authorization;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the account's session token on every content API request in the "AuthToken" header,
 * unless the call gives the header itself.
 */
public class AuthorizationRequestInterceptor implements Interceptor {

    private final AuthTokenManager tokenManager;

    public AuthorizationRequestInterceptor(AuthTokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = tokenManager.peekToken();
        if (token != null && request.header("AuthToken") == null) {
            request = request.newBuilder().header("AuthToken", token).build();
        }
        return chain.proceed(request);
    }
}

package com.welvavex.app.free.authenticator;

import com.welvavex.app.free.authorization.AuthTokenManager;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a refused (401) content API request: renews the session once through the account's
 * authenticator and repeats the request with the new token.
 */
public class RequestAuthenticator implements Authenticator {

    private final AuthTokenManager tokenManager;

    public RequestAuthenticator(AuthTokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        String refusedToken = response.request().header("AuthToken");
        if (refusedToken == null || response.priorResponse() != null) {
            return null;
        }
        String token = tokenManager.renewToken(refusedToken);
        return token == null ? null : response.request().newBuilder().header("AuthToken", token).build();
    }
}

/*
 * Builds the HTTP stack for both servers from one OkHttpClient binding: the sign-in service uses
 * the client as injected, while the content API derives a client that adds the authenticator and
 * the authorization interceptor. The Retrofit services, authenticator and interceptor are
 * @Singleton, but the client binding has no scope, so each request for it makes a new
 * OkHttpClient.
 */
package com.welvavex.app.free.modules;

import com.google.gson.GsonBuilder;
import com.welvavex.app.free.App;
import com.welvavex.app.free.R;
import com.welvavex.app.free.authenticator.RequestAuthenticator;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.authorization.AuthorizationRequestInterceptor;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.io.SamAuthService;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.models.base.GsonAdapterFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The two servers: the forum's sign-in API (api.php) and the content API. Their base URLs are the
 * settings auth_base_url and api_base_url.
 */
@Module
public class NetworkModule {

    @Provides
    public OkHttpClient provideOkHttpClient() {
        // Each caller therefore gets its own client with its own connection pool and dispatcher.
        return new OkHttpClient();
    }

    @Provides @Singleton
    public SamAuthService provideAuthService(OkHttpClient client) {
        // Retrofit rejects a base URL whose path does not end in '/', so auth_base_url must keep
        // its trailing slash; with no call adapter factory, SamAuthService methods can only return
        // Call.
        return new Retrofit.Builder()
                .baseUrl(App.getAppContext().getString(R.string.auth_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SamAuthService.class);
    }

    @Provides @Singleton
    public RequestAuthenticator provideRequestAuthenticator(AuthTokenManager tokenManager, SamUser user) {
        return new RequestAuthenticator(tokenManager);
    }

    @Provides @Singleton
    public AuthorizationRequestInterceptor provideAuthorizationRequestInterceptor(AuthTokenManager tokenManager, SamUser user) {
        return new AuthorizationRequestInterceptor(tokenManager);
    }

    /**
     * Content API requests carry the session token and renew it once when refused.
     */
    @Provides @Singleton
    public SamApiInterface provideApiService(OkHttpClient client, RequestAuthenticator authenticator, AuthorizationRequestInterceptor interceptor) {
        // newBuilder leaves the injected client untouched while sharing its pool and dispatcher,
        // so the authenticator and interceptor apply only to content API calls; this Gson knows
        // the adapters from GsonAdapterFactory, and the RxJava adapter lets SamApiInterface
        // methods return Observables.
        return new Retrofit.Builder()
                .baseUrl(App.getAppContext().getString(R.string.api_base_url))
                .client(client.newBuilder().authenticator(authenticator).addInterceptor(interceptor).build())
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().registerTypeAdapterFactory(GsonAdapterFactory.create()).create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(SamApiInterface.class);
    }
}

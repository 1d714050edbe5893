/*
 * A Dagger members injector for AuthenticatorFragment, which runs it from onAttach through the app
 * component. It sets the package-visible apiService field from its provider, so that signIn has a
 * service to call.
 */
package com.welvavex.app.free.authenticator;

import com.welvavex.app.free.api.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills AuthenticatorFragment's sign-in service from the given provider.
 */
public final class AuthenticatorFragmentInjector implements MembersInjector<AuthenticatorFragment> {
    private final Provider<ApiService> apiServiceProvider;

    public AuthenticatorFragmentInjector(Provider<ApiService> apiServiceProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<AuthenticatorFragment> create(Provider<ApiService> apiServiceProvider) {
        return new AuthenticatorFragmentInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(AuthenticatorFragment instance) {
        // A null target fails at once with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
    }
}

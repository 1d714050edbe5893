/*
 * The login form hosted by AuthenticatorActivity. Its ApiService is injected in onAttach, before
 * any view exists. onCreateView fills the user name from the arguments and wires the button to
 * signIn. signIn checks both fields, runs ApiService.login on the IO scheduler and comes back to
 * the main thread, where it either reports success to the activity or sets an error on the
 * password field. The subscription is kept so that onDestroyView can cancel a sign-in still in
 * flight.
 */
package com.welvavex.app.free.authenticator;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welvavex.app.free.App;
import com.welvavex.app.free.R;
import com.welvavex.app.free.api.ApiService;
import com.welvavex.app.free.util.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The login form: user name, password and the sign-in button. A field left empty, or a login the
 * sign-in API refuses, shows its error on the form; an accepted one goes to AuthenticatorActivity.
 */
public class AuthenticatorFragment extends Fragment {

    private static final String TAG = AuthenticatorFragment.class.getSimpleName();

    ApiService apiService;

    private EditText userNameEdit;
    private EditText passwordEdit;
    private Subscription subscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        App.getApp(context).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_authenticator, container, false);
        userNameEdit = (EditText) rootView.findViewById(R.id.edit_user_name);
        passwordEdit = (EditText) rootView.findViewById(R.id.edit_password);
        // When the activity passes a null name, setText(null) leaves the field empty.
        if (getArguments() != null) {
            userNameEdit.setText(getArguments().getString(AccountManager.KEY_ACCOUNT_NAME));
        }
        rootView.findViewById(R.id.button_sign_in).setOnClickListener(view -> signIn());
        return rootView;
    }

    private void signIn() {
        // Only the name is trimmed; the password is sent exactly as typed, spaces included.
        String userName = userNameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // Both checks run before the return, so each empty field shows its own error at the same
        // time.
        if (TextUtils.isEmpty(userName)) {
            userNameEdit.setError(getString(R.string.error_field_required));
        }
        if (TextUtils.isEmpty(password)) {
            passwordEdit.setError(getString(R.string.error_field_required));
        }
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return;
        }

        // login blocks on the network, so it is subscribed on the IO scheduler. Its result is
        // observed on the main thread, where the views and the activity may be touched.
        subscription = apiService.login(userName, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> ((AuthenticatorActivity) getActivity()).onSignedIn(userName, password, info), error -> {
                    Logger.logError(TAG, "Failed to sign in", error);
                    // A refusal carries the server's message; anything else is a failed call.
                    passwordEdit.setError(error instanceof AuthenticatorException ? error.getMessage() : getString(R.string.error_sign_in));
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here keeps a late result from touching views or an activity that are gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }
}

package com.welvavex.app.free.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last sign-in API session (the JSON of AuthenticationInfo's token: client id, access
 * token, secret, session hash) across starts and across removal of the account, so that a new
 * sign-in reuses the registered API client.
 */
public class AppStateHolder {

    private static final String KEY_SESSION = "session";

    private final SharedPreferences preferences;

    public AppStateHolder(Application application) {
        preferences = application.getSharedPreferences("app_state", Context.MODE_PRIVATE);
    }

    public String getSession() {
        return preferences.getString(KEY_SESSION, null);
    }

    public void setSession(String session) {
        preferences.edit().putString(KEY_SESSION, session).apply();
    }
}

/*
 * Gives out the application's default SharedPreferences, looked up again on every injection
 * because the binding is unscoped.
 */
package com.welvavex.app.free.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

@Module
public class UtilModule {

    @Provides
    public SharedPreferences providePreferences(Application context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

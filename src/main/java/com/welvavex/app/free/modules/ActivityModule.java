package com.welvavex.app.free.modules;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity an activity component was made for.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity providesActivity() {
        return activity;
    }
}

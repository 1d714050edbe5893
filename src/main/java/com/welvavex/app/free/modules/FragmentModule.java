/*
 * Both bindings are unscoped and depend on the hosting Activity, so each injection asks the
 * analytics libraries again.
 */
package com.welvavex.app.free.modules;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Module;
import dagger.Provides;

/**
 * The analytics that fragments report to, made for their activity.
 */
@Module
public class FragmentModule {

    @Provides
    public Tracker providesAnalyticsTracker(Activity activity) {
        // newTracker builds a new Tracker on every call, so separately injected fragments hold
        // separate trackers made from the same id string.
        return GoogleAnalytics.getInstance(activity).newTracker("UA-XXXXXXXX-X");
    }

    @Provides
    public FirebaseAnalytics providesFirebaseAnalytics(Activity activity) {
        return FirebaseAnalytics.getInstance(activity);
    }
}

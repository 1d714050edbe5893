/*
 * Base fragment holding the injected tracker and FirebaseAnalytics fields. It gives subclasses
 * hooks for screen, action, value, label and timing events, with categories and actions passed as
 * int ids.
 */
package com.welvavex.app.free.ui.fragments;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsBaseFragment extends BaseRxFragment {

    Tracker tracker;
    FirebaseAnalytics firebaseAnalytics;


    protected void trackScreen(final String screenName) {
    }

    protected void logAction(int category, int action) {
    }

    protected void logValue(int category, int action, int value) {
    }

    protected void logLabel(int category, int action, String label) {
    }

    protected void logTiming(int category, int action, int value, long interval) {
    }
}

/*
 * Stand-in for Google Analytics' Tracker (a Google Play service that no registry serves for this
 * build): the tracker that GoogleAnalytics.newTracker makes; the app only holds it, and nothing is
 * sent.
 */
package com.google.android.gms.analytics;

public class Tracker {

    Tracker() {
    }
}

/*
 * Stand-in for Google Analytics' Tracker (a Google Play service that no registry serves for this
 * build): the tracker of one property id, made by GoogleAnalytics.newTracker; nothing is sent.
 */
package com.google.android.gms.analytics;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    @Override
    public String toString() {
        return "Tracker{" + trackingId + "}";
    }
}

/*
 * Stand-in for the Google Analytics client (com.google.android.gms.analytics), which no registry
 * serves: only the members the app calls. No hit leaves the device; Tracker logs each one.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}

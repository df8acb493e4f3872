/*
 * Stand-in for the Google Analytics client's Tracker: it logs each hit under the tag "Analytics"
 * instead of sending it.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", "hit " + hit.get("&t") + " tid=" + trackingId + " screen=" + screenName);
    }
}

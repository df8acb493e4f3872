/*
 * Stand-in for the Google Analytics client's Tracker: it logs each hit under the tag "Analytics"
 * instead of sending it.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> fields = new HashMap<String, String>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<String, String>(fields);
        all.putAll(hit);
        Log.i("Analytics", "hit " + all.get("&t") + " tid=" + all.get("&tid") + " screen=" + all.get("&cd"));
    }
}

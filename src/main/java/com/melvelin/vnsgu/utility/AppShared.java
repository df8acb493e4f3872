package com.melvelin.vnsgu.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melvelin.vnsgu.models.masterlinks.Data;

/**
 * Keeps the master links JSON in the app's preferences.
 */
public class AppShared {

    private static final String PREFS = "app_shared";
    private static final String MASTER = "master_links";

    private final SharedPreferences preferences;

    public AppShared(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void addMasterData(String json) {
        preferences.edit().putString(MASTER, json).apply();
    }

    /**
     * The saved master links, or an empty Data before any are saved.
     */
    public Data getMasterResponse() {
        String json = preferences.getString(MASTER, null);
        return json == null ? new Data() : new Gson().fromJson(json, Data.class);
    }
}

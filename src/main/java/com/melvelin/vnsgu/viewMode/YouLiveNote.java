package com.melvelin.vnsgu.viewMode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes each broadcast it receives on to its listener.
 */
public class YouLiveNote extends BroadcastReceiver {

    private final SetOnYouTUbe listener;

    public YouLiveNote(SetOnYouTUbe listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onReceive();
    }
}

/*
 * The listener callback takes no arguments, so the intent's action and extras are never passed on.
 */
package com.melvelin.vnsgu.viewMode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvelin.vnsgu.listners.SetOnReceiveListner;

/**
 * Passes each broadcast it receives on to its listener.
 */
public class LiveNote extends BroadcastReceiver {

    private final SetOnReceiveListner listener;

    public LiveNote(SetOnReceiveListner listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onReceive();
    }
}

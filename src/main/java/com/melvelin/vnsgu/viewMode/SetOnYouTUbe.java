package com.melvelin.vnsgu.viewMode;

/**
 * Called when a "YOUTUBE LIVE" broadcast arrives.
 */
public interface SetOnYouTUbe {
    void onReceive();
}

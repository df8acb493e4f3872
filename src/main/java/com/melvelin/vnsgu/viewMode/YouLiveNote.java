package com.melvelin.vnsgu.viewMode;

/**
 * The receiver of HomeFragment's "YOUTUBE LIVE" broadcast.
 */
public class YouLiveNote extends LiveNote {

    public YouLiveNote(SetOnYouTUbe listener) {
        super(listener);
    }
}

package com.melvelin.vnsgu.viewMode;

import com.melvelin.vnsgu.listners.SetOnReceiveListner;

/**
 * Called when a "YOUTUBE LIVE" broadcast arrives.
 */
public interface SetOnYouTUbe extends SetOnReceiveListner {
}

/*
 * Callback interface with one no-argument method for a receive event.
 */
package com.melvelin.vnsgu.listners;

public interface SetOnReceiveListner {
    void onReceive();
}

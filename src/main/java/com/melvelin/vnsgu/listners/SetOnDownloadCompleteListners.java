/*
 * Callback interface with one no-argument method, used as a completion signal.
 */
package com.melvelin.vnsgu.listners;

public interface SetOnDownloadCompleteListners {
    void onDownloadComplete();
}

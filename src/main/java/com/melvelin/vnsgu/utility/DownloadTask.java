/*
 * Runs the work on a new Thread started in the constructor, so the constructor returns at once.
 * FileDownloader's completion callback is turned into the listener's no-argument
 * onDownloadComplete through a Handler on the main looper.
 */
package com.melvelin.vnsgu.utility;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.melvelin.vnsgu.backtasks.FileDownloader;
import com.melvelin.vnsgu.listners.SetOnDownloadCompleteListners;
import com.melvelin.vnsgu.listners.SetOnPdfCompleteListner;

import java.io.File;

/**
 * Starts when constructed: saves the URL's file under the public download/VNSGU folder, under the
 * URL's file name, then calls onDownloadComplete on the main thread.
 */
public class DownloadTask {

    public DownloadTask(Context context, final String url, final SetOnDownloadCompleteListners listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File folder = new File(Environment.getExternalStoragePublicDirectory("download"), "VNSGU");
                // Creates the VNSGU folder and any missing parents; an existing folder is left as
                // it is.
                folder.mkdirs();
                // When the URL has no slash, lastIndexOf gives -1 and the whole URL becomes the
                // name; a URL ending in files/list.csv gives list.csv.
                File file = new File(folder, url.substring(url.lastIndexOf("/") + 1));
                FileDownloader.downloadFile(url, file, new SetOnPdfCompleteListner() {
                    @Override
                    public void onDownloadCOmplerte(File file) {
                        // Posting to the main looper lets listener code touch views, whichever
                        // thread FileDownloader calls back on.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloadComplete();
                            }
                        });
                    }
                });
            }
        }).start();
    }
}

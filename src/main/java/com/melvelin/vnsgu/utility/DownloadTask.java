package com.melvelin.vnsgu.utility;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.melvelin.vnsgu.listners.SetOnDownloadCompleteListners;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Starts when constructed: saves the URL's file under the public download/VNSGU folder, under the
 * URL's file name, then calls onDownloadComplete on the main thread.
 */
public class DownloadTask {

    public DownloadTask(Context context, final String url, final SetOnDownloadCompleteListners listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File folder = new File(Environment.getExternalStoragePublicDirectory("download"), "VNSGU");
                    folder.mkdirs();
                    File file = new File(folder, url.substring(url.lastIndexOf("/") + 1));
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        Log.e("DownloadTask", "HTTP " + conn.getResponseCode() + " for " + url);
                        return;
                    }
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (Exception e) {
                    Log.e("DownloadTask", "download failed: " + url, e);
                }
            }
        }).start();
    }
}

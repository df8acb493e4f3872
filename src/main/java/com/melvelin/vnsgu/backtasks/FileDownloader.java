/*
 * Downloads a URL into a file over a blocking HttpURLConnection on the calling thread. The
 * listener is called only after the whole body has been written.
 */
package com.melvelin.vnsgu.backtasks;

import com.melvelin.vnsgu.listners.SetOnPdfCompleteListner;
import com.melvelin.vnsgu.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL into a file on the calling thread, then reports the file.
 */
public class FileDownloader {

    public static void downloadFile(String fileUrl, File file, SetOnPdfCompleteListner listener) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(fileUrl).openConnection();
            // Any status other than 200 is logged and returns early, without opening the file or
            // calling the listener.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.debugE("HTTP " + conn.getResponseCode() + " for " + fileUrl);
                return;
            }
            // Copies in 8 KB chunks, and both streams close before the listener runs.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            listener.onDownloadCOmplerte(file);
        } catch (Exception e) {
            // Every failure, such as a malformed URL or an I/O error, is only logged, and the
            // listener is not called.
            Logger.debugE("" + e.getMessage());
        }
    }
}

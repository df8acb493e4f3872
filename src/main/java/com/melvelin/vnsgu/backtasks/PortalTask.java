package com.melvelin.vnsgu.backtasks;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the exam portal's service for the records of one mobile number and id. The reply is
 * {"d": "<JSON array as a string>"}; an empty array means the portal knows no such record.
 */
abstract class PortalTask extends AsyncTask<Void, Void, String> {

    private static final String SERVICE = "http://www.portal.example/Service.asmx/";

    private final String call;
    private final String mobile;
    private final String pid;

    PortalTask(String call, String mobile, String pid) {
        this.call = call;
        this.mobile = mobile;
        this.pid = pid;
    }

    /**
     * The reply's body, or null when the portal could not be asked.
     */
    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(SERVICE + call).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            JSONObject request = new JSONObject().put("mobile", mobile).put("pid", pid);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e("PortalTask", call + " failed", e);
            return null;
        }
    }

    static boolean hasRecord(String body) {
        try {
            return body != null && new JSONArray(new JSONObject(body).getString("d")).length() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}

package com.melvelin.vnsgu.backtasks;

import android.content.Context;
import android.os.AsyncTask;

import com.melvelin.vnsgu.utils.WebService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the exam portal's service for the records of one mobile number and id. The reply is
 * {"d": "<JSON array as a string>"}; an empty array means the portal knows no such record.
 */
abstract class PortalTask extends AsyncTask<Void, Void, String> {

    private static final String SERVICE = "http://www.portal.example/Service.asmx/";

    private final Context context;
    private final String call;
    private final String mobile;
    private final String pid;

    PortalTask(Context context, String call, String mobile, String pid) {
        this.context = context;
        this.call = call;
        this.mobile = mobile;
        this.pid = pid;
    }

    /**
     * The reply's body, or null when the portal could not be asked.
     */
    @Override
    protected String doInBackground(Void... voids) {
        WebService.WebServiceRequestData requestData = new WebService.WebServiceRequestData();
        requestData.setBaseURL(SERVICE);
        requestData.setFunction(call);
        requestData.setMethod(WebService.METHOD_POST);
        try {
            requestData.setJsonRequest(new JSONObject().put("mobile", mobile).put("pid", pid));
        } catch (JSONException e) {
            return null;
        }
        WebService.WebServiceResponse response = WebService.postDataNOSSL(context, requestData);
        return response.isSuccess() ? response.getResponseMessage() : null;
    }

    static boolean hasRecord(String body) {
        try {
            return body != null && new JSONArray(new JSONObject(body).getString("d")).length() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}

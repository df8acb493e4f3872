package com.melvelin.vnsgu.models.notemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the notification-list reply. result is the string "true" on success; url is the base URL of the items' images.
 */
public class Response {

    @SerializedName("result")
    private String result;

    @SerializedName("responseMsg")
    private String responseMsg;

    @SerializedName("url")
    private String url;

    @SerializedName("data")
    private List<DataItem> data;

    public String getResult() {
        return result;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getUrl() {
        return url;
    }

    public List<DataItem> getData() {
        return data;
    }
}

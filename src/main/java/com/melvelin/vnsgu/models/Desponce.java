/*
 * Gson fills result and responseMsg by reflection from the reply's keys of the same names; either
 * getter returns null when its key is absent.
 */
package com.melvelin.vnsgu.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the device_token reply.
 */
public class Desponce {

    @SerializedName("result")
    private String result;

    @SerializedName("responseMsg")
    private String responseMsg;

    public String getResult() {
        return result;
    }

    public String getResponseMsg() {
        return responseMsg;
    }
}

/*
 * Gson sets result and responseMsg by reflection from the reply's keys; a missing key leaves its
 * getter returning null.
 */
package com.melvelin.vnsgu.models.otpdata;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the sendotp reply.
 */
public class Oresponce {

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

package com.melvelin.vnsgu.models.livevideo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the live_video reply.
 */
public class LiveYT {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}

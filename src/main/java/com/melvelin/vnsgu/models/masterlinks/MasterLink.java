package com.melvelin.vnsgu.models.masterlinks;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the masterlinks reply.
 */
public class MasterLink {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}

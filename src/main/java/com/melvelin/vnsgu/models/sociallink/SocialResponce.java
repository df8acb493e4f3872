package com.melvelin.vnsgu.models.sociallink;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the sociallinks reply.
 */
public class SocialResponce {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}

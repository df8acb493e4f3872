package com.melvelin.vnsgu.models.banner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the bannerlist reply.
 */
public class BannerModel {

    @SerializedName("data")
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}

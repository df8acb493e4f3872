package com.melvelin.vnsgu.models.banner;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one banner: its image file under the banner images.
 */
public class DataItem {

    @SerializedName("banner")
    private String banner;

    public String getBanner() {
        return banner;
    }
}

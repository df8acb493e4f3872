package com.melvelin.vnsgu.models.depatments;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one department: its name and its image file under the API's images.
 */
public class DataItem {

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

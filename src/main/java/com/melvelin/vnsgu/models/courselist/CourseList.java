package com.melvelin.vnsgu.models.courselist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the categorylist reply: the course groups.
 */
public class CourseList {

    @SerializedName("data")
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}

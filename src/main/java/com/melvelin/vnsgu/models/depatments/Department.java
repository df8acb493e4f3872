package com.melvelin.vnsgu.models.depatments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the departmentlist reply. result is the string "true" on success.
 */
public class Department {

    @SerializedName("result")
    private String result;

    @SerializedName("data")
    private List<DataItem> data;

    public String getResult() {
        return result;
    }

    public List<DataItem> getData() {
        return data;
    }
}

/*
 * Gson fills the five private fields from the reply's keys. No setters exist, so an item stays as
 * parsed. Fields whose keys are missing stay null.
 */
package com.melvelin.vnsgu.models.notemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one news item. Serializable, so it travels in the "NEWS" extra.
 */
public class DataItem implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("msg")
    private String msg;

    @SerializedName("department")
    private String department;

    /**
     * The reply's create_at key is mapped onto createAt; the value is kept as a raw string and is
     * not parsed into a date.
     */
    @SerializedName("create_at")
    private String createAt;

    @SerializedName("img")
    private String img;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getDepartment() {
        return department;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getImg() {
        return img;
    }
}

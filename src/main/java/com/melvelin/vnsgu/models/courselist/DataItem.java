/*
 * Gson holder for one category: a title and its list of subcategory entries. Both getters return
 * null when their keys are absent.
 */
package com.melvelin.vnsgu.models.courselist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem {

    @SerializedName("subcategory")
    private List<SubcategoryItem> subcategory;

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    public List<SubcategoryItem> getSubcategory() {
        return subcategory;
    }
}

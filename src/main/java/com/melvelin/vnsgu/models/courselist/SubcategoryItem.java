/*
 * Gson holder exposing one course name read from the "course_name" key.
 */
package com.melvelin.vnsgu.models.courselist;

import com.google.gson.annotations.SerializedName;

public class SubcategoryItem {

    @SerializedName("course_name")
    private String courseName;

    public String getCourseName() {
        return courseName;
    }
}

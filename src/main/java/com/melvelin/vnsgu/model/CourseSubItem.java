/*
 * Supplies the course name through the overridden getCourseName; the name is null until setName is
 * called.
 */
package com.melvelin.vnsgu.model;

import com.melvelin.vnsgu.models.courselist.SubcategoryItem;

/**
 * One course name of a CourseItem.
 */
public class CourseSubItem extends SubcategoryItem {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getCourseName() {
        return name;
    }
}

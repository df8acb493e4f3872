/*
 * Fills in a courselist DataItem from setters instead of from Gson, overriding its title and
 * subcategory getters.
 */
package com.melvelin.vnsgu.model;

import com.melvelin.vnsgu.models.courselist.DataItem;
import com.melvelin.vnsgu.models.courselist.SubcategoryItem;

import java.util.List;
import java.util.Vector;

/**
 * A course group read from the raw courses resource, in the shape CourseAnimatedExpendableAdapter
 * shows.
 */
public class CourseItem extends DataItem {
    private String title;
    /**
     * The list starts as an empty Vector and is never null. getSubItem and getSubcategory return
     * this same list, so entries added through one are seen through the other.
     */
    private List<SubcategoryItem> subItem = new Vector<SubcategoryItem>();

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SubcategoryItem> getSubItem() {
        return subItem;
    }

    @Override
    public List<SubcategoryItem> getSubcategory() {
        return subItem;
    }
}

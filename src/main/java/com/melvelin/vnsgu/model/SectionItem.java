package com.melvelin.vnsgu.model;

/**
 * One entry of a SectionList or DepartmentList: a title, a URL, an icon drawable and a tag that
 * HomeActivity.openFragment matches.
 */
public class SectionItem {
    private String title;
    private String sectionUrl;
    private int icon;
    private String tag;

    public SectionItem(String title, String sectionUrl, int icon, String tag) {
        this.title = title;
        this.sectionUrl = sectionUrl;
        this.icon = icon;
        this.tag = tag;
    }

    public SectionItem(String title, int icon) {
        this(title, "", icon, "");
    }

    public String getTitle() {
        return title;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public int getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }
}

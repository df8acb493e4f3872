package com.melvelin.vnsgu.models;

/**
 * One social tile: its name, the link it opens and its icon resource.
 */
public class SocialLink {
    private String name;
    private String url;
    private int icon;

    public SocialLink(String name, String url, int icon) {
        this.name = name;
        this.url = url;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getIcon() {
        return icon;
    }
}

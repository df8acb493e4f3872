package com.melvelin.vnsgu.models;

/**
 * One category tile: an image resource and its name.
 */
public class CatItem {
    private int image;
    private String name;

    public CatItem(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}

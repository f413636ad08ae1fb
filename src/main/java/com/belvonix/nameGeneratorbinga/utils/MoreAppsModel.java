package com.belvonix.nameGeneratorbinga.utils;

/**
 * One row of the more-apps list: the app's name, its picture (a drawable id) and its store link.
 */
public class MoreAppsModel {
    private String name;
    private int picture;
    private String link;

    public MoreAppsModel(String name, int picture, String link) {
        this.name = name;
        this.picture = picture;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public int getPicture() {
        return picture;
    }

    public String getLink() {
        return link;
    }
}

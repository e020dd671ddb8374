/*
 * Holds one tag type entry as a LitePal model with public fields and getters for image and name.
 * Its int fields read 0 until set.
 */
package com.ralrarix.motorfans.dbcache.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class HomeTagTypesEntity extends LitePalSupport implements Serializable {

    public static final int SORT_NEW = 1;

    public String categoryName;

    public int contentEventId;

    public int eventId;

    public String image;

    public String name;

    public int sort;

    public int type;

    public int typeValue;

    public HomeTagTypesEntity() {
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}

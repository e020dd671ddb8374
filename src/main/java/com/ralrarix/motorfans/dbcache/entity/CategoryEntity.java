/*
 * Keeps one category as a LitePal model: extending LitePalSupport lets an instance be saved and
 * queried as a table row, and Serializable lets it pass through Java serialization. Fields are
 * public and set directly, homeTagTypes holds HomeTagTypesEntity children, and toString lists
 * every field.
 */
package com.ralrarix.motorfans.dbcache.entity;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class CategoryEntity extends LitePalSupport implements Serializable {

    public String contentEventId;

    public String eventId;

    public String image;

    public String relatedid;

    public int sort;

    public int tagid;

    public String tagname;

    public String type;

    public String version;

    public List<HomeTagTypesEntity> homeTagTypes;

    public String publish;

    public CategoryEntity() {
    }

    @Override
    public String toString() {
        // homeTagTypes is appended through the list's own toString, and a null field of any kind
        // prints as the text null.
        return "CategoryEntity{" +
                "contentEventId='" + contentEventId + '\'' +
                ", eventId=" + eventId +
                ", image='" + image + '\'' +
                ", relatedid='" + relatedid + '\'' +
                ", sort=" + sort +
                ", tagid=" + tagid +
                ", tagname='" + tagname + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", homeTagTypes=" + homeTagTypes +
                ", publish='" + publish + '\'' +
                '}';
    }
}

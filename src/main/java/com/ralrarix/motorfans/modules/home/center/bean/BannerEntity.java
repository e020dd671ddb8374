package com.ralrarix.motorfans.modules.home.center.bean;

import java.io.Serializable;

/**
 * A banner the server hands out for a place in the app (pop-up window, game list, feed banner):
 * its picture and the link it opens, with the pop-up rules (frequency: "1" every time, "2" once a
 * day from the showTime-th opening on, "3" once ever).
 */
public class BannerEntity implements Serializable {

    public int bannerId;
    public String subject;
    public String pic;
    public String link;
    public String type;
    public String relatedType;
    public int status;
    public String frequency;
    public int showTime;

    public int getBannerId() {
        return bannerId;
    }

    public String getSubject() {
        return subject;
    }

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }

    public String getRelatedType() {
        return relatedType;
    }

    public int getStatus() {
        return status;
    }
}

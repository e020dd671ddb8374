package com.ralrarix.motorfans.entity.base;

import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import java.io.Serializable;
import java.util.List;

/**
 * A card of a feed list as the server sends it: which content (id, type), its pictures and how
 * the card shows them (big or small picture, video), its reply count and the links it carries.
 */
public class ItemEntityDTO implements Serializable {

    public String id;
    /** The content's type (essay_detail, moment_detail, banner_detail...). */
    public String type;
    public List<ImageEntity> img;
    /** "big" or "small": the card's picture size. */
    public String bigOrSmall;
    /** 1 when the content is a video. */
    public int videoFlag;
    public int replycnt;
    /** The links (car, shop, essay...) the content carries. */
    public List<Link> link;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public List<Link> getLink() {
        return link;
    }

    /** A link a content carries: a ContentBean (what it points at, its title, pictures and prices). */
    public static class Link extends ContentBean {
    }
}

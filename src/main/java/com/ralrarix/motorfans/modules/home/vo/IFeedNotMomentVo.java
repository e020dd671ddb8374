package com.ralrarix.motorfans.modules.home.vo;

import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.modules.detail.bean.LabelOrCircleEntity;

import java.util.List;

/**
 * What every feed item that is not a moment (article, picture set, video, ad) carries: its id and
 * type, title and author, digest/original marks, hint line, linked cars, labels, and the context
 * string the detail page is opened with.
 */
public abstract class IFeedNotMomentVo {

    protected String id;
    protected String type;
    protected String title;
    protected AuthorEntity authorEntity;
    protected int digest;
    protected CharSequence hintInfo;
    protected boolean original;
    protected List<ItemEntityDTO.Link> links;
    protected String lastScore;
    protected List<LabelOrCircleEntity> tags;
    protected boolean paradigm;
    protected String contextStr;
    /** The feed entry the item was made from (its circles), when kept. */
    protected IndexDTO originalDto;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContextStr() {
        return contextStr;
    }

    public String getLastScore() {
        return lastScore;
    }

    /** The type under which a click on the item is counted. */
    public String getCtrType() {
        return type;
    }
}

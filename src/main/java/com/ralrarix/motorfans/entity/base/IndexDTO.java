package com.ralrarix.motorfans.entity.base;

import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.group.BeanUtil;
import com.ralrarix.motorfans.modules.feed.widget.DiscoveryFeedMomentVO2;
import com.ralrarix.motorfans.modules.feed.widget.FeedEssayVO2;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.ralrarix.motorfans.modules.home.bean.ModuleEntity;
import com.ralrarix.motorfans.modules.home.recommend.CollectionHelper;
import com.ralrarix.motorfans.modules.home.vo.IndexCollectionVoImpl;

import java.io.Serializable;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A content of the feeds (moments, essays, videos) as the server sends it: its id and type, the
 * author, text, pictures, the circles it is in, the zone (hoop) it was posted to, the user's praise
 * and collect states, and the paging values (lastScore, dateline) of the list.
 */
public class IndexDTO implements Serializable {

    public int id;
    /** The content's type (moment_detail, essay_detail, banner_detail...). */
    public String type;
    public String subject;
    public String content;
    public List<ImageEntity> img;
    public AuthorEntity userInfo;
    /** The circles the content is in. */
    public List<TopicEntity> circleList;
    /** The zone it was posted to, or null/empty. */
    public String hoopId;
    /** Post time in seconds. */
    public long dateline;
    /** The list's sort score of this content (the next page starts after it). */
    public String lastScore;
    /** The recommender's context of the item (sent back with its logs). */
    public String context;
    /** The level the recommender put the item on (for the logs). */
    public String levelId;
    /** 1 when the user praised it. */
    public int praise;
    /** How many praised it. */
    public int praisecnt;
    /** How many comments it has. */
    public int replycnt;
    /** 1 when the user collected it. */
    public int collectStatus;
    /** 1 when the moment is marked as a featured ("essence") one. */
    public int essenceStatus;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /** 1 when the content is a video moment. */
    public int videoFlag;
    /** Where the moment was posted, or null. */
    public String location;
    /** The content's videos (video moments). */
    public List<VodInfoEntity> vodInfo;
    /** Collection blocks: the module's id, its click-count type and its entries. */
    public String moduleId;
    public String ctrType;
    public List<ModuleEntity> moduleList;
    /** 1 when the item is pinned to the top of a zone's list. */
    public int stickStatus;
    /** The advert this item is, when the feed mixes one in (its clicks are logged). */
    public AdInfoBean adInfoBean;

    /** This video post as the mini-video list takes it. */
    public DyMiniMomentVoImpl getDyMiniMomentVoImpl() {
        return BeanUtil.revertIndexDTOToDyMiniMomentVoImpl(this);
    }

    /**
     * The cell of this item in the home feeds: a collection block for the collection types, else
     * the post card.
     */
    public DataSet.Data getIndexItemVoRule2() {
        if (CollectionHelper.isCollectionType(type)) {
            return new IndexCollectionVoImpl(moduleId, type, subject, ctrType, moduleList);
        }
        return new BaseFeedMomentVO2.Impl(this);
    }

    /** The cell of this item in the nearby page's list (as in the home feeds). */
    public DataSet.Data getHomeNearItemVo() {
        return getIndexItemVoRule2();
    }

    /**
     * The cell of this item among the search results: a collection block for the collection types,
     * an essay card for essays, else the moment card.
     */
    public DataSet.Data getSearchItemRuleVo() {
        if (CollectionHelper.isCollectionType(type)) {
            return getIndexItemVoRule2();
        }
        if ("essay_detail".equals(type)) {
            return new FeedEssayVO2.MiniVideoAndImgImpl(this);
        }
        return new DiscoveryFeedMomentVO2.Impl(this);
    }

    /** The post card of this item (the followed circles' feed). */
    public BaseFeedMomentVO2.Impl getIndexItemVo() {
        return new BaseFeedMomentVO2.Impl(this);
    }

    /** The post card of this item in a zone's recommended list. */
    public BaseFeedMomentVO2.Impl getZoneRecommendItemVo() {
        return new BaseFeedMomentVO2.Impl(this);
    }
    /**
     * The post card of this item in a motor model's moments (the model page). The card shows no
     * link to a motor, so the model (goodsId), the list's kind and showMotorLink leave it as is.
     */
    public DataSet.Data getIndexItemVoWithoutMotorLink(String goodsId, String listKind, boolean showMotorLink) {
        return new BaseFeedMomentVO2.Impl(this);
    }
}

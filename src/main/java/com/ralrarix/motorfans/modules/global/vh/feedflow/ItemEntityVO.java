/*
 * Adapts one ItemEntity to every feed card interface at once, so a single object can feed the
 * text, picture, grid, ad and small video holders. Each getter reads the wrapped entity when
 * called, so changes to the entity show on the next bind. cardOf decides what goes into the list.
 * For a main video item it hands this VO to BeanUtil to build the video list bean; otherwise it
 * returns the VO itself.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.BannerDtoEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.ItemEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.group.BeanUtil;
import com.ralrarix.motorfans.modules.global.vh.feedflow.ad.AdvertisingVO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.content.ContentVO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.GridPicCardVO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.MainPicCardVO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.SubPicCardVO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.video.VideoVo;
import com.ralrarix.motorfans.util.Transformation;
import com.zenderen.android.util.CommonUtil;

import java.util.List;

/**
 * A feed item (ItemEntity) as the cards of FeedItemEntityDVRelation and NormalItemEntityDVRelation
 * read it: the text, picture, ad and small video cards through this VO, the main video card through
 * a video list item made from it (cardOf).
 */
public class ItemEntityVO implements ContentVO, MainPicCardVO, SubPicCardVO, GridPicCardVO, AdvertisingVO, VideoVo {

    private final ItemEntity entity;

    /**
     * The entity is not checked here, and every getter dereferences it, so a null entity fails on
     * first use.
     */
    public ItemEntityVO(ItemEntity entity) {
        this.entity = entity;
    }

    /** What the item's card shows: the same tokens as the relations' subTypeToken. */
    public static Object cardOf(ItemEntity entity) {
        ItemEntityVO vo = new ItemEntityVO(entity);
        // The entity must not be null, because its type is read directly. Banner details are never
        // turned into the video bean. Example: videoFlag 1 with bigOrSmall "1" gives
        // item_video_main, so the copied bean is returned. The same item with bigOrSmall "0" gives
        // item_video_sub and stays this VO.
        boolean mainVideo = !"banner_detail".equals(entity.type)
                && "item_video_main".equals(ItemDisplayRule.getDisplayType(entity.img, entity.bigOrSmall, entity.videoFlag));
        return mainVideo ? BeanUtil.copyVideoVO2VideoItemBean(vo) : vo;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }

    @Override
    public int getId() {
        // The entity's id is kept as text and turned into an int by CommonUtil.toInt.
        return CommonUtil.toInt(entity.id);
    }

    @Override
    public String getType() {
        return entity.type;
    }

    @Override
    public CharSequence getTitle() {
        return entity.title;
    }

    @Override
    public CharSequence getContent() {
        return entity.content;
    }

    @Override
    public CharSequence getSubject() {
        // The subject is the same text as the content.
        return entity.content;
    }

    /** Feed lists search nothing. */
    @Override
    public String getSearchKey() {
        return null;
    }

    @Override
    public AuthorEntity getUserInfo() {
        return entity.userInfo;
    }

    @Override
    public boolean hasGenderAvatar() {
        return entity.userInfo != null;
    }

    @Override
    public String getGender() {
        return entity.userInfo == null ? "" : String.valueOf(entity.userInfo.gender);
    }

    @Override
    public String getAvatarUrl() {
        return entity.userInfo == null ? "" : entity.userInfo.autherimg;
    }

    @Override
    public List<ItemEntityDTO.Link> getLink() {
        return entity.link;
    }

    @Override
    public int getDigest() {
        return entity.digest;
    }

    @Override
    public CharSequence getHintInfo() {
        // Joins the view count and the reply count with fixed labels, each count first formatted
        // by Transformation.getViewCount.
        return Transformation.getViewCount(entity.viewcnt) + " 浏览 · " + Transformation.getViewCount(entity.replycnt) + " 回复";
    }

    @Override
    public boolean isUnderLineShow() {
        return false;
    }

    @Override
    public List<ImageEntity> getImg() {
        return entity.img;
    }

    @Override
    public String getCoverUrl() {
        return entity.getCoverUrl();
    }

    @Override
    public String getCover600Url() {
        // Returns the 600px form of the first picture, or null when there are no pictures.
        // MainPicCardVH then falls back to getCoverUrl.
        return entity.img == null || entity.img.isEmpty() ? null : entity.img.get(0).getImgUrl600();
    }

    @Override
    public String getImageCount() {
        return entity.getImageCount();
    }

    @Override
    public String getAdType() {
        return entity.bannerDtoEntity == null ? null : entity.bannerDtoEntity.getBannerType();
    }

    @Override
    public BannerDtoEntity getBannerDtoEntity() {
        return entity.bannerDtoEntity;
    }

    @Override
    public String getAdvertisingUrl() {
        return entity.img == null || entity.img.isEmpty() ? null : entity.img.get(0).getImgOrgUrl();
    }

    /** An ad's link, else the video's address. */
    @Override
    public String getJumpLink() {
        // Any banner decides the link, even when the banner's own link is null. The video address
        // is used only when there is no banner.
        return entity.bannerDtoEntity != null ? entity.bannerDtoEntity.getJumpLink() : entity.videoUrl;
    }

    @Override
    public String getDuration() {
        return entity.duration;
    }

    /** The shown duration ("03:25", "1:02:05") in seconds. */
    @Override
    public int getOrgDuration() {
        // Each colon-separated part multiplies the running total by 60 before adding itself.
        // "03:25" gives 3, then 3*60+25 = 205. "1:02:05" gives 1, then 62, then 62*60+5 = 3725. A
        // null duration gives 0.
        int seconds = 0;
        if (entity.duration != null) {
            for (String part : entity.duration.split(":")) {
                seconds = seconds * 60 + CommonUtil.toInt(part.trim());
            }
        }
        return seconds;
    }

    @Override
    public String getVodType() {
        return entity.vodType;
    }

    @Override
    public String getRelatedid() {
        return entity.relatedid;
    }

    @Override
    public long getDateline() {
        return entity.dateline;
    }

    @Override
    public String getLocation() {
        return "";
    }

    @Override
    public int getPraise() {
        return entity.praise;
    }

    @Override
    public int getPraisecnt() {
        return entity.praisecnt;
    }

    @Override
    public int getReplycnt() {
        return entity.replycnt;
    }
}

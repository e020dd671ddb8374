/*
 * Adapts a reply item to the feed-card interfaces for ads, content, picture grids, main and sub
 * picture cards and video, so one object can bind to any of those view holders; its data fields
 * come from BaseListItemVO plus its own dateline. Every image getter reads the first entry of
 * images and falls back to "" when the list is null or empty. Duration values are parsed on demand
 * from the string field duration, and getOrgDuration caches its result. Members the reply has no
 * data for return fixed values such as "", 0, null or false.
 */
package com.ralrarix.motorfans.modules.qa.detail.bean;

import android.text.TextUtils;

import com.zenderen.android.util.CommonUtil;
import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.BannerDtoEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.ad.AdvertisingVO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.content.ContentVO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.GridPicCardVO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.MainPicCardVO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.pic.SubPicCardVO;
import com.ralrarix.motorfans.modules.global.vh.feedflow.video.VideoVo;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.Transformation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ReplyListItemVO extends BaseListItemVO implements AdvertisingVO,ContentVO, GridPicCardVO, MainPicCardVO, SubPicCardVO, VideoVo {

    @Override
    public List<ImageEntity> getImg() {
        return images;
    }

    /**
     * Hands itself to the holder, so the holder binds whichever card interface it expects from
     * this same instance.
     */
    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public String getCoverUrl() {
        // Three image URLs come from the same first image: imgUrl here, the 600 variant below and
        // imgOrgUrl for ads. An empty or null list gives "" rather than an index error.
        return Check.isListNullOrEmpty(images) ? "" : images.get(0).imgUrl;
    }

    @Override
    public String getCover600Url() {
        return Check.isListNullOrEmpty(images) ? "" : images.get(0).getImgUrl600();
    }

    @Override
    public long getDateline() {
        return dateline;
    }

    @Override
    public CharSequence getHintInfo() {
        // Builds "<views>浏览 · <likes>赞" from viewcnt and praisecnt, passing each through
        // Transformation.getViewCount first.
        return Transformation.getViewCount(viewcnt) + "浏览 · " + Transformation.getViewCount(praisecnt) + "赞";
    }

    @Override
    public boolean hasGenderAvatar() {
        // Avatar and gender depend only on user being set; a null user gives "" from both getters
        // below.
        return user != null;
    }

    @Override
    public String getGender() {
        return user==null?"":String.valueOf(user.gender);
    }

    @Override
    public String getAvatarUrl() {
        return user==null?"":user.autherimg;
    }

    @Override
    public String getAdvertisingUrl() {
        return Check.isListNullOrEmpty(images) ? "" : images.get(0).imgOrgUrl;
    }

    @Override
    public CharSequence getContent() {
        return content;
    }

    @Override
    public CharSequence getTitle() {
        // TextUtils.isEmpty counts null as empty, so a null content becomes "" here while
        // getContent returns it unchanged.
        if (!TextUtils.isEmpty(content)) {
            return content;
        } else {
            return "";
        }
    }

    @Override
    public String getImageCount() {
        return String.valueOf(imgNum);
    }

    @Override
    public String getJumpLink() {
        return link;
    }

    @Override
    public BannerDtoEntity getBannerDtoEntity() {
        return bannerDtoEntity;
    }

    /**
     * Cache for getOrgDuration; null means duration has not been parsed yet.
     */
    private Integer parsedDuration;

    @Override
    public int getOrgDuration() {
        // Parsing happens once per item: for example duration "95" stores 95, and later calls
        // return it without parsing again.
        if (this.parsedDuration != null) {
            return this.parsedDuration;
        }
        try {
            this.parsedDuration = Integer.valueOf(this.duration);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            this.parsedDuration = 0;
        }
        return this.parsedDuration;
    }

    @Override
    public String getVodType() {
        return vodType;
    }

    @Override
    public int getPraise() {
        return praise;
    }

    @Override
    public int getReplycnt() {
        return replycnt;
    }

    @Override
    public String getRelatedid() {
        return relatedid;
    }

    @Override
    public int getPraisecnt() {
        return praisecnt;
    }

    @Override
    public int getViewcnt() {
        return viewcnt;
    }

    @Override
    public AuthorEntity getUserInfo() {
        return user;
    }

    @Override
    public String getVideoCover() {
        return Check.isListNullOrEmpty(images) ? "" : images.get(0).getImgUrl();
    }

    @Override
    public int getId() {
        // id is parsed as a decimal int on every call, and nothing is caught, so a non-numeric id
        // throws NumberFormatException.
        return Integer.valueOf(id);
    }

    @Override
    public String getDuration() {
        // A null or empty duration gives ""; otherwise the value is read as a long and passed to
        // CommonUtil.parseDuration, and a non-numeric value throws.
        return TextUtils.isEmpty(duration) ? "" : CommonUtil.parseDuration(Long.parseLong(duration));
    }

    @Override
    public int getDurationInt() {
        // Parsed afresh on each call with no fallback, so input that getOrgDuration turns into 0
        // throws here.
        return Integer.valueOf(duration);
    }

    /**
     * SOURCE retention discards these annotations at compile time, so they serve only as holders
     * for the flag and type constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoFlag {
        int FLAG_NOT_VIDEO = 0;
        int FLAG_VIDEO = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReplyItemType {
        String TYPE_TEXT = "1";// 纯文字
        String TYPE_SINGLE_IMG = "2";// 单图
        String TYPE_IMG_TEXT = "3";// 多图
        String TYPE_PARAGRAPH = "4";// 富文本段落
        String TYPE_LINK = "5";// 链接Banner
        String TYPE_SINGLE_VIDEO = "6";// 视频
        String TYPE_VIDEO_TEXT = "7";//图文混合
    }

    /**
     * Gson fills this from the JSON key "dateline".
     */
    @SerializedName("dateline")
    private long dateline;

    public void setUserInfo(AuthorEntity user){
        this.user = user;
    }

    @Override public String getType(){
        // Returns the constant "opinion_detail", whatever the reply holds.
        return "opinion_detail";
    }

    @Override public  CharSequence getSubject(){return "";}

    @Override public String getLocation(){return "";}

    @Override public String getSearchKey(){return null;}

    @Override public int getDigest(){return 0;}

    @Override public List<ItemEntityDTO.Link> getLink(){return null;}

    @Override public String getAdType(){return null;}

    @Override
    public boolean isUnderLineShow() {
        return false;
    }

}

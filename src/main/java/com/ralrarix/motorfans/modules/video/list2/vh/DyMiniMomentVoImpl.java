/*
 * Adapts a MomentItemEntity post to DyMiniVideoVO so that the mini video list's cells can play it
 * and show its information layer. Every video getter reads the first vodInfo entry through vod()
 * and falls back to an empty value when there is none. The per-list state (play target, priority,
 * seconds watched, whether details were asked for, the bound cell) lives in transient fields, so
 * it is not serialized with the moment. A cell binds itself with bindPropListener, and whoever
 * changes playTarget or priority then calls notifyVideoPropChanged so that cell reacts. Builder
 * copies a chosen set of entity fields into a new instance.
 */
package com.ralrarix.motorfans.modules.video.list2.vh;

import androidx.annotation.Nullable;

import com.fenrovio.libttad.TTAdInfo;
import com.ralrarix.motorfans.api.coins.dto.GiftInfoEntity;
import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.MomentItemEntity;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.event.CollectChangedEvent;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2;
import com.ralrarix.motorfans.view.medialist.InteractiveFloatBean;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.http.factory.ApiManager;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OrangeToast;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.IViewHolder;

/**
 * A video moment as the full-screen mini video list plays it (the moment's fields are those of
 * MomentItemEntity). A list item of type "tt_ad" carries an ad (adInfoBean) instead. The screen
 * that opens the list hands the moment tapped (Serializable extra), so it shows at once.
 */
@SuppressWarnings("rawtypes")
public class DyMiniMomentVoImpl extends MomentItemEntity implements DyMiniVideoVO, DataSet.Data<DyMiniMomentVoImpl, IViewHolder> {

    /** The ad an ad item ("tt_ad") shows; not sent along with the moment. */
    public transient AdInfoBean adInfoBean;
    /** The loaded third-party ad of an ad item. */
    public transient TTAdInfo ttAdInfo;
    /** The gifts the post received, once asked for. */
    public transient GiftInfoEntity giftInfo;

    /**
     * The bound cell reads this in onVideoPropChanged: true makes it try to start playing, and
     * false stops a started video.
     */
    private transient boolean playTarget;
    /**
     * When this item becomes the play target, the cell passes this value to the page's
     * needIntercept.
     */
    private transient int priority;
    /**
     * The cell writes the player's progress here on every progress callback. It starts at 0 and
     * nothing in this class resets it.
     */
    private transient int playbackTimes;
    /**
     * Kept on the item rather than the cell, so the post's details are asked for once per instance
     * even if a recycled cell binds it again.
     */
    private transient boolean attachInfoRequested;
    /**
     * Holds at most one listener, and binding a new one replaces the old. The cell's setData
     * unbinds its previous item by passing null.
     */
    @Nullable
    private transient OnVideoPropChangedListener propListener;

    public DyMiniMomentVoImpl() {
    }

    /**
     * Copies only the listed fields. Any other field of MomentItemEntity stays at its default, and
     * the transient play state starts fresh.
     */
    private DyMiniMomentVoImpl(Builder builder) {
        id = builder.id;
        type = builder.type;
        title = builder.title;
        content = builder.content;
        auther = builder.auther;
        autherid = builder.autherid;
        autherimg = builder.autherimg;
        gender = builder.gender;
        followType = builder.followType;
        dateline = builder.dateline;
        location = builder.location;
        image = builder.image;
        vodInfo = builder.vodInfo;
        praise = builder.praise;
        praisecnt = builder.praisecnt;
        replycnt = builder.replycnt;
        relatedId = builder.relatedId;
        collectState = builder.collectState;
    }

    /**
     * The first vodInfo entry is taken as the post's video. This returns null when the list is
     * null or empty, and each video getter below turns that into a default.
     */
    @Nullable
    private VodInfoEntity vod() {
        return vodInfo == null || vodInfo.isEmpty() ? null : vodInfo.get(0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setToViewHolder(IViewHolder viewHolder) {
        viewHolder.setData(this);
    }

    @Override
    public int getEssayId() {
        return id;
    }

    /**
     * Returns an empty string rather than null when there is no video; fileId becomes text through
     * String.valueOf.
     */
    @Override
    public String getVideoId() {
        VodInfoEntity vod = vod();
        return vod == null ? "" : String.valueOf(vod.fileId);
    }

    /**
     * Returns null when there is no video, and the cell then neither sets a video resource nor
     * plays.
     */
    @Nullable
    @Override
    public String getVideoUrl() {
        VodInfoEntity vod = vod();
        return vod == null ? null : vod.link;
    }

    /**
     * Prefers the video's first image and falls back to the post's first image. For example, a vod
     * with an empty images list and a post with one image yields that post image's original URL.
     */
    @Nullable
    @Override
    public String getCoverUrl() {
        VodInfoEntity vod = vod();
        if (vod != null && vod.images != null && !vod.images.isEmpty()) return vod.images.get(0).getImgOrgUrl();
        return image == null || image.isEmpty() ? null : image.get(0).getImgOrgUrl();
    }

    @Override
    public int getPlaybackTimes() {
        return playbackTimes;
    }

    @Override
    public void setPlaybackTimes(int seconds) {
        playbackTimes = seconds;
    }

    /**
     * Returns 0 when there is no video; otherwise the duration text goes through CommonUtil.toInt
     * with 0 as the default.
     */
    @Override
    public int getRawDuration() {
        VodInfoEntity vod = vod();
        return vod == null ? 0 : CommonUtil.toInt(vod.duration, 0);
    }

    @Override
    public boolean isPlayTarget() {
        return playTarget;
    }

    @Override
    public void setPlayTarget(boolean playTarget) {
        this.playTarget = playTarget;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean isAttachInfoRequested() {
        return attachInfoRequested;
    }

    @Override
    public void setAttachInfoRequested(boolean requested) {
        attachInfoRequested = requested;
    }

    /**
     * Builds a fresh bean on each call, so the cell's layer always reflects the fields as they are
     * at that moment.
     */
    @Override
    public InteractiveFloatBean createFloatBean() {
        InteractiveFloatBean bean = new InteractiveFloatBean(id, type);
        bean.setAuthorId(autherid);
        bean.setAuthorName(auther);
        bean.setAuthorAvatar(autherimg);
        // Falls back to the title when content is null or empty.
        bean.setContent(content == null || content.isEmpty() ? title : content);
        bean.setPraise(praise);
        bean.setPraiseCount(praisecnt);
        bean.setReplyCount(replycnt);
        // Counts as followed only when followType is non-null, non-empty and not "2"; for example
        // null, "" and "2" all show as not followed.
        bean.setFollowed(followType != null && !"2".equals(followType) && !followType.isEmpty());
        // The gift count is 0 until giftInfo has been set.
        bean.setGiftNumber(giftInfo == null ? 0 : giftInfo.giftNumber);
        return bean;
    }

    @Override
    public void bindPropListener(@Nullable OnVideoPropChangedListener listener) {
        propListener = listener;
    }

    /**
     * Does nothing when no cell is bound. A later setData still picks the change up, because it
     * calls onVideoPropChanged itself.
     */
    @Override
    public void notifyVideoPropChanged() {
        if (propListener != null) propListener.onVideoPropChanged(this);
    }

    /** What the share panel offers of this post. */
    public More.ShareConfig getShareConfig() {
        // Uses the same text fallback as createFloatBean. The share link is the prefix, then the
        // post id, then a share=true query.
        String text = content == null || content.isEmpty() ? title : content;
        return new More.ShareConfig(auther, text, getCoverUrl(),
                FeedMomentActionVO2.SHARE_URL_PREFIX + id + "?share=true", type, id);
    }

    /**
     * Collects (1) or uncollects (0) the post for the signed-in user (else the login page opens);
     * once the server agrees, every list showing the post hears of it.
     */
    public void postCollectChanged(int state) {
        // When the user is not logged in, the login page is opened and no request is sent.
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(null);
            return;
        }
        // The id is captured at call time for use in the callback.
        final int postId = id;
        // The request is scheduled through applyFlowableIo. Only the success path is handled here,
        // so the toast and the event come only after the server agrees.
        ApiManager.getApi()
                .addFavorite(state, IUserInfoHolder.userInfo.getUid(), "essay_detail", postId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(new CommonRetrofitSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // State 1 gets the collected message; any other value gets the uncollected
                        // one.
                        OrangeToast.showToast(state == 1 ? "收藏成功" : "已取消收藏");
                        // The event carries the post id and the requested state, for any
                        // subscriber that updates its own copy of the post.
                        EventBus.getDefault().post(new CollectChangedEvent(postId, state));
                    }
                });
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each setter stores one value and returns the builder for chaining. Calling build more than
     * once makes separate instances that share the same image and vodInfo list objects.
     */
    public static final class Builder {
        private int id;
        private String type;
        private String title;
        private String content;
        private String auther;
        private int autherid;
        private String autherimg;
        private String gender;
        private String followType;
        private long dateline;
        private String location;
        private List<ImageEntity> image;
        private List<VodInfoEntity> vodInfo;
        private int praise;
        private int praisecnt;
        private int replycnt;
        private int relatedId;
        private int collectState;

        private Builder() {
        }

        public Builder id(int val) {
            id = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder auther(String val) {
            auther = val;
            return this;
        }

        public Builder autherid(int val) {
            autherid = val;
            return this;
        }

        public Builder autherimg(String val) {
            autherimg = val;
            return this;
        }

        public Builder gender(String val) {
            gender = val;
            return this;
        }

        public Builder followType(String val) {
            followType = val;
            return this;
        }

        public Builder dateline(long val) {
            dateline = val;
            return this;
        }

        public Builder location(String val) {
            location = val;
            return this;
        }

        public Builder image(List<ImageEntity> val) {
            image = val;
            return this;
        }

        public Builder vodInfo(List<VodInfoEntity> val) {
            vodInfo = val;
            return this;
        }

        public Builder praise(int val) {
            praise = val;
            return this;
        }

        public Builder praisecnt(int val) {
            praisecnt = val;
            return this;
        }

        public Builder replycnt(int val) {
            replycnt = val;
            return this;
        }

        public Builder relatedId(int val) {
            relatedId = val;
            return this;
        }

        public Builder collectState(int val) {
            collectState = val;
            return this;
        }

        public DyMiniMomentVoImpl build() {
            return new DyMiniMomentVoImpl(this);
        }
    }
}

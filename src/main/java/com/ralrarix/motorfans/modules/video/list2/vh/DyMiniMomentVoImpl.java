package com.ralrarix.motorfans.modules.video.list2.vh;

import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.MomentItemEntity;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;

import java.util.List;

/**
 * A video moment as the full-screen mini video list plays it (the moment's fields are those of
 * MomentItemEntity). A list item of type "tt_ad" carries an ad (adInfoBean) instead. The screen
 * that opens the list hands the moment tapped (Serializable extra), so it shows at once.
 */
public class DyMiniMomentVoImpl extends MomentItemEntity {

    /** The ad an ad item ("tt_ad") shows; not sent along with the moment. */
    public transient AdInfoBean adInfoBean;

    public DyMiniMomentVoImpl() {
    }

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

    public static Builder newBuilder() {
        return new Builder();
    }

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

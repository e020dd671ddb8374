/*
 * A picture feed item that one object serves for the grid, main and sub picture view contracts at
 * once. Instances come only from the nested Builder, which stages values and hands them to the
 * private constructor. Besides the shared feed fields held in IFeedNotMomentVo, it keeps the image
 * list, a separate image count and the bigOrSmall string. The cover getters read the first image
 * of the list, and setToViewHolder passes the object itself to the holder so the bound view reads
 * it through these getters.
 */
package com.ralrarix.motorfans.modules.home.vo;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.detail.bean.LabelOrCircleEntity;
import com.ralrarix.motorfans.modules.index.vh.img.IndexGridPicVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexMainPicVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexSubPicVO2;
import com.ralrarix.motorfans.util.Check;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class IndexImageVoImpl extends IFeedNotMomentVo implements IndexGridPicVO2,IndexMainPicVO2,IndexSubPicVO2 {

    /**
     * Public with no getter, so it is read as a field; only the constructor writes it here.
     */
    public String bigOrSmall;
    List<ImageEntity> imgs;
    /**
     * Comes from the builder separately from imgs, so it need not equal imgs.size(); getImageCount
     * reports this value, not the size of the list.
     */
    int imgCnt;

    private IndexImageVoImpl(Builder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.title = builder.title;
        this.authorEntity = builder.authorEntity;
        this.digest = builder.digest;
        this.hintInfo = builder.hintInfo;
        this.original = builder.original;
        this.links = builder.links;
        this.imgs = builder.imgs;
        this.imgCnt = builder.imgCnt;
        this.bigOrSmall = builder.bigOrSmall;
        this.lastScore = builder.lastScore;
        this.tags = builder.tags;
        this.paradigm = builder.paradigm;
        this.contextStr = builder.contextStr;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getCoverUrl() {
        // Reads imgs.get(0) with no check, so it needs a non-null, non-empty list; otherwise the
        // call throws. getCover600Url handles the empty case instead.
        return imgs.get(0).imgOrgUrl;
    }

    @Override
    public List<ImageEntity> getImg() {
        return this.imgs;
    }

    @Override
    public String getImageCount() {
        // Turns the stored count into text: an imgCnt of 3 gives "3", and a count never set on the
        // builder gives "0".
        return String.valueOf(this.imgCnt);
    }

    @Override
    public List<TopicEntity> circleList() {
        // Returns null when originalDto is absent, while the video item returns an empty list in
        // the same case.
        if (null!=this.originalDto){
            return this.originalDto.circleList;
        }else return null;
    }

    @Override
    public String getCtrType() {
        return super.getCtrType();
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public AuthorEntity getUserInfo() {
        return this.authorEntity;
    }

    @Override
    public List<ItemEntityDTO.Link> getLink() {
        return links;
    }

    @Override
    public int getDigest() {
        return digest;
    }

    @Override
    public CharSequence getHintInfo() {
        return hintInfo;
    }

    @Override
    public boolean isOriginal() {
        return original;
    }

    @Override
    public List<LabelOrCircleEntity> getTags() {
        return this.tags;
    }

    @Override
    public boolean paradigm() {
        return this.paradigm;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
            holder.setData(this);
    }

    @Override
    public String getCover600Url() {
        // A null or empty imgs list gives "" instead of failing; otherwise this returns the 600
        // URL variant of the first image.
        return Check.isListNullOrEmpty(imgs) ? "" : imgs.get(0).getImgUrl600();
    }


    /**
     * Each setter stores one value and returns this for chaining. Unset values keep Java defaults,
     * so imgs stays null and imgCnt stays 0 unless set, and every build() call creates a fresh
     * instance.
     */
    public static final class Builder {
        private String id;
        private String type;
        private String title;
        private AuthorEntity authorEntity;
        private int digest;
        private CharSequence hintInfo;
        private boolean original;
        private List<ItemEntityDTO.Link> links;
        private List<ImageEntity> imgs;
        private int imgCnt;
        private String bigOrSmall;
        private String lastScore;
        private List<LabelOrCircleEntity> tags;
        private boolean paradigm;
        private String contextStr;

        private Builder() {
        }

        public Builder id(String val) {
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

        public Builder authorEntity(AuthorEntity val) {
            authorEntity = val;
            return this;
        }

        public Builder digest(int val) {
            digest = val;
            return this;
        }

        public Builder hintInfo(CharSequence val) {
            hintInfo = val;
            return this;
        }

        public Builder isOriginal(boolean val) {
            original = val;
            return this;
        }

        public Builder links(List<ItemEntityDTO.Link> val) {
            links = val;
            return this;
        }

        public Builder imgs(List<ImageEntity> val) {
            imgs = val;
            return this;
        }

        /**
         * Set this to the real total together with imgs; nothing derives it from the list.
         */
        public Builder imgCnt(int val) {
            imgCnt = val;
            return this;
        }

        public Builder bigOrSmall(String val) {
            bigOrSmall = val;
            return this;
        }

        public Builder lastScore(String val) {
            lastScore = val;
            return this;
        }

        public Builder tags(List<LabelOrCircleEntity> val) {
            tags = val;
            return this;
        }

        public Builder paradigm(boolean val) {
            paradigm = val;
            return this;
        }

        public Builder contextStr(String val) {
            contextStr = val;
            return this;
        }

        public IndexImageVoImpl build() {
            return new IndexImageVoImpl(this);
        }
    }
}

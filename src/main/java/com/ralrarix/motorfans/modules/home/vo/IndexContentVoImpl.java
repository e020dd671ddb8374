/*
 * A feed item value object that is created only through its nested Builder: callers chain setters
 * on newBuilder(), then build() copies each staged value into fields inherited from
 * IFeedNotMomentVo. The getters expose those fields through the IndexMainConentVO2 contract, and
 * setToViewHolder binds by handing the object itself to a view holder. circleList is the one
 * getter that reads originalDto instead of a builder value.
 */
package com.ralrarix.motorfans.modules.home.vo;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.detail.bean.LabelOrCircleEntity;
import com.ralrarix.motorfans.modules.index.vh.content.IndexMainConentVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class IndexContentVoImpl extends IFeedNotMomentVo implements IndexMainConentVO2{

    /**
     * Private, so Builder.build() is the only way to create an instance here; values are copied as
     * they are, and lists are shared by reference, so later changes to a passed list show through
     * the getters.
     */
    private IndexContentVoImpl(Builder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.title = builder.title;
        this.authorEntity = builder.authorEntity;
        this.digest = builder.digest;
        this.hintInfo = builder.hintInfo;
        this.original = builder.original;
        this.links = builder.links;
        this.lastScore = builder.lastScore;
        this.tags = builder.tags;
        this.paradigm = builder.paradigm;
        this.contextStr = builder.contextStr;
    }

    public static Builder newBuilder() {
        return new Builder();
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

    /**
     * Binds by passing this object itself to the holder, which then reads it through the getters
     * above.
     */
    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public List<TopicEntity> circleList() {
        // Circle topics come from originalDto rather than from the builder; when originalDto is
        // null this returns null, so callers must check before iterating.
        if (null!=this.originalDto){
            return this.originalDto.circleList;
        }else return null;
    }

    /**
     * Collects values through chained setters that each return this; any setter not called leaves
     * the Java default (null, 0 or false). build() can be called more than once, and each call
     * creates a new instance from the current values.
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

        /**
         * Sets the original flag that isOriginal() later returns.
         */
        public Builder isOriginal(boolean val) {
            original = val;
            return this;
        }

        public Builder links(List<ItemEntityDTO.Link> val) {
            links = val;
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

        public IndexContentVoImpl build() {
            return new IndexContentVoImpl(this);
        }
    }
}

/*
 * Activity card data for a feed, filled through public fields or setters. Every String getter
 * turns a null field into an empty string, so callers of the MainActCardVO methods need no null
 * checks. The boolean flags default to false. setToViewHolder hands the entity to a holder for
 * binding.
 */
package com.ralrarix.motorfans.entity;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.global.vh.feedflow.act.MainActCardVO;

public class MotorActEntity implements MainActCardVO {
    public String activityId;
    public String activityName;
    public String beginTime;
    public String img;
    public String link;
    public String relatedId;
    /**
     * The STATUE annotation only marks this field and nothing checks it, so any string or null can
     * be stored. getStatus returns the value unchanged, except that null becomes empty.
     */
    @STATUE
    public String status;
    public String type;
    public boolean isTop;
    public boolean isHot;
    public boolean isJoin;

    @Override
    public String getActivityId() {
        return activityId == null ? "" : activityId;
    }

    @Override
    public String getActivityName() {
        return this.activityName == null ? "" : this.activityName;
    }

    @Override
    public String getBeginTime() {
        return this.beginTime == null ? "" : this.beginTime;
    }

    @Override
    public String getImg() {
        return this.img == null ? "" : this.img;
    }

    @Override
    public String getLink() {
        return this.link == null ? "" : this.link;
    }

    @Override
    public String getRelatedId() {
        return this.relatedId == null ? "" : this.relatedId;
    }

    @Override
    public String getStatus() {
        return this.status == null ? "" : this.status;
    }

    @Override
    public String getType() {
        return this.type == null ? "" : this.type;
    }

    public boolean isHot() {
        return isHot;
    }

    @Override
    public boolean isJoin() {
        return isJoin;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This annotation type also groups the status codes. Members of an annotation interface are
     * implicitly public static final, so they are read as MotorActEntity.STATUE.STATUE_IN.
     */
    public @interface STATUE{
        String STATUE_START = "1";
        String STATUE_IN = "2";
        String STATUE_END= "3";
    }
}

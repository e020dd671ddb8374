/*
 * Groups a list of topic items under a type string, so one object can back either the
 * followed-topics row or the recommended-topics row. The getters turn null fields into empty
 * values. equals and hashCode compare the type, the list and the change flag through those
 * getters, so a null field and an empty one count as equal.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.entity;

import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.vh.FollowTopicVO2;
import com.ralrarix.motorfans.modules.home.moment.topic.vh.RecommendTopicVO2;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class TopicGroupEntity implements FollowTopicVO2,RecommendTopicVO2 {

    String type;
    List<TopicItemEntity> list;
    /**
     * Read and written through the view-object interfaces, and part of equals and hashCode.
     */
    boolean isChange;

    public TopicGroupEntity(String type, List<TopicItemEntity> list) {
        this.type = type;
        this.list = list;
    }

    /**
     * @see TopicType
     */
    public String getType() {
        return type == null ? "" : type;
    }

    @Override
    public List<TopicItemEntity> getList() {
        // A null list yields a new empty ArrayList on each call, so items added to that result are
        // not kept.
        return this.list == null?new ArrayList<>() : this.list;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean isChange() {
        return isChange;
    }

    @Override
    public void setChange(boolean change) {
        isChange = change;
    }

    public void setList(List<TopicItemEntity> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TopicGroupEntity that = (TopicGroupEntity) o;
        return isChange() == that.isChange() &&
                CommonUtil.equals(getType(), that.getType()) &&
                CommonUtil.equals(getList(), that.getList());
    }

    @Override
    public int hashCode() {
        return CommonUtil.hash(getType(), getList(), isChange());
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    /**
     * Holds the strings expected in the type field; getType refers here.
     */
    public @interface TopicType{

        String TYPE_FOLLOW = "type_follow";
        String TYPE_RECOMMEND = "type_recommend";
    }
}

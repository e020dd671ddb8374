/*
 * Wraps a list of topic entities for a follow view holder and binds itself to that holder in
 * setToViewHolder.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;
import com.ralrarix.motorfans.modules.moment.vh.MomentFollowVO2;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

// 关注
public class TopicListVoImpl implements MomentFollowVO2 {

    List<TopicItemEntity> list;

    /**
     * A null list yields a fresh empty list that is not stored, so items added to the returned
     * list are lost.
     */
    @Override
    public List<TopicItemEntity> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<TopicItemEntity> list) {
        this.list = list;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }
}

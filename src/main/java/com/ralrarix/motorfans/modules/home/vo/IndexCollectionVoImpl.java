/*
 * The value for one collection block of the feed. Its fields are set once in the constructor and
 * read by the block's cell through the getters, and setToViewHolder passes the whole object to
 * that cell's holder.
 */
package com.ralrarix.motorfans.modules.home.vo;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.bean.ModuleEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A collection block of the feed (short_topic_block, micro_video_block, car_detail_block,
 * user_block, search_block): a titled row of entries with a "more" link. ctrType picks the block's
 * cell style.
 */
public class IndexCollectionVoImpl implements DataSet.Data<IndexCollectionVoImpl, AbsViewHolder2<IndexCollectionVoImpl>> {

    private final String moduleId;
    private final String type;
    private final String title;
    private final String ctrType;
    private final List<ModuleEntity> moduleList;

    public IndexCollectionVoImpl(String moduleId, String type, String title, String ctrType, List<ModuleEntity> moduleList) {
        this.moduleId = moduleId;
        this.type = type;
        this.title = title;
        this.ctrType = ctrType;
        // The list is stored by reference, not copied, so later changes to it by the caller show
        // through getModuleList.
        this.moduleList = moduleList;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCtrType() {
        return ctrType;
    }

    public List<ModuleEntity> getModuleList() {
        return moduleList;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<IndexCollectionVoImpl> holder) {
        // No null check here, unlike the agency VO, so the caller must always pass a holder.
        holder.setData(this);
    }
}

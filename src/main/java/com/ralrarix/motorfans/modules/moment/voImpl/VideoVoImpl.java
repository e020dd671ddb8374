/*
 * Pairs a video's VOD info with its mini moment data so that a MomentVideoVO2 view holder can show
 * both. Everything is set in the constructor, with id and type stored in fields inherited from
 * BaseVoImpl, and setToViewHolder binds the object itself to the holder.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.modules.moment.vh.MomentVideoVO2;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;

import osp.leobert.android.pandora.rv.DataSet;

public class VideoVoImpl extends BaseVoImpl implements MomentVideoVO2 {

    DyMiniMomentVoImpl miniMoment;
    VodInfoEntity vodInfo;

    /**
     * The argument order puts type before id.
     */
    public VideoVoImpl(VodInfoEntity vodInfo, DyMiniMomentVoImpl miniMoment,
                       String type, String id) {
        this.vodInfo = vodInfo;
        this.type = type;
        this.id = id;
        this.miniMoment = miniMoment;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public VodInfoEntity getVodInfoEntity() {
        return vodInfo;
    }

    @Override
    public DyMiniMomentVoImpl getMiniMomentVoImpl() {
        return miniMoment;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }



}

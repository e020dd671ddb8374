/*
 * Holds the picture list of a model's video album row and binds itself to its holder. It extends
 * both DataSet.Data and ReactiveData with the same row and holder types.
 */
package com.ralrarix.motorfans.cars.vovh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.ReactiveData

/** A model's video album row (MotorVideobookColltionVH2VHCreator): the pictures of its videos. */
interface MotorVideobookColltionVH2VO2 : DataSet.Data<MotorVideobookColltionVH2VO2, AbsViewHolder2<MotorVideobookColltionVH2VO2>>,
        ReactiveData<MotorVideobookColltionVH2VO2, AbsViewHolder2<MotorVideobookColltionVH2VO2>> {
    /**
     * The list may be null, so every reader must handle a missing list.
     */
    val imageList: List<BigImageVO2Impl>?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MotorVideobookColltionVH2VO2>?) {
        // A null holder is skipped.
        viewHolder?.setData(this)
    }
}

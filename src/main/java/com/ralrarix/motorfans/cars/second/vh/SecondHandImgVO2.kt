/*
 * Describes one image row item, a picture URL and count, with Impl holding fixed values.
 */
package com.ralrarix.motorfans.cars.second.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

interface SecondHandImgVO2 : DataSet.Data<SecondHandImgVO2, AbsViewHolder2<SecondHandImgVO2>> {

    class Impl(val pic: String, val picCnt: Int) : SecondHandImgVO2 {
        override fun picUrl(): String? = pic
        override fun picCnt(): Int = picCnt

    }

    fun picUrl(): String?
    fun picCnt(): Int

    /**
     * The item binds itself by passing this to the holder; a null holder means nothing happens.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<SecondHandImgVO2>?) {
        viewHolder?.setData(this)
    }

}

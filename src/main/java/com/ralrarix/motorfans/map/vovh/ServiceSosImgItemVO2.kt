/*
 * A picture entry for the list data set. It hands itself to its holder's setData, and Impl wraps
 * one address that may be null.
 */
package com.ralrarix.motorfans.map.vovh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** One picture of a service place on its detail page (ServiceSosDetailAct). */
interface ServiceSosImgItemVO2 : DataSet.Data<ServiceSosImgItemVO2, AbsViewHolder2<ServiceSosImgItemVO2>> {

    fun getImgUrl(): String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<ServiceSosImgItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val url: String?) : ServiceSosImgItemVO2 {
        override fun getImgUrl(): String? = url
    }
}

/*
 * Exposes a suggestion bean as a model line whose text joins its brand and model names.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.widget

import com.ralrarix.motorfans.api.forum.bean.AssociateKeywordBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/** A model suggested for the typed keyword (its brand and model). */
interface UserSearchMatchWordVO2 : DataSet.Data<UserSearchMatchWordVO2, AbsViewHolder2<UserSearchMatchWordVO2>> {
    /**
     * A null brandName or goodName is left out together with its space, e.g. only goodName "X"
     * gives "X".
     */
    val bean: AssociateKeywordBean

    /** "brand model". */
    fun displayName(): String = listOfNotNull(bean.brandName, bean.goodName).joinToString(" ")

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UserSearchMatchWordVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val bean: AssociateKeywordBean) : UserSearchMatchWordVO2
}

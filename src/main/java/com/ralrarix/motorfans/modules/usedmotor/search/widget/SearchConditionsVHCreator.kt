/*
 * Inflates the conditions row and, on each bind, hands its binding to the page. The row's content
 * comes from the page's decor call, not from the bound SearchConditionsVO2. With no interact the
 * row stays as inflated.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSearchConditionsBinding
import com.ralrarix.motorfans.databinding.AppVhSearchConditionsBindingImpl
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The conditions row (app_vh_search_conditions); each bind hands its binding to the interact. */
class SearchConditionsVHCreator(private val itemInteract: SearchConditionsItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SearchConditionsVO2, AppVhSearchConditionsBinding> {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_search_conditions, parent, false)
        val binding = AppVhSearchConditionsBindingImpl(null, root)
        return object : DataBindingViewHolder<SearchConditionsVO2, AppVhSearchConditionsBinding>(binding) {
            override fun setData(data: SearchConditionsVO2) {
                // Runs on every bind, including rebinds of a recycled holder, so decor may receive
                // the same binding more than once.
                itemInteract?.decor(getBinding())
            }
        }
    }
}

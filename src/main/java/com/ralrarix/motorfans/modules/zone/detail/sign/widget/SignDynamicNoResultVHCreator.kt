/*
 * Builds the empty-records row by inflating a fixed layout. Its holder binds no views and ignores
 * its data, so every such row looks the same.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Shows that the user has no sign-in records yet. */
class SignDynamicNoResultVHCreator : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SignDynamicNoResultVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sign_dynamic_no_result, parent, false)
        return object : AbsViewHolder2<SignDynamicNoResultVO2>(view) {
            override fun bindViews() {
            }

            // The data is ignored, null included.
            override fun setData(data: SignDynamicNoResultVO2?) {
            }
        }
    }
}

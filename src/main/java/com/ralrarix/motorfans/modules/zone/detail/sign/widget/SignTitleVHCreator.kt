/*
 * Builds the holder of a section title, whose whole item view is the title text.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** Shows a section title of the sign-in tab. */
class SignTitleVHCreator : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SignTitleVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sign_title, parent, false)
        return object : AbsViewHolder2<SignTitleVO2>(view) {
            override fun bindViews() {
            }

            // The cast needs the root of app_vh_sign_title to be a TextView, or binding throws
            // ClassCastException. A null row clears the text.
            override fun setData(data: SignTitleVO2?) {
                (itemView as TextView).text = data?.title
            }
        }
    }
}

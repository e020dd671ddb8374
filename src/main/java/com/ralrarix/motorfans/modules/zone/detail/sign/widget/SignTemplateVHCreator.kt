/*
 * Builds the holder of a recommended-target row. setData stores the SignTemplateVO2 and shows its
 * titleName, and the add button hands that stored row to itemInteract.onAddTask.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContext

/** Shows a recommended target with its add button, which goes to the interact. */
class SignTemplateVHCreator(
    private val itemInteract: SignTemplateItemInteract?,
    private val buryPointContext: BuryPointContext
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SignTemplateVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sign_template, parent, false)
        return object : AbsViewHolder2<SignTemplateVO2>(view) {
            private val name: TextView = view.findViewById(R.id.sign_template_name)
            private var mData: SignTemplateVO2? = null

            // Wired once per holder. The row is read at tap time, so a recycled holder needs no
            // rewiring, and a tap before any setData is ignored.
            init {
                view.findViewById<View>(R.id.sign_template_add).setOnClickListener {
                    mData?.let { itemInteract?.onAddTask(it) }
                }
            }

            override fun bindViews() {
            }

            override fun setData(data: SignTemplateVO2?) {
                mData = data
                // A null row clears the name.
                name.text = data?.titleName
            }
        }
    }
}

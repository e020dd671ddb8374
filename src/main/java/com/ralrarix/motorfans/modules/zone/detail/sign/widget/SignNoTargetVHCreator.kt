/*
 * Builds the holder of the no-target row, which carries no data and only forwards its add button
 * to itemInteract.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContext

/** Shows the no-target row; its add button goes to the interact. */
class SignNoTargetVHCreator(
    private val itemInteract: SignNoTargetItemInteract?,
    private val buryPointContext: BuryPointContext
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SignNoTargetVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sign_no_target, parent, false)
        // The listener is set once per created view and needs no bound row, since onClickAdd takes
        // no argument. A tap does nothing when itemInteract is null.
        view.findViewById<android.view.View>(R.id.sign_no_target_add).setOnClickListener { itemInteract?.onClickAdd() }
        return object : AbsViewHolder2<SignNoTargetVO2>(view) {
            override fun bindViews() {
            }

            /**
             * The row has nothing to draw, so binding ignores it.
             */
            override fun setData(data: SignNoTargetVO2?) {
            }
        }
    }
}

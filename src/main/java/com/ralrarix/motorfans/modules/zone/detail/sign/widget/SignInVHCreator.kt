/*
 * Builds the sign-in card's holder. The layout's views are looked up once per holder, and the
 * click listeners are wired in init. setData stores the bound SignInVO2 and redraws every field
 * from its SignEntity. Taps go to itemInteract with whichever row is bound when the tap happens.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContext

/**
 * Shows the sign-in card: the target's name, the count, the state button (signed or not) with its
 * spinner, the rules link and the moment link; each goes to the interact.
 */
class SignInVHCreator(
    private val itemInteract: SignInItemInteract?,
    private val buryPointContext: BuryPointContext
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<SignInVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_sign_in, parent, false)
        return object : AbsViewHolder2<SignInVO2>(view) {
            private val name: TextView = view.findViewById(R.id.sign_in_task)
            private val count: TextView = view.findViewById(R.id.sign_in_count)
            private val status: ImageView = view.findViewById(R.id.sign_in_status)
            private val loading: ImageView = view.findViewById(R.id.sign_in_loading)
            private val dynamic: TextView = view.findViewById(R.id.sign_in_dynamic)
            private var mData: SignInVO2? = null

            init {
                // Listeners read mData when tapped, so a recycled holder acts on its current row,
                // and taps before the first setData do nothing. The status icon is passed both as
                // anchorIv and as changeTarget.
                status.setOnClickListener { mData?.let { itemInteract?.startSignIn(it, status, status, loading) } }
                dynamic.setOnClickListener { mData?.let { itemInteract?.jumpDynamic(it) } }
                view.findViewById<View>(R.id.sign_in_rules).setOnClickListener { itemInteract?.startToH5() }
            }

            override fun bindViews() {
            }

            override fun setData(data: SignInVO2?) {
                mData = data
                val entity = data?.realData
                name.text = entity?.taskName
                // A null row still shows a count, formatted with 0.
                count.text = view.context.getString(R.string.sign_in_count, entity?.count ?: 0)
                // Only isCheck 1 counts as signed. Null or any other value shows the unsigned icon
                // and hides the moment link.
                val signed = entity?.isCheck == 1
                status.setImageResource(if (signed) R.drawable.icon_sign_y else R.drawable.icon_sign_n)
                dynamic.visibility = if (signed) View.VISIBLE else View.GONE
                // An essayId of null or 0 means there is no moment yet. So essayId 0 gives the
                // post-moment text, and essayId 42 gives the view-moment text.
                dynamic.setText(if (entity?.essayId?.takeIf { it != 0L } != null) R.string.sign_in_view_moment else R.string.sign_in_post_moment)
            }
        }
    }
}

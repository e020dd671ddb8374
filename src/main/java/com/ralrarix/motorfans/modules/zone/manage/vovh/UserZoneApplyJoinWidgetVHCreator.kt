/*
 * Builds the holder of a join-request row. setData keeps the UserZoneApplyJoinWidgetVO2 and
 * switches the row between its waiting form (refuse and approve buttons) and its decided form (a
 * state label). The avatar and both buttons forward the kept row to itemInteract.
 */
package com.ralrarix.motorfans.modules.zone.manage.vovh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * Row of a join request: avatar (opens the user), name, and refuse/approve buttons while the
 * request waits; once decided, the row says how.
 */
class UserZoneApplyJoinWidgetVHCreator(private val itemInteract: UserZoneApplyJoinWidgetItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_zone_apply_join, parent, false)
        return Holder(view, itemInteract)
    }

    /**
     * Private, since only createViewHolder builds it and callers see it only as IViewHolder.
     */
    private class Holder(itemView: View, private val itemInteract: UserZoneApplyJoinWidgetItemInteract?) :
        AbsViewHolder2<UserZoneApplyJoinWidgetVO2>(itemView) {

        private val avatar: ImageView = itemView.findViewById(R.id.zone_apply_avatar)
        private val name: TextView = itemView.findViewById(R.id.zone_apply_name)
        private val refuse: TextView = itemView.findViewById(R.id.zone_apply_refuse)
        private val approve: TextView = itemView.findViewById(R.id.zone_apply_approve)
        private val state: TextView = itemView.findViewById(R.id.zone_apply_state)
        private var data: UserZoneApplyJoinWidgetVO2? = null

        /**
         * Wired once per holder. Each listener reads data at tap time, so a recycled row acts on
         * the request it shows now, and taps before setData do nothing.
         */
        init {
            avatar.setOnClickListener { data?.let { itemInteract?.logocheck(it) } }
            refuse.setOnClickListener { data?.let { itemInteract?.kitemrefuse(it) } }
            approve.setOnClickListener { data?.let { itemInteract?.kitemrun(it) } }
        }

        override fun bindViews() {}

        override fun setData(data: UserZoneApplyJoinWidgetVO2) {
            this.data = data
            name.text = data.userName
            Glide.with(avatar).load(data.avatar).apply(RequestOptions.circleCropTransform()).into(avatar)
            // Only status 0 counts as waiting. The buttons and the label are toggled together, so
            // exactly one form is visible.
            val waiting = data.status == 0
            refuse.visibility = if (waiting) View.VISIBLE else View.GONE
            approve.visibility = if (waiting) View.VISIBLE else View.GONE
            state.visibility = if (waiting) View.GONE else View.VISIBLE
            // Set even while hidden. Any decided status other than 1 reads as refused, which
            // covers 2 and also an unknown value such as 3.
            state.setText(if (data.status == 1) R.string.zone_apply_approved else R.string.zone_apply_refused)
        }
    }
}

/*
 * Builds a manager cell's Holder. setData keeps the ZoneManagerVO2, writes its name and loads its
 * avatar. A tap tracks zone_manager_user_click with the user's id, then calls
 * itemInteract.onUserClicked with the same row.
 */
package com.ralrarix.motorfans.modules.zone.manage.manager.widget

import android.util.Pair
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
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContext

/** A manager's cell: round avatar over the name; a tap goes to the interact (tracked on bp). */
class ZoneManagerVHCreator(private val itemInteract: ZoneManagerItemInteract?,
                           private val bp: BuryPointContext?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_zone_manager, parent, false), itemInteract, bp)

    /**
     * Public because ZoneManagerVO2 names it as its holder type.
     */
    class Holder(itemView: View, private val itemInteract: ZoneManagerItemInteract?,
                 private val bp: BuryPointContext?) : AbsViewHolder2<ZoneManagerVO2>(itemView) {
        private val avatar: ImageView = itemView.findViewById(R.id.zone_manager_avatar)
        private val name: TextView = itemView.findViewById(R.id.zone_manager_name)
        private var data: ZoneManagerVO2? = null

        // Wired once per holder. data is read when tapped, so a recycled cell reports the member
        // it shows now, and taps before setData are ignored.
        init {
            itemView.setOnClickListener {
                data?.let {
                    // The id goes as a string under the key uid, so userId 7 is sent as "7".
                    bp?.track(BuryPoint.normal("zone_manager_user_click"), Pair("uid", it.userId.toString()))
                    itemInteract?.onUserClicked(it)
                }
            }
        }

        override fun bindViews() {}

        override fun setData(data: ZoneManagerVO2) {
            this.data = data
            name.text = data.userName
            // Glide with the ImageView replaces any earlier request into that view, so a recycled
            // cell never shows the previous avatar. circleCropTransform makes the avatar round.
            Glide.with(avatar).load(data.avatarUrl).apply(RequestOptions.circleCropTransform()).into(avatar)
        }
    }
}

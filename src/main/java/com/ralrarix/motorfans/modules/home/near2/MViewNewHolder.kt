/*
 * Binds one nearby-user item into a row view: the gender view gets the gender, as text, with the
 * avatar, and the icon's visibility follows the item's isRegionalKnight flag.
 */
package com.ralrarix.motorfans.modules.home.near2

import android.view.View
import android.widget.ImageView
import com.fenrovio.base.ui.EmittingView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.MotorGenderView
import com.ralrarix.motorfans.modules.global.binding.setVisible
import com.ralrarix.motorfans.modules.home.moment.topic.widget.vh.NearByUserItemVO2

internal class MViewNewHolder(itemView: View, marginNext: Int, val op: Int)
    : EmittingView.ViewHolder(itemView, marginNext) {

    private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

    private val genderView: MotorGenderView = itemView.findViewById(R.id.iv_left)

    fun setData(data: NearByUserItemVO2) {
        // The gender value is converted with toString because setData takes it as a String.
        genderView.setData(data.gender.toString(),data.avatar)
        setVisible(iconView,data.isRegionalKnight)
    }

    override fun toString(): String {
        // Reports op together with marginNext, which is passed to the base holder.
        return "MViewHolder(op=$op,nextm:$marginNext)"
    }
}

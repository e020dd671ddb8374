package com.ralrarix.motorfans.modules.agency

import android.content.Context
import com.ralrarix.motorfans.cars.adapter.MotorAgencyVO2
import com.ralrarix.motorfans.map.detail.sos.ServiceSosDetailAct
import com.ralrarix.motorfans.modules.agency.detail.AgencyDetailActivity

/** What the dealer lists share. */
class Helper {
    companion object {
        /** The shop kind of a motor dealer (StoreListActivity and the map's dealer tab decide by it too). */
        private const val DEALER_TYPE = 2

        /**
         * A dealer row was tapped: a shop that sells motors (kind 2) opens the dealer page, any
         * other shop (repair, rescue...) its service page. [from] names the list it was tapped in.
         */
        fun notifyAgencyItemClick(context: Context, vo: MotorAgencyVO2, from: String) {
            val shopId = vo.shopId.toString()
            if (vo.types.orEmpty().any { it.typeId == DEALER_TYPE }) {
                AgencyDetailActivity.actionStart(context, shopId, from)
            } else {
                ServiceSosDetailAct.actionStart(context, shopId)
            }
        }
    }
}

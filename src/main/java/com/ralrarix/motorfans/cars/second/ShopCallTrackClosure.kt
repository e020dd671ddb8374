/*
 * Logs a shop-call tracking event with the activity's goodId and the agency's shopId each time it
 * is invoked, ignoring the passed arguments.
 */
package com.ralrarix.motorfans.cars.second

import android.util.Pair

import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.domain.Closure
import com.ralrarix.motorfans.modules.log.MotorLogManager

internal class ShopCallTrackClosure(
        private val agency: Agency,
        private val activity: SecondHandDetailActivity) : Closure {

    override fun invoke(vararg args: Any?) {
        MotorLogManager.track("A_40251001361",
                Pair.create("id", activity.goodId),
                Pair.create("shopid", agency.shopId.toString())
        )
    }
}

package com.ralrarix.motorfans.modules.usedmotor.order

import android.content.Context
import com.sankuai.waimai.router.common.DefaultUriRequest

/**
 * The starter of a used motorcycle's order page, which the app opens by its route
 * "/common/orderDetail" with the order number (as MineUsedMotorActivity does); the page itself is
 * not in the tree.
 */
object UsedMotorOrderDetailActivity {
    @JvmStatic
    fun startFromOrderNum(context: Context, orderNum: String) {
        DefaultUriRequest(context, "/common/orderDetail")
                .putExtra("orderNum", orderNum)
                .start()
    }
}

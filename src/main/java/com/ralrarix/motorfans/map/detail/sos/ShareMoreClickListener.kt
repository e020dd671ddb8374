/*
 * Handles the shop page's "more" button: once the Agency is loaded, it builds a share link from
 * the shop id and wraps it with the name, address and logo in More's share config, along with the
 * share tracking events. It then adds a report action that logs a click and opens the store
 * correction web page, and shows the sheet. If the agency has not loaded yet, a click does
 * nothing.
 */
package com.ralrarix.motorfans.map.detail.sos

import android.text.TextUtils
import android.util.Pair
import android.view.View
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.common.ui.share.MoreEvent
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.log.MotorLogManager

internal class ShareMoreClickListener(private val act: ServiceSosDetailAct) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The link is built from a fixed host, "/dealer/", the shop id and a fixed query, so shop
        // id 42 ends in "/dealer/42?type=shopDetail&share=true".
        act.agency?.let { agency ->
            val link = TextUtils.concat("https://wap.storefront.example", "/dealer/",
                    agency.shopId.toString(), "?type=shopDetail&share=true")

            val more = More.of(More.ShareConfig(agency.shopName, agency.getAddress(),
                    agency.logo, link.toString(), "shop_detail", agency.shopId),
                    MoreEvent("A_400710124",
                            "A_400710125",
                            Pair.create("reality_type", "shop"),
                            Pair.create("reality_id", agency.shopId.toString() + ""),
                            Pair.create("pageId", "P_30433"),
                            Pair.create("id", agency.shopId.toString())))

            // The extra action uses the activity's context, which stays valid while the sheet is
            // shown from that activity.
            val alertAction = More.ActionConfig(R.drawable.store_baocuo, "商家报错", object : More.ActionClickListener {
                override fun onClick() {
                    MotorLogManager.track("A_30433002502", Pair.create("shop_id", agency.shopId.toString()))
                    WebActivityStarter.startStoreCorrect(act.context, agency.getShopId().toString())
                }

            })

            more.addAction(alertAction)

            more.show(act.context)
        }
    }
}

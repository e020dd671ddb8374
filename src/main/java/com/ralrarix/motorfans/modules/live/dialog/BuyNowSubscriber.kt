package com.ralrarix.motorfans.modules.live.dialog

import android.app.Dialog
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.live.vh.LiveGoodsItemVO2

/**
 * The answer to buying a good of the live room at once (MallApi.receiveCouponBuyNow): its payment
 * page opens and the buying step goes on (LiveOpenSkuDialogManager.goBuy); a failure shows the
 * server's message.
 */
class BuyNowSubscriber(private val vo: LiveGoodsItemVO2, private val dialog: Dialog) : CommonRetrofitSubscriber<String>() {

    override fun onSuccess(data: String?) {
        WebActivityStarter.startNormal(dialog.context, data, vo.item.goodsName)
        LiveOpenSkuDialogManager.goBuy()
    }
}

package com.ralrarix.motorfans.modules.mall.shopping

import android.content.Context
import com.fenrovio.libcustomerservice.CusServiceManager
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail

/** Talks to the shop's customer service about a good. */
class ShoppingCartManager {

    /** Opens the customer-service chat with the good (page, name, picture, price) as its card. */
    fun sendMallServiceMessage(url: String, goodsName: String?, picture: String?, price: String?, context: Context?) {
        val source = ConsultSource(url, goodsName, "")
        source.productDetail = ProductDetail.Builder()
                .setTitle(goodsName)
                .setDesc("")
                .setUrl(url)
                .setPicture(picture)
                .setNote(price)
                .setShow(1)
                .build()
        CusServiceManager.openMotorChatActivity(context, source)
    }

    /** Opens the customer-service chat with no good as its card. */
    fun sendMallServiceMessage(context: Context?) {
        CusServiceManager.openMotorChatActivity(context, ConsultSource("", null, ""))
    }
}

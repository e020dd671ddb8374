package com.ralrarix.motorfans.modules.mall.detail

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean

/** Tells that the good, bought from the live room, pays back energy at the live room's multiple. */
class MallLiveHintDialog(private val context: Context, private val bean: GoodDetailBean) {

    fun show() {
        val scale = bean.doubleLiveReturnEnergyScale()
        val text = if (scale == Math.floor(scale)) scale.toLong().toString() else scale.toString()
        AlertDialog.Builder(context)
                .setTitle("直播间专享")
                .setMessage("从直播间购买「${bean.goodsName ?: ""}」，确认收货后返还${text}倍能量。")
                .setPositiveButton("我知道了", null)
                .show()
    }
}

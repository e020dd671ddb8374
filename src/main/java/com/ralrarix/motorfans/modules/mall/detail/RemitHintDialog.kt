package com.ralrarix.motorfans.modules.mall.detail

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Tells how the shop's subsidy is paid: into the wallet after the order is confirmed. */
class RemitHintDialog(private val context: Context) {

    fun showDialog() {
        AlertDialog.Builder(context)
                .setTitle("补贴说明")
                .setMessage("通过本应用跳转下单并确认收货16天后，补贴金额将发放至你的钱包，可提现至支付宝。")
                .setPositiveButton("我知道了", null)
                .show()
    }
}

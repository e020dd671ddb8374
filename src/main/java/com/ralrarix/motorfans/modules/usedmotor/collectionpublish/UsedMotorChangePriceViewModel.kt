package com.ralrarix.motorfans.modules.usedmotor.collectionpublish

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.R

/**
 * The "change the price" dialog of a used motorcycle: it shows what the seller paid, takes the new
 * asking price (yuan, above 0) and hands it to onConfirm with the dialog (the caller closes it once
 * the server took the price). Cancelling runs onCancel. The dialog goes with its page.
 */
class UsedMotorChangePriceViewModel(
    private val data: IData,
    private val contextSupplier: () -> Context,
    private val ownerSupplier: () -> LifecycleOwner,
    private val onCancel: () -> Unit,
    private val onConfirm: (IData, Int, Dialog) -> Unit
) {

    /** What the dialog is about: the price the seller bought the motorcycle at (yuan, 0: unknown). */
    interface IData {
        fun getBuyPrice(): Int
    }

    fun emitShowDialog() {
        val context = contextSupplier()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(R.layout.app_dialog_used_motor_change_price, null, false)
        dialog.setContentView(view)
        val buyPrice = view.findViewById<TextView>(R.id.um_change_price_buy)
        val input = view.findViewById<EditText>(R.id.um_change_price_input)
        buyPrice.text = data.getBuyPrice().takeIf { it > 0 }
            ?.let { context.getString(R.string.um_change_price_buy, it) } ?: ""
        view.findViewById<TextView>(R.id.um_change_price_cancel).setOnClickListener {
            onCancel()
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.um_change_price_confirm).setOnClickListener {
            val price = input.text.toString().trim().toIntOrNull()
            if (price == null || price <= 0) {
                CenterToast.showToast(context.getString(R.string.um_change_price_invalid))
            } else {
                onConfirm(data, price, dialog)
            }
        }
        val owner = ownerSupplier()
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (dialog.isShowing) dialog.dismiss()
                }
            }
        })
        dialog.show()
    }
}

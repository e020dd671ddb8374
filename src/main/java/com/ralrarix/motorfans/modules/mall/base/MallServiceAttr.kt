package com.ralrarix.motorfans.modules.mall.base

import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R

/** The customer-service entry of the shop's pages. */
object MallServiceAttr {

    /** Makes the first button of a good's bottom bar the customer-service button (icon and label). */
    fun attachDetail(icon: ImageView?, text: TextView?) {
        icon?.setImageResource(R.drawable.mall_service)
        text?.setText(R.string.mall_service)
    }
}

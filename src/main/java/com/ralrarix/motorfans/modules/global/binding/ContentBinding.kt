package com.ralrarix.motorfans.modules.global.binding

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout

/**
 * Fills [flexbox] with one chip per item of [list] (its text: toString()) (none when the list is null or empty): text in
 * [textColorRes] at [textSizeSp] sp on a [bgColorRes] background with [radiusDp] dp corners.
 */
fun flexboxBinding(flexbox: FlexboxLayout, list: List<*>?, textColorRes: Int, textSizeSp: Float, bgColorRes: Int, radiusDp: Int) {
    flexbox.removeAllViews()
    val context = flexbox.context
    val textColor = ContextCompat.getColor(context, textColorRes)
    val bgColor = ContextCompat.getColor(context, bgColorRes)
    val gap = ViewBindingJava.dp2px(4)
    list.orEmpty().mapNotNull { it?.toString() }.filter { it.isNotEmpty() }.forEach { text ->
        val chip = TextView(context).apply {
            this.text = text
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            setPadding(gap, gap / 2, gap, gap / 2)
            background = GradientDrawable().apply {
                setColor(bgColor)
                cornerRadius = ViewBindingJava.dp2px(radiusDp).toFloat()
            }
        }
        val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        params.rightMargin = gap
        flexbox.addView(chip, params)
    }
}

/** Shows [price] in [textView], or [missingHint] when there is no price. */
fun priceBinding(textView: TextView, price: String?, missingHint: String) {
    textView.text = if (price.isNullOrBlank()) missingHint else price
}

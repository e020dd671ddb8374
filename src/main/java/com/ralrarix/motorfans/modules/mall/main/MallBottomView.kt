/*
 * A four-tab bottom bar for the mall screen. It inflates its own layout into itself and reports
 * each tab tap to a callback as a position from 0 to 3. Highlighting goes through select, which
 * first resets all four tabs to their normal icon and color and then marks the chosen one. A tap
 * does not move the highlight by itself; the callback's owner must call select.
 */
package com.ralrarix.motorfans.modules.mall.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarix.motorfans.R
import kotlinx.android.synthetic.main.view_mall_bottom.view.*
import kotlin.jvm.JvmOverloads

class MallBottomView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the tapped tab's position. While it is null, taps do nothing.
     */
    var mallBottomClickCallBack: ((Int) -> Unit)? = null

    /**
     * Holds the last index passed to select, even one outside 0–3.
     */
    var selectedIndex = 0

    private fun setupClickListeners() {
        vMallFirstLL.setOnClickListener { mallBottomClickCallBack?.invoke(0) }
        vMallSecondLL.setOnClickListener { mallBottomClickCallBack?.invoke(1) }
        vMallThirdLL.setOnClickListener { mallBottomClickCallBack?.invoke(2) }
        vMallFourthLL.setOnClickListener { mallBottomClickCallBack?.invoke(3) }
    }

    /**
     * Android calls this only after inflation from XML, so a bar built purely in code gets no
     * listeners and no initial highlight.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupClickListeners()
        select(0)
    }

    /**
     * An index outside 0–3 leaves every tab normal: select(4) resets all four and highlights none.
     */
    fun select(index: Int) {
        selectedIndex = index
        resetTabStyles()
        when (index) {
            0 -> {
                vMallFirstIV.setImageResource(R.drawable.mall_bottom_select_1)
                vMallFirstTV.setTextColor(context.resources.getColor(R.color.cff3c08))
            }
            1 -> {
                vMallSecondIV.setImageResource(R.drawable.mall_bottom_select_2)
                vMallSecondTV.setTextColor(context.resources.getColor(R.color.cff3c08))
            }
            2 -> {
                vMallThirdIV.setImageResource(R.drawable.mall_bottom_select_3)
                vMallThirdTV.setTextColor(context.resources.getColor(R.color.cff3c08))
            }
            3 -> {
                vMallFourthIV.setImageResource(R.drawable.mall_bottom_select_4)
                vMallFourthTV.setTextColor(context.resources.getColor(R.color.cff3c08))
            }
        }
    }

    private fun resetTabStyles() {
        vMallFirstIV.setImageResource(R.drawable.mall_bottom_normal_1)
        vMallSecondIV.setImageResource(R.drawable.mall_bottom_normal_2)
        vMallThirdIV.setImageResource(R.drawable.mall_bottom_normal_3)
        vMallFourthIV.setImageResource(R.drawable.mall_bottom_normal_4)
        vMallFirstTV.setTextColor(context.resources.getColor(R.color.c111e36_cdddddd))
        vMallSecondTV.setTextColor(context.resources.getColor(R.color.c111e36_cdddddd))
        vMallThirdTV.setTextColor(context.resources.getColor(R.color.c111e36_cdddddd))
        vMallFourthTV.setTextColor(context.resources.getColor(R.color.c111e36_cdddddd))
    }

    /**
     * This runs during construction, before onFinishInflate, so the tab views exist when listeners
     * are attached. Passing true makes the layout's views children of this FrameLayout.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_mall_bottom, this, true)
}

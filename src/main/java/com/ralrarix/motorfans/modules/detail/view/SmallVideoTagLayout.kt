/*
 * A LinearLayout that inflates the small-video tag layout into itself through data binding at
 * construction and exposes the binding.
 */
package com.ralrarix.motorfans.modules.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.databinding.LinearlayoutSmallVideoTagBinding

class SmallVideoTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    val binding: LinearlayoutSmallVideoTagBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.linearlayout_small_video_tag, this, true)

    fun initData(value: Int? = 0, selected: Boolean, onClickListener: View.OnClickListener) {
    }
}

/*
 * Two-button image radio group. Tapping either button swaps the selected and unselected drawables
 * and records 1 or 2 in selectIndex. notifyChanged sets the same state from a string value.
 */
package com.ralrarix.motorfans.cars.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralrarix.motorfans.R
import kotlinx.android.synthetic.main.view_sex_select.view.*

/**
 * 性别选择 UI
 */
class UserSexSelectView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    // 1 means vMainRadioBtn is selected and 2 means vWomanRadioBtn is selected; the value is 1
    // before any input.
    var selectIndex: Int = 1

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sex_select, this, true)
        bindRadioListeners()
    }

    private fun bindRadioListeners() {
        vMainRadioBtn.setOnClickListener {
            vMainRadioBtn.setImageResource(R.drawable.owner_options)
            vWomanRadioBtn.setImageResource(R.drawable.owner_no_options)
            selectIndex = 1
        }

        vWomanRadioBtn.setOnClickListener {
            vWomanRadioBtn.setImageResource(R.drawable.owner_options)
            vMainRadioBtn.setImageResource(R.drawable.owner_no_options)
            selectIndex = 2
        }
    }

    fun notifyChanged(sex: String?) {
        // Null or empty gives 1, and "2" gives 2; a non-numeric string makes toInt throw
        // NumberFormatException.
        selectIndex = if (sex.isNullOrEmpty()) 1 else sex.toInt()

        // Any value other than 1, such as 2 or 5, shows the second button as selected, while
        // selectIndex keeps that value unchanged.
        selectIndex.takeIf { it == 1 }?.also {
            vMainRadioBtn.setImageResource(R.drawable.owner_options)
            vWomanRadioBtn.setImageResource(R.drawable.owner_no_options)
        } ?: run {
            vMainRadioBtn.setImageResource(R.drawable.owner_no_options)
            vWomanRadioBtn.setImageResource(R.drawable.owner_options)
        }
    }
}

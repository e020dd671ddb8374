/*
 * Adds a styled 元 suffix to a string.
 */
package com.ralrarix.motorfans.modules.mine.index.widget

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

internal fun String.formatWithYuanSuffix(): CharSequence {
    return SpannableStringBuilder().append(this).append(SpannableString("元").apply {
        // Span range 0..1 covers only the 元 character, so "12.5" keeps its own style.
        setSpan(StyleSpan(Typeface.NORMAL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(RelativeSizeSpan(0.65f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    })
}

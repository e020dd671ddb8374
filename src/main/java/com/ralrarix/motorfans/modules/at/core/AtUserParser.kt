package com.ralrarix.motorfans.modules.at.core

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity

/** Colour of a mentioned user's name in a text. */
private const val MENTION_COLOR = "#4A90E2"

/**
 * The text with each mentioned user ("@name" at [HighlightPositionVO.start] until
 * [HighlightPositionVO.end]) coloured; a tap on a mention opens that user's page (when the text view
 * lets links be clicked). Mentions that lie outside the text are skipped. [style] is the display
 * style the caller's card uses (1: a card of a list).
 */
fun parse(style: Int, text: CharSequence?, mentions: List<HighlightPositionVO>?): CharSequence {
    if (text == null) return ""
    if (mentions.isNullOrEmpty()) return text
    val spannable = SpannableString(text)
    val color = Color.parseColor(MENTION_COLOR)
    for (mention in mentions) {
        if (mention.start < 0 || mention.end > text.length || mention.start >= mention.end) continue
        val uid = mention.uid
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (uid > 0) UserBio2Activity.startActivity(widget.context, uid)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, mention.start, mention.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

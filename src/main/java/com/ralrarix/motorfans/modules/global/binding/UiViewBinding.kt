package com.ralrarix.motorfans.modules.global.binding

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import osp.leobert.android.tracker.BuryPointContext

/**
 * The layouts' click binding (bp is a BuryPointContext or null): reports pointKey through bp, then
 * calls the listener; as the BuryPointContext one in ViewBinding.kt.
 */
fun setClickedWithTrack2(view: View, listener: View.OnClickListener?, bp: Any?, pointKey: String?, position: Int?) {
    setClickedWithTrack2(view, listener, bp as? BuryPointContext, pointKey, position)
}

/** The layouts' coloured background (isCircle is a Boolean or null); as the one in ViewBinding.kt. */
fun setSimpleColoredShapeBackground(view: View, @ColorRes colorRes: Int, cornersDp: List<Int>?, isCircle: Any?) {
    setSimpleColoredShapeBackground(view, colorRes, cornersDp, isCircle as? Boolean)
}

/** Puts the cursor after the text when the field gets focus (index 1), or at the start (0). */
fun smartIndex(editText: EditText, index: Int) {
    editText.setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus) (v as EditText).setSelection(if (index == 0) 0 else v.text?.length ?: 0)
    }
}

fun setMinHeight(view: View, minHeight: Int) {
    view.minimumHeight = minHeight
}

/** Shows the text with its links (spans) tappable. */
fun link(textView: TextView, text: CharSequence?) {
    textView.text = text
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/** Keeps the text of the view following the live text. */
fun adaptText(textView: TextView, lifecycleOwner: LifecycleOwner?, text: LiveData<String>?) {
    if (lifecycleOwner == null || text == null) {
        textView.text = text?.value
        return
    }
    text.observe(lifecycleOwner) { textView.text = it }
}

/** Keeps the view enabled as the live flag says. */
fun adaptBtnState(view: View, lifecycleOwner: LifecycleOwner?, enabled: LiveData<Boolean>?) {
    if (lifecycleOwner == null || enabled == null) {
        view.isEnabled = enabled?.value == true
        return
    }
    enabled.observe(lifecycleOwner) { view.isEnabled = it == true }
}

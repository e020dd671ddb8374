/*
 * An EditText that takes only up to eight digits and tells one listener after each edit.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The invoice number input of the publish form: up to 8 digits. */
class InvoiceNumberInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatEditText(context, attrs) {

    /**
     * Null until set; a later call replaces the earlier listener.
     */
    private var onContentChanged: ((InvoiceNumberInputView) -> Unit)? = null

    /** The digits typed so far. */
    val fullNum: String? get() = text?.toString()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Replaces any filters given by XML attributes; typed or pasted text past eight characters
        // is cut off.
        filters = arrayOf(InputFilter.LengthFilter(8))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires after every change, setText included. It passes the view so the caller can
                // read fullNum, which may still be shorter than eight digits.
                onContentChanged?.invoke(this@InvoiceNumberInputView)
            }
        })
    }

    fun setOnContentChangedListener(listener: (InvoiceNumberInputView) -> Unit) {
        onContentChanged = listener
    }
}

/*
 * Builds a horizontal plate-number entry from a tappable province label and two capitalising,
 * length-capped text fields, and exposes their texts as properties and a completeness check.
 * Tapping the province opens a dialog list or, when the page gave a container, a grid of
 * abbreviations added to that container. Picking one closes the grid through the Presenter, sets
 * the label, notifies the listener and moves focus to the city field. The keyboard field is the
 * state shared by showKeyboard and Presenter.onBackPressed: non-null means a grid is attached.
 * Edits in either text field, including those made by setData, fire the content-changed listener.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish.widget

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The plate number input of the publish form: the province (picked on a keyboard of the province
 * abbreviations, shown in the page's keyboard container), the city letter and the rest of the
 * number, e.g. 粤 B 12345.
 */
class LicensePlateInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    /**
     * The province is a plain TextView, not an EditText, so only the keyboard or setData can set
     * it. Its 36 dp minimum width is scaled by screen density, e.g. 36 × 3.0 = 108 px.
     */
    private val provinceView = TextView(context).apply {
        gravity = Gravity.CENTER
        hint = "省"
        minWidth = (36 * resources.displayMetrics.density).toInt()
    }
    /**
     * The city field takes one character and the number field at most six. AllCaps runs before
     * LengthFilter, so typed lowercase letters become capitals.
     */
    private val cityView = input("A", 1)
    private val numberView = input("12345", 6)
    private var keyboardContainer: FrameLayout? = null
    private var keyboard: GridLayout? = null
    /**
     * Null until setOnContentChangedListener is called, and every call site checks for null, so
     * edits made before then notify no one.
     */
    private var onContentChanged: ((LicensePlateInputView) -> Unit)? = null
    /**
     * Presenter is an inner class, so it reads and clears this view's keyboard field.
     */
    private val presenter = Presenter()

    val licenseProvince: String get() = provinceView.text.toString()
    val licenseCityLetter: String get() = cityView.text.toString()
    val licenseWithOutCity: String get() = numberView.text.toString()
    /**
     * The parts are joined without separators, e.g. "粤" + "B" + "12345" gives "粤B12345".
     */
    val fullLicense: String get() = licenseProvince + licenseCityLetter + licenseWithOutCity

    init {
        orientation = HORIZONTAL
        addView(provinceView)
        addView(cityView)
        // Zero width with weight 1 lets the number field take whatever width the province and city
        // views leave.
        addView(numberView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        provinceView.setOnClickListener { showKeyboard() }
    }

    private fun input(hint: String, length: Int) = EditText(context).apply {
        this.hint = hint
        setSingleLine()
        filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(length))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires after every change, including programmatic setText.
                onContentChanged?.invoke(this@LicensePlateInputView)
            }
        })
    }

    /** A province, a city letter and 5 or 6 letters or digits. */
    fun hasComplete(): Boolean = licenseProvince.length == 1 &&
            licenseCityLetter.matches(Regex("[A-Z]")) && licenseWithOutCity.matches(Regex("[A-Z0-9]{5,6}"))

    fun setOnContentChangedListener(listener: (LicensePlateInputView) -> Unit) {
        onContentChanged = listener
    }

    /** Where the province keyboard shows; without one it shows in a dialog. */
    fun setKeyboardContainerView(container: FrameLayout?) {
        keyboardContainer = container
    }

    /**
     * The input filters also apply to setText, so the number keeps at most six characters and
     * letters are capitalised. Setting the province label fires no watcher.
     */
    fun setData(province: String, city: String, number: String) {
        provinceView.text = province
        cityView.setText(city)
        numberView.setText(number)
    }

    fun getPresenter(): Presenter = presenter

    /**
     * Closes the grid first; in dialog mode keyboard is null, so this does nothing. The listener
     * is called explicitly because a TextView change fires no watcher.
     */
    private fun pickProvince(province: String) {
        presenter.onBackPressed()
        provinceView.text = province
        onContentChanged?.invoke(this)
        cityView.requestFocus()
    }

    private fun showKeyboard() {
        val container = keyboardContainer
        // With no container the abbreviations show as a dialog list. The chosen index maps
        // straight back into PROVINCES.
        if (container == null) {
            AlertDialog.Builder(context).setItems(PROVINCES.map { it.toString() }.toTypedArray()) { _, which ->
                pickProvince(PROVINCES[which].toString())
            }.show()
            return
        }
        // A second tap while the grid is attached returns at once, so the container never holds
        // two grids.
        if (keyboard != null) return
        keyboard = GridLayout(context).apply {
            // Each character of PROVINCES becomes one cell. 31 characters fill four rows of 8, the
            // last row holding seven.
            columnCount = 8
            setBackgroundColor(0xFFE0E0E0.toInt())
            PROVINCES.forEach { p ->
                addView(TextView(context).apply {
                    text = p.toString()
                    textSize = 18f
                    gravity = Gravity.CENTER
                    val pad = (10 * resources.displayMetrics.density).toInt()
                    setPadding(pad, pad, pad, pad)
                    setOnClickListener { pickProvince(p.toString()) }
                })
            }
        }
        // Full width and pinned to the bottom of the page's FrameLayout, added last so it is drawn
        // over the container's other children.
        container.addView(keyboard, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    inner class Presenter {
        /** Closes the province keyboard if it shows (true: the back press is used up). */
        fun onBackPressed(): Boolean {
            // A null keyboard means nothing is shown, so the back press is left to the caller.
            // Detaching the grid and clearing the field lets the next showKeyboard build a new
            // one.
            val shown = keyboard ?: return false
            (shown.parent as? FrameLayout)?.removeView(shown)
            keyboard = null
            return true
        }
    }

    companion object {
        /**
         * One character per abbreviation; the order sets both the dialog index and the grid
         * position.
         */
        private const val PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼"
    }
}

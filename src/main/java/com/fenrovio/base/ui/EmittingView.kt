package com.fenrovio.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row that shows the views of its holders one after the other, each holder's view kept
 * marginNext pixels (negative to overlap) from the next one.
 */
open class EmittingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Holds one item view and its gap to the next item. */
    abstract class ViewHolder(val itemView: View, val marginNext: Int) {

        protected fun setVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}

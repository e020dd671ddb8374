/*
 * Long-click handler that returns false for every long press, whatever the view or position it
 * receives.
 */
package com.ralrarix.motorfans.search.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.ui.framework.SimpleOnItemTouchListener

object NoLongClickListener : SimpleOnItemTouchListener.OnItemLongClickListener{
    override fun onItemLongClick(recyclerView: RecyclerView?, view: View?, position: Int): Boolean {
        return false
    }
}

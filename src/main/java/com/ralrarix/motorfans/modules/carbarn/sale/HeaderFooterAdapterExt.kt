package com.ralrarix.motorfans.modules.carbarn.sale

import androidx.recyclerview.widget.RecyclerView
import com.zenderen.base.HeaderFooterAdapter

/**
 * A [HeaderFooterAdapter] that lets its owner set the grid's span sizes ([makeFullSpanExt]) each
 * time it is attached to a list, i.e. once the list has its layout manager.
 */
abstract class HeaderFooterAdapterExt(adapter: RecyclerView.Adapter<*>) :
        HeaderFooterAdapter<RecyclerView.Adapter<*>>(adapter) {

    abstract fun makeFullSpanExt()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        makeFullSpanExt()
    }
}

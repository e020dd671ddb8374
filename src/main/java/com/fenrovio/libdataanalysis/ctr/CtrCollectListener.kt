package com.fenrovio.libdataanalysis.ctr

import androidx.recyclerview.widget.RecyclerView

/** Hands CtrRecyclerPresenter the list items at the visible positions (both ends included). */
interface CtrCollectListener {
    fun collect(recyclerView: RecyclerView, firstPosition: Int, lastPosition: Int): List<Any?>
}

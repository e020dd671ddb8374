package com.ralrarix.motorfans.modules.usedmotor.search.widget

import android.view.ViewGroup
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** "历史搜索" with "清空", and the searched keywords as chips; a tap searches the keyword again. */
class UmSearchHistoriesVHCreator(private val onKeywordClick: (String) -> Unit,
                                 private val onClearClick: () -> Unit) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> =
            UmSearchKeywordsHolder.create<UmSearchHistoriesVO2>(parent, "历史搜索", onKeywordClick, onClearClick) { it.keywords() }
}

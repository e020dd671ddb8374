package com.ralrarix.motorfans.modules.usedmotor.search.hotscree

import android.view.ViewGroup
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UmSearchKeywordsHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** "热门搜索" and the hot keywords as chips; a tap searches the keyword. */
class SearchHotListVHCreator(private val onKeywordClick: (String) -> Unit) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> =
            UmSearchKeywordsHolder.create<SearchHotListVO2>(parent, "热门搜索", onKeywordClick, null) { it.keywords() }
}

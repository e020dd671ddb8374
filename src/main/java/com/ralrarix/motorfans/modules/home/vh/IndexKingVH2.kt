/*
 * Binds the shortcut grid cell of the home list: a nested RecyclerView, five columns wide, whose
 * adapter reads this holder's own item list. The Creator inflates the cell and hands the same
 * click callback to every IndexKingItemVH. The inner adapter is built once in init and reused on
 * every bind, and setData refills the shared list and tells it to redraw.
 */
package com.ralrarix.motorfans.modules.home.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.home.top.IndexKingItemVH
import com.ralrarix.motorfans.modules.home.top.entity.HomeTopItem
import com.ralrarix.motorfans.modules.home.vo.IndexTopicKingVoImpl
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * The "king kong" grid of shortcuts (IndexTopicKingVoImpl): five to a row.
 */
class IndexKingVH2(itemView: View, private val onItemClick: ((HomeTopItem) -> Unit)?) : AbsViewHolder2<IndexTopicKingVoImpl>(itemView) {

    @BindView(R.id.home_nav_rv)
    lateinit var vRecyclerView: RecyclerView

    /**
     * The inner adapter reads this list when it binds. setData replaces its contents, not the
     * reference, so the adapter keeps seeing the current items.
     */
    private val items = mutableListOf<HomeTopItem>()

    init {
        // Binding must come first, because vRecyclerView is lateinit and the lines below would
        // throw while it is unset.
        ButterKnife.bind(this, itemView)
        vRecyclerView.layoutManager = GridLayoutManager(itemView.context, SPAN_COUNT)
        // Turned off so the grid does not run its own nested scrolling inside the outer feed list.
        vRecyclerView.isNestedScrollingEnabled = false
        vRecyclerView.adapter = object : RecyclerView.Adapter<IndexKingItemVH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexKingItemVH =
                    IndexKingItemVH(LayoutInflater.from(parent.context)
                            .inflate(R.layout.app_vh_index_king_item, parent, false), onItemClick)

            override fun onBindViewHolder(holder: IndexKingItemVH, position: Int) {
                holder.setData(items[position])
            }

            override fun getItemCount(): Int = items.size
        }
    }

    override fun setData(data: IndexTopicKingVoImpl) {
        items.clear()
        items.addAll(data.items)
        // A full refresh, since the new list may differ in length and order. With zero items the
        // grid shows nothing.
        vRecyclerView.adapter?.notifyDataSetChanged()
    }

    class Creator(private val onItemClick: ((HomeTopItem) -> Unit)?) : ViewHolderCreator() {
        override fun createViewHolder(parent: ViewGroup): IndexKingVH2 =
                IndexKingVH2(LayoutInflater.from(parent.context)
                        .inflate(R.layout.app_vh_index_king, parent, false), onItemClick)
    }

    companion object {
        const val SPAN_COUNT = 5
    }
}

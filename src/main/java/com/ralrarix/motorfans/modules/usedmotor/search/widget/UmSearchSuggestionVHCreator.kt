/*
 * One generic creator serves each kind of suggestion. The kind label and the click handler are
 * fixed per creator, and nameOf turns the bound item into its line text. The holder keeps the last
 * bound item so that the row's click can hand it back.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * A suggestion line of the used motorcycles' search entry: its name and what it is ("车型" / "品牌");
 * a tap hands the suggestion over.
 */
class UmSearchSuggestionVHCreator<T>(private val kind: String,
                                     private val nameOf: (T) -> String,
                                     private val onClick: (T) -> Unit) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): IViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_um_search_suggestion, parent, false)
        return object : AbsViewHolder2<T>(view) {
            private val name: TextView = view.findViewById(R.id.um_search_suggestion_name)
            // Null until the first bind, so a tap before then does nothing.
            private var data: T? = null

            init {
                // Set once in init because the kind is the same for every item of this creator.
                view.findViewById<TextView>(R.id.um_search_suggestion_kind).text = kind
                view.setOnClickListener { data?.let(onClick) }
            }

            override fun bindViews() {}

            override fun setData(data: T) {
                // Stored before the text so the click listener always hands over the item
                // currently shown.
                this.data = data
                name.text = nameOf(data)
            }
        }
    }
}

/*
 * Binds each CommentVoImpl to the platform's two-line list row, with the author above and the text
 * below. It keeps the list it was given by reference, so the owner changes that list and then
 * notifies the adapter.
 */
package com.ralrarix.motorfans.modules.detail.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl

/** A plain list of comments, each row its author and text (a reply's history, a small video's comments). */
class CommentTextAdapter(private val comments: List<CommentVoImpl>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row needs no holder subclass, because its two text views are looked up by id at bind
     * time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null author or text is shown as "", so a recycled row never keeps the previous
        // comment's words.
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = comments[position].auther ?: ""
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = comments[position].content ?: ""
    }

    override fun getItemCount(): Int = comments.size
}

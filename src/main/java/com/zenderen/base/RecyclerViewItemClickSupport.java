/*
 * Sends a click on any row of a RecyclerView to one listener, with the row's adapter position. The
 * support is stored as a tag on the RecyclerView, and addTo returns the stored one, so each
 * RecyclerView has at most one. Every row view is given the same click listener when it is
 * attached, and that listener replaces any click listener already set on the row's root view.
 */
package com.zenderen.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Sends clicks on a RecyclerView's rows to one listener, whatever the adapter. */
public class RecyclerViewItemClickSupport {
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, clicks are dropped.
            if (onItemClickListener == null) return;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            // Rows that are being removed or waiting for an adapter update have no position and
            // their clicks are dropped. Through a HeaderFooterAdapter the position counts the
            // headers.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) onItemClickListener.onItemClicked(recyclerView, position, v);
        }
    };

    private RecyclerViewItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Stored under this id so that addTo finds this instance next time.
        recyclerView.setTag(R.id.base_item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Set on each attach, so rows created or recycled later also get it.
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    /** The support of the RecyclerView, made on first use. */
    public static RecyclerViewItemClickSupport addTo(RecyclerView view) {
        RecyclerViewItemClickSupport support = (RecyclerViewItemClickSupport) view.getTag(R.id.base_item_click_support);
        if (support == null) support = new RecyclerViewItemClickSupport(view);
        return support;
    }

    public RecyclerViewItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}

/*
 * Keeps a holder's child views keyed by id, so each one is looked up in the row's tree only once
 * and later calls return the stored view.
 */
package com.zenderen.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/** A row holder that finds its views by id once and keeps them. */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // Only found views are stored, so an id the row lacks is searched again on every call
            // and gives null each time.
            if (view != null) views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(@IdRes int id) {
        // A view of that id that is not a TextView throws a ClassCastException here.
        return (TextView) getView(id);
    }
}

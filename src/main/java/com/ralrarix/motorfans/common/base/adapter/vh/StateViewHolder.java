/*
 * Shows a DataSet.StateViewData item as a StateView built in code; Creator makes the cell, and
 * setData maps the item's state to one of the StateView's screens.
 */
package com.ralrarix.motorfans.common.base.adapter.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.zenderen.android.ui.StateView;

/**
 * The list cell of a DataSet.StateViewData: a StateView, as wide and high as the list, showing the
 * item's state.
 */
public class StateViewHolder extends AbsViewHolder<DataSet.StateViewData> {

    private final StateView stateView;

    /**
     * Only code in this package, such as Creator, can make this cell.
     */
    StateViewHolder(StateView stateView) {
        super(stateView);
        this.stateView = stateView;
        // Both sides match the parent, so the state screen fills the whole list.
        stateView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The view is made in code; nothing to look up.
     */
    @Override
    public void bindViews() {
    }

    @Override
    public void setData(DataSet.StateViewData data) {
        // Made visible on every bind, whatever the state.
        stateView.setVisibility(android.view.View.VISIBLE);
        switch (data.state) {
            case StateView.STATE_ERROR:
                stateView.showError();
                break;
            case StateView.STATE_EMPTY:
                stateView.showEmpty();
                break;
            case StateView.STATE_LOADING:
                stateView.showLoading();
                break;
            // Any other value, content 3 included, shows the content.
            default:
                stateView.showContent();
                break;
        }
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            // The StateView is made with the parent's context and no inflated layout.
            return new StateViewHolder(new StateView(parent.getContext()));
        }
    }
}

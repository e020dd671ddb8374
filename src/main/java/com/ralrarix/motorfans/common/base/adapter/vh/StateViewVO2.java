package com.ralrarix.motorfans.common.base.adapter.vh;

import android.view.View;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A list item that shows a state of the list (StateView's error 1, empty 2, content 3, loading
 * 4) in place of rows: the
 * state, the size of the state view, optional layouts and message for the states, a retry
 * listener and a decorator that styles the view for a state.
 */
public interface StateViewVO2 extends DataSet.Data<StateViewVO2, AbsViewHolder2<StateViewVO2>> {

    int getState();

    /** Layout width of the state cell (MATCH_PARENT, WRAP_CONTENT or pixels); 0: not given. */
    int getWidth();

    /** Layout height of the state cell (MATCH_PARENT, WRAP_CONTENT or pixels); 0: not given. */
    int getHeight();

    /**
     * Styles the state view for the state shown.
     */
    abstract class StyleDecorator {
        public abstract void decor(View view, int state);
    }

    class Impl implements StateViewVO2 {
        private int state;
        private final int width;
        private final int height;
        public StyleDecorator styleDecorator;
        /** Layout shown for the empty state, 0 for the default. */
        public int emptyLayout;
        /** Layout shown while loading, 0 for the default. */
        public int loadingLayout;
        /** Layout shown for the error state, 0 for the default. */
        public int errorLayout;
        /** Message of the empty state, null for the default. */
        public String msg;
        private View.OnClickListener onRetryClickListener;

        /**
         * A state item of no size of its own (0): the cell takes the size its creator gives.
         */
        public Impl(int state) {
            this(state, 0, 0);
        }

        public Impl(int state, int width, int height) {
            this.state = state;
            this.width = width;
            this.height = height;
        }

        public Impl(int state, int width, int height, StyleDecorator styleDecorator) {
            this(state, width, height);
            this.styleDecorator = styleDecorator;
        }

        public Impl(int width, int height, int state, String msg) {
            this(state, width, height);
            this.msg = msg;
        }

        @Override
        public int getState() {
            return state;
        }

        /** Shows another state in the same cell (the holder reads it on the next bind). */
        public void setState(int state) {
            this.state = state;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        public View.OnClickListener getOnRetryClickListener() {
            return onRetryClickListener;
        }

        public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
            this.onRetryClickListener = onRetryClickListener;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<StateViewVO2> viewHolder) {
            viewHolder.setData(this);
        }
    }
}

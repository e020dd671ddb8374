package com.ralrarix.motorfans.common.base.adapter.vh;

import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A list item that shows a state of the list (loading, empty, error...) in place of rows: the
 * state, the size of the state view, optional layouts and message for the states, a retry
 * listener and a decorator that styles the view for a state.
 */
public interface StateViewVO2 extends DataSet.Data<StateViewVO2, AbsViewHolder2<StateViewVO2>> {

    int getState();

    int getWidth();

    int getHeight();

    /**
     * Styles the state view for the state shown.
     */
    abstract class StyleDecorator {
        public abstract void decor(View view, int state);
    }

    class Impl implements StateViewVO2 {
        private final int state;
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

        public Impl(int state) {
            this(state, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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

package com.ralrarix.motorfans.common.base.adapter.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.zenderen.android.ui.StateView;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The list cell of a StateViewVO2: a StateView showing the item's state (loading, empty, error,
 * content) with the item's layouts, message and retry listener, at the item's size or the size
 * the creator fixes.
 */
public class StateViewVH2 extends AbsViewHolder2<StateViewVO2> {

    private final FrameLayout container;
    private final StateView stateView;
    /** Size given by the creator, used when the item gives none; 0: none. */
    private final int fixedWidth;
    private final int fixedHeight;
    private View loadingView;
    private int loadingLayout;

    StateViewVH2(FrameLayout container, int fixedWidth, int fixedHeight) {
        super(container);
        this.container = container;
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
        stateView = new StateView(container.getContext());
        container.addView(stateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Views are made in code; nothing to look up.
     */
    @Override
    public void bindViews() {
    }

    @Override
    public void setData(StateViewVO2 data) {
        int width = size(data.getWidth(), fixedWidth);
        int height = size(data.getHeight(), fixedHeight);
        container.setLayoutParams(new RecyclerView.LayoutParams(width, height));

        StateViewVO2.Impl impl = data instanceof StateViewVO2.Impl ? (StateViewVO2.Impl) data : null;
        if (impl != null) {
            if (impl.emptyLayout != 0) stateView.setEmptyResource(impl.emptyLayout);
            if (impl.errorLayout != 0) stateView.setErrorResource(impl.errorLayout);
            if (impl.msg != null) stateView.setEmptyViewText(impl.msg);
            final View.OnClickListener retry = impl.getOnRetryClickListener();
            stateView.setOnRetryClickListener(retry == null ? null : () -> retry.onClick(stateView));
        }

        if (loadingView != null) loadingView.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
        switch (data.getState()) {
            case StateView.STATE_ERROR:
                stateView.showError();
                break;
            case StateView.STATE_EMPTY:
                stateView.showEmpty();
                break;
            case StateView.STATE_LOADING:
                if (impl != null && impl.loadingLayout != 0) {
                    showOwnLoading(impl.loadingLayout);
                } else {
                    stateView.showLoading();
                }
                break;
            default:
                stateView.showContent();
                break;
        }
        if (impl != null && impl.styleDecorator != null) {
            impl.styleDecorator.decor(stateView, data.getState());
        }
    }

    /**
     * The item's size if it gives one, else the creator's, else the whole parent.
     */
    private static int size(int itemSize, int creatorSize) {
        if (itemSize != 0) return itemSize;
        return creatorSize != 0 ? creatorSize : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * The item's own loading layout, shown in place of the StateView.
     */
    private void showOwnLoading(int layout) {
        if (loadingView == null || loadingLayout != layout) {
            if (loadingView != null) container.removeView(loadingView);
            loadingView = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
            loadingLayout = layout;
            container.addView(loadingView);
        }
        stateView.showContent();
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Cells sized by the item.
     */
    public static class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<StateViewVO2> createViewHolder(ViewGroup parent) {
            return new StateViewVH2(new FrameLayout(parent.getContext()), 0, 0);
        }
    }

    /**
     * Cells of the given size (layout params values such as MATCH_PARENT, or pixels).
     */
    public static class Creator2 extends ViewHolderCreator {
        private final int width;
        private final int height;

        public Creator2(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @NonNull
        @Override
        public AbsViewHolder2<StateViewVO2> createViewHolder(ViewGroup parent) {
            return new StateViewVH2(new FrameLayout(parent.getContext()), width, height);
        }
    }
}

/*
 * Holds one last-viewed row of the home recommend list. Creator inflates app_item_last_viewed and
 * hands its ItemInteractDecor to each holder, and a tap on the ll_item view calls that decor's
 * onClickListener.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

public class RecommendLastViewedVH extends AbsViewHolder<RecommendLastViewedVo> {

    public View llItem;
    public ItemInteractDecor interactDecor;

    public RecommendLastViewedVH(View itemView, ItemInteractDecor decor) {
        super(itemView);
        this.interactDecor = decor;
        // llItem is read right after super(itemView), so it must already be bound by then;
        // bindView is where it is looked up.
        this.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null decor, taps do nothing.
                if (null != interactDecor) {
                    interactDecor.onClickListener();
                }
            }
        });
    }

    @Override
    public void setData(RecommendLastViewedVo data) {

    }

    @Override
    public void bindView() {
        super.bindView();
        llItem = itemView.findViewById(R.id.ll_item);
    }

    /**
     * Every holder this Creator makes shares the same decor.
     */
    public static final class Creator extends ViewHolderCreator {

        public ItemInteractDecor interactDecor;

        public Creator(ItemInteractDecor interactor) {
            this.interactDecor = interactor;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_item_last_viewed, parent, false);
            return new RecommendLastViewedVH(v, interactDecor);
        }
    }

    public interface ItemInteractDecor {
        void onClickListener();
    }
}

/*
 * View holder for the recommend-motor hint row, whose layout is inflated by the nested Creator.
 * setData only stores the item and updates no views, so the row shows whatever the layout itself
 * contains. The ItemInteract passed in is kept, but nothing here calls it.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.vh2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class RecommendMotorHintVH2 extends AbsViewHolder2<RecommendMotorHintVO2> {

    /**
     * Has no methods, so it gives no callbacks yet.
     */
    public interface ItemInteract {

    }

    private RecommendMotorHintVO2 data;
    private final ItemInteract itemInteract;

    public RecommendMotorHintVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
    }

    @Override
    public void setData(RecommendMotorHintVO2 d) {
        // Only stored; no view is bound from it.
        this.data = d;
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<RecommendMotorHintVO2> createViewHolder(ViewGroup parent) {
            // Inflates without attaching to parent, because RecyclerView adds the item view
            // itself.
            return new RecommendMotorHintVH2(
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.app_vh_recommend_motor_hint,
                                    parent,
                                    false),
                    itemInteract);
        }
    }
}

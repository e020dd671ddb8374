/*
 * Shows a year heading row in the collection list by writing the item's year section into a single
 * text view. Creator and Creator2 build the same holder class and differ only in the layout they
 * inflate.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class YearSectionCardVH2 extends AbsViewHolder2<YearSectionCardVHVO2> {

    public TextView yearText;

    private final ItemInteract interact;

    public YearSectionCardVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        yearText = itemView.findViewById(R.id.item_year_section_tv_year);
    }

    /**
     * Kept after each bind; only the year text is read from it.
     */
    private YearSectionCardVHVO2 data;

    @Override
    public void setData(YearSectionCardVHVO2 data) {
        this.data=data;
        yearText.setText(data.getYearSection());
    }


    /**
     * Declares no callbacks; holders only store the instance.
     */
    public interface ItemInteract{

    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<YearSectionCardVHVO2> createViewHolder(ViewGroup parent) {
            // Inflates app_vh_year_section_card_vh without attaching it to the parent.
            View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_year_section_card_vh,parent,false);
            return new YearSectionCardVH2(rootView,interact);
        }
    }

    public static final class Creator2 extends ViewHolderCreator{

        private final ItemInteract interact;

        public Creator2(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<YearSectionCardVHVO2> createViewHolder(ViewGroup parent) {
            // Same holder as Creator, but built from app_vh_year_section_card_vh2.
            View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_year_section_card_vh2,parent,false);
            return new YearSectionCardVH2(rootView,interact);
        }
    }
}

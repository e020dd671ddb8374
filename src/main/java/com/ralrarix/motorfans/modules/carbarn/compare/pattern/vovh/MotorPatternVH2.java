/*
 * Binds one style row of the chooser to its view. setData stores the row and paints its name,
 * price, colours and selected state. The click listener, set once in the constructor, reads that
 * stored row at tap time, so a recycled holder reports whichever row it shows last. Creator
 * inflates app_vh_motor_pattern for each holder and hands every holder the same ItemInteract.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A style row of the style chooser: name and price; the chosen style is marked, a greyed one shows
 * its text in the hint colour. A tap hands the row to the ItemInteract.
 */
public class MotorPatternVH2 extends AbsViewHolder2<MotorPatternVO2> {

    /** Told of a tap on a style row. */
    public interface ItemInteract {
        void onPatternClick(MotorPatternVO2 vo2);
    }

    @BindView(R.id.tv_name)
    TextView mTextName;
    @BindView(R.id.tv_price)
    TextView mTextPrice;
    @BindView(R.id.root_fl)
    FrameLayout flRoot;

    private MotorPatternVO2 data;

    public MotorPatternVH2(View itemView, final ItemInteract itemInteract) {
        super(itemView);
        // Taps before the first setData, or with no ItemInteract given, are dropped instead of
        // reported.
        flRoot.setOnClickListener(v -> {
            if (itemInteract != null && data != null) itemInteract.onPatternClick(data);
        });
    }

    @Override
    public void setData(MotorPatternVO2 data) {
        this.data = data;
        mTextName.setText(data.getShowNameMotorPattern(getContext()));
        mTextPrice.setText(data.getShowPriceMotorPattern());
        // A greyed row shows both texts in the hint colour; otherwise the name and the price each
        // get their own colour.
        int color = ContextCompat.getColor(getContext(),
                data.grayItemInfo() ? R.color.v172_colorTextHint : R.color.motor_pattern_text);
        mTextName.setTextColor(color);
        mTextPrice.setTextColor(data.grayItemInfo() ? color : ContextCompat.getColor(getContext(), R.color.motor_pattern_price));
        // The chosen style is marked only through the root's selected state, which the row's
        // layout has to render.
        flRoot.setSelected(data.isSelected());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<MotorPatternVO2> createViewHolder(ViewGroup parent) {
            return new MotorPatternVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_motor_pattern, parent, false), itemInteract);
        }
    }
}

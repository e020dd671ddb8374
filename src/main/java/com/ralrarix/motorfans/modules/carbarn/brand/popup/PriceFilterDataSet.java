package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the old price filter (PriceFilterPopupWindow): preset ranges (PriceItemVOImpl), at
 * most one chosen (its position in posHolder), and the own range row (PopupCustomPriceItemVO).
 */
public class PriceFilterDataSet extends DataSet {
    private final List<Data> data = new ArrayList<>();
    private int posHolder = RecyclerView.NO_POSITION;

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Data getItem(int position) {
        return data.get(position);
    }

    /** Chooses the preset at pos and clears the others. */
    public void select(int pos) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof PriceItemVOImpl) ((PriceItemVOImpl) data.get(i)).setSelected(i == pos);
        }
        posHolder = pos;
        notifyChanged();
    }

    /** Clears every preset; the row at pos shows its own state. */
    public void unSelectAll(int pos) {
        for (Data item : data) {
            if (item instanceof PriceItemVOImpl) ((PriceItemVOImpl) item).setSelected(false);
        }
        posHolder = RecyclerView.NO_POSITION;
    }

    /** The chosen preset's position, NO_POSITION when none. */
    public int getPosHolder() {
        return posHolder;
    }

    /** Whether the row at position is the own range row. */
    public boolean isCustomConfig(int position) {
        return data.get(position) instanceof PopupCustomPriceItemVO;
    }
}

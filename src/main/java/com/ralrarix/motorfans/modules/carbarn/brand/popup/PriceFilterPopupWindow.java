/*
 * Shows a popup with a 4-column grid of fixed price options and a full-width custom price row,
 * backed by a PriceFilterDataSet. initView builds the data set, registers one view holder creator
 * per item kind, and sets up the adapter, span sizes and spacing. Each item callback first updates
 * the selection in the data set, then forwards min, max, a selected flag, a request code and a
 * label to the outside listener. getDataSet exposes the data set so callers can fill it, and it
 * exists only after initView has run.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenderen.android.framework.BasePopupWindow;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.modules.global.Divider;

/**
 * 废弃。
 */
@Deprecated
public class PriceFilterPopupWindow extends BasePopupWindow {

    /**
     * Filled by the generated PriceFilterPopupWindow_ViewBinding, which assigns this field
     * directly, so the field cannot be private.
     */
    @BindView(R.id.motor_filter_popup_rv)
    RecyclerView recyclerView;

    private PriceFilterDataSet dataSet;

    /**
     * May stay null, so every callback checks it before calling it.
     */
    private PriceFilterPopupWindow.OnPriceFilterSelectedChangedListener selectedChangedListener;

    private GridLayoutManager gridLayoutManager;

    /**
     * requestCode is the clicked position for a fixed price item. For a custom confirm it is
     * dataSet.getCount().
     */
    public interface OnPriceFilterSelectedChangedListener {
        void onPriceFilterSelectedChanged(
                PopupWindow pw,
                String min,
                String max,
                boolean selected,
                int requestCode,
                CharSequence selectedLabel);
    }

    public PriceFilterPopupWindow(Context context) {
        // Makes the popup fill the screen width, while its height wraps the grid.
        super(context, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_view_motor_filter_popup;
    }

    @Override
    public void initView() {
        dataSet = new PriceFilterDataSet();

        // For fixed price items, selecting one calls select(pos), and deselecting it calls
        // unSelectAll(pos). The data set changes before the listener is told, so a listener that
        // reads the data set sees the new state.
        dataSet.registerDVRelation(PriceItemVOImpl.class, new PopupFilterRbItemVH.Creator(new PopupFilterRbItemVH.ItemInteract() {
            @Override
            public void onSelectedChanged(int pos, String min, String max, boolean selected, CharSequence label) {

                // 点击时，先清除其他额选中状态
                if (selected) {
                    dataSet.select(pos);
                } else {
                    dataSet.unSelectAll(pos);
                }

                // 再更新界面
                if (null != selectedChangedListener)
                    selectedChangedListener.onPriceFilterSelectedChanged(PriceFilterPopupWindow.this, min, max, selected, pos, label);
            }
        }));

        // The custom price row keeps its own selection step, separate from confirming the typed
        // range.
        dataSet.registerDVRelation(PopupCustomPriceItemVO.PopupCustomPriceItemVOImpl.class,
                new PopupCustomPriceItemVH.Creator(new PopupCustomPriceItemVH.ItemInteract() {
                    @Override
                    public void onSelected(int pos) {
                        // Redraws the previously selected fixed item so its highlight clears.
                        // NO_POSITION (-1) means nothing was selected, so there is nothing to
                        // redraw.
                        int lastPos = dataSet.getPosHolder();
                        if (lastPos != RecyclerView.NO_POSITION) {
                            recyclerView.getAdapter().notifyItemChanged(lastPos);
                        }
                        dataSet.unSelectAll(pos);
                    }

                    @Override
                    public void onConfirm(String min, String max, CharSequence selectedLabel) {
                        // selected is always true here, and the request code is the data set count
                        // rather than pos.
                        if (null != selectedChangedListener)
                            selectedChangedListener
                                    .onPriceFilterSelectedChanged(PriceFilterPopupWindow.this,
                                            min, max, true, dataSet.getCount(), selectedLabel);
                    }
                }));

        recyclerView.setAdapter(new RvAdapter<>(dataSet));
        // 4 columns; the same count is passed to the item decoration below.
        gridLayoutManager = new GridLayoutManager(getContext(), 4);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Custom config rows take all 4 spans and every other item takes 1. For example, 8
                // price items fill two rows of four, and the custom row sits on a row of its own.
                if (dataSet.isCustomConfig(position)) {
                    return 4;
                }
                return 1;
            }
        });

        // The gaps are given in dp and converted to pixels: 4dp between rows and 7dp between
        // columns.
        final int ITEM_VERTICAL_GAP = DisplayUtils.convertDpToPx(getContext(), 4.0F);
        final int ITEM_HORIZONTAL_GAP = DisplayUtils.convertDpToPx(getContext(), 7.0F);

        recyclerView.addItemDecoration(Divider.generalGridSpace(4, ITEM_HORIZONTAL_GAP, ITEM_VERTICAL_GAP, true));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setOnPriceFilterSelectedListener(PriceFilterPopupWindow.OnPriceFilterSelectedChangedListener listener) {
        this.selectedChangedListener = listener;
    }

    /**
     * Returns null before initView has run.
     */
    public PriceFilterDataSet getDataSet() {
        return dataSet;
    }

    /**
     * Empty, because all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}

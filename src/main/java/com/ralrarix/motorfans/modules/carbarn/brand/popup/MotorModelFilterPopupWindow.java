/*
 * Shows a full-width popup, 400 dp tall, that lists series rows. At most one row can be selected.
 * Tapping a row toggles it, clears every other row, reports the tapped row's id, name and new
 * state to the single listener, and closes the popup. initView builds the data set and adapter and
 * links them. setData, unSelectAll and hasData all use seriesDataSet, so they depend on initView
 * having run. initView in turn reads vRecyclerView, which bindView fills. Touches on the list
 * through the item-touch listener, and clicks on the content view, also dismiss the popup.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderen.android.framework.BasePopupWindow;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.SeriesBean;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.ui.framework.NonItemResponseDefaultOnClickListener;

import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

@Deprecated
public class MotorModelFilterPopupWindow extends BasePopupWindow {

    @BindView(2131298231)
    RecyclerView vRecyclerView;
    RvAdapter2<PandoraRealRvDataSet<SeriesBean>> adapter;
    PandoraRealRvDataSet<SeriesBean> seriesDataSet;
    /**
     * Only one listener is held. addOnSeriesChangedListener replaces any earlier listener; it does
     * not add a second one.
     */
    OnSeriesChangedListener seriesChangedListener;

    public MotorModelFilterPopupWindow(Context mContext) {
        // The width is MATCH_PARENT and the height is a fixed 400 dp, converted to pixels for the
        // device.
        super(mContext, null, RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDpToPx(mContext, 400));
    }


    @Override
    public void bindView() {
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void initView() {
        seriesDataSet = new PandoraRealRvDataSet<>(Pandora.real());
        seriesDataSet.registerDVRelation(SeriesBean.class, new SeriesItemVH2.Creator(new SeriesItemVH2.ItemInteract() {
            @Override
            public void onItemClickListener(int position) {
                // All selection flags change between startTransaction and endTransaction, and then
                // the adapter is refreshed once for the whole list.
                seriesDataSet.startTransaction();
                // selected becomes the tapped row's new state, and every other row is set to
                // false. For example, with rows [A selected, B], tapping B leaves A false and B
                // true, and the listener gets B with true. Tapping B again leaves every row false,
                // and the listener gets B with false.
                boolean selected = false;
                for (int i = 0; i < seriesDataSet.getCount(); i++) {

                    if (i == position) {
                        SeriesBean seriesBean = seriesDataSet.getDataByIndex(i);
                        selected = !seriesBean.isSelected();
                        seriesBean.setSelected(selected);
                    } else {
                        SeriesBean seriesBean = seriesDataSet.getDataByIndex(i);
                        seriesBean.setSelected(false);
                    }
                }
                seriesDataSet.endTransaction();
                adapter.notifyDataSetChanged();

                if (seriesChangedListener != null) {
                    // Reads the id and name of the tapped row by position after the loop. dismiss
                    // runs whether or not a listener is set.
                    seriesChangedListener.onItemSelectedChangedListener(MotorModelFilterPopupWindow.this, seriesDataSet.getDataByIndex(position).getSeriesId(), seriesDataSet.getDataByIndex(position).getSeriesName(), selected);
                }
                dismiss();
            }
        }));

        adapter = new RvAdapter2<>(seriesDataSet);
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // isIgnore returns false for every position, so the divider decoration skips no row.
        vRecyclerView.addItemDecoration(Divider.generalRvDividerPlus(getContext(), 1, R.drawable.listview_divider2, new Divider.IgnoreDelegate() {
            @Override
            public boolean isIgnore(int position) {
                return false;
            }
        }));
        // Links the underlying data set to the adapter. setData and unSelectAll rely on this link
        // when they call notifyChanged.
        Pandora.bind2RecyclerViewAdapter(seriesDataSet.getRealDataSet(), adapter);
        vRecyclerView.setAdapter(adapter);
        // The touch listener dismisses the popup through its click callback. The content view's
        // own listener below dismisses it as well.
        vRecyclerView.addOnItemTouchListener(new NonItemResponseDefaultOnClickListener(vRecyclerView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        }));
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the rows with data and notifies. seriesDataSet is created in initView, so a call
     * before initView throws a NullPointerException.
     */
    public void setData(List<SeriesBean> data) {
        this.seriesDataSet.setData(data);
        seriesDataSet.notifyChanged();
    }


    public void addOnSeriesChangedListener(OnSeriesChangedListener seriesChangedListener) {
        this.seriesChangedListener = seriesChangedListener;
    }

    /**
     * Clears every row without calling the listener, then notifies so the rows redraw. Unlike a
     * tap, this leaves the popup open.
     */
    public void unSelectAll() {
        for (int i = 0; i < seriesDataSet.getCount(); i++) {
            SeriesBean seriesBean = seriesDataSet.getDataByIndex(i);
            seriesBean.setSelected(false);
        }
        seriesDataSet.notifyChanged();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_view_series_popup;
    }

    public interface OnSeriesChangedListener {
        /**
         * isChecked is the tapped row's state after the toggle. It is false when the tap
         * deselected an already selected row.
         */
        void onItemSelectedChangedListener(PopupWindow popupWindow, Integer serieId, String serieName, boolean isChecked);
    }

    /**
     * True once setData has supplied at least one row. Like setData, it needs initView to have
     * created the data set.
     */
    public boolean hasData() {
        return seriesDataSet.getCount() > 0;
    }
}

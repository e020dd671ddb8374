/*
 * Shows a full-width popup with a four-column grid holding four fixed voltage choices: 36V, 48V,
 * 60V and 72V. At most one choice stays selected. initView creates the data set and adapter and
 * registers the row type. initData then adds the four rows. Both initData and unSelected use
 * dataSet, so they need initView to have run first. Each tap toggles the tapped row, logs the
 * choice when it becomes selected, clears the other rows, and hands the tapped item to the single
 * listener.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderen.android.framework.BasePopupWindow;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

@Deprecated
public class MotorVoltageFilterPopupWindow extends BasePopupWindow {

    @BindView(R.id.motor_filter_popup_rv)
    RecyclerView mRecyclerView;
    /**
     * Created in initView. Until then, initData and unSelected would hit a null reference.
     */
    private PandoraRealRvDataSet<VoltageFilterVO2Impl> dataSet;
    private OnItemClickListener itemClickListener;


    public MotorVoltageFilterPopupWindow(Context mContext) {
        super(mContext, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void bindView() {
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void initView() {
        // Pads the grid by 14 dp on the sides and 20 dp at top and bottom, converted to pixels.
        mRecyclerView.setPadding(Utility.dip2px(14), Utility.dip2px(20),
                Utility.dip2px(14), Utility.dip2px(20));
        dataSet = new PandoraRealRvDataSet<>(Pandora.real());

        RvAdapter2 adapter2 = new RvAdapter2<>(dataSet);
        mRecyclerView.setAdapter(adapter2);
        // Links the underlying data set to the adapter, so notifyChanged on dataSet refreshes the
        // grid.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter2);

        // The row type is registered before initData adds any VoltageFilterVO2Impl rows.
        dataSet.registerDVRelation(VoltageFilterVO2Impl.class,
                new VoltageFilterVH2.Creator(new VoltageFilterVH2.ItemInteract() {
                    @Override
                    public void onItemClick(int position, VoltageFilterVO2Impl voltageFilterVO2) {
                        // The row is toggled first. Only when the new state is selected does the
                        // handler log the choice and clear the other rows. For example, with 48V
                        // selected, tapping 72V makes 72V true and clears 48V. Tapping 72V again
                        // sets it false and leaves nothing selected.
                        voltageFilterVO2.setSelected(!voltageFilterVO2.isSelected());
                        if (voltageFilterVO2.isSelected()) {
                            // 数据上报
                            MotorLogManager.track("A_40076001174", Pair.create("tag", voltageFilterVO2.getName()));

                            for (int i = 0; i < dataSet.getCount(); i++) {
                                if (i != position) {
                                    VoltageFilterVO2Impl temp = dataSet.getDataByIndex(i);
                                    if (temp.isSelected()) {
                                        temp.setSelected(false);
                                    }
                                }
                            }
                        }
                        // Runs after either outcome. The listener is called on every tap, even
                        // when the tapped item has just been deselected, so it must check
                        // isSelected itself.
                        dataSet.notifyChanged();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(MotorVoltageFilterPopupWindow.this, voltageFilterVO2);
                        }

                    }
                }));
        // Four columns hold the four voltages in one row, with 7 dp spacing passed to the grid
        // decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        int itemSpacing = Utility.dip2px(7);
        mRecyclerView.addItemDecoration(Divider.generalGridSpace(4,
                itemSpacing, 0, false));
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        // Adds the four rows in display order. Because initData uses dataSet, it must come after
        // initView.
        dataSet.add(new VoltageFilterVO2Impl("36V"));
        dataSet.add(new VoltageFilterVO2Impl("48V"));
        dataSet.add(new VoltageFilterVO2Impl("60V"));
        dataSet.add(new VoltageFilterVO2Impl("72V"));
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_view_motor_filter_popup;
    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MotorVoltageFilterPopupWindow popup, VoltageFilterVO2Impl vo);
    }

    /**
     * Clears only the given item and redraws, without calling the listener and without checking
     * that the item is in this list.
     */
    public void unSelected(VoltageFilterVO2Impl vo2) {
        vo2.setSelected(false);
        dataSet.notifyChanged();
    }
}

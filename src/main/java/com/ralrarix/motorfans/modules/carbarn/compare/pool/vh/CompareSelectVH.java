/*
 * Binds one style of the compare list to a row with a checkbox, a name line and a price line; the
 * checked state itself belongs to the ItemInteract host. A tap on the row flips the checkbox. The
 * checkbox listener passes the new state to the host only when it differs from what the host
 * already reports, so binding a row and repeated events are not passed back as changes.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pool.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleCompareHistory;
import com.ralrarix.motorfans.util.Transformation;

/**
 * A style of the compare list: checked when it is to be compared (or deleted); a tap on the row
 * flips it.
 */
public class CompareSelectVH extends AbsViewHolder2<MotorStyleCompareHistory> {

    /** Whether a style is checked, and told when it is flipped. */
    public interface ItemInteract {
        boolean isChecked(int carId);

        void onCheckChanged(int carId, boolean checked);
    }

    CheckBox cbSelect;
    TextView tvName;
    TextView tvInfo;

    private final ItemInteract interact;
    private MotorStyleCompareHistory data;

    public CompareSelectVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // A tap anywhere on the row goes through the checkbox, so both the row and the box reach
        // the one listener below.
        itemView.setOnClickListener(v -> cbSelect.setChecked(!cbSelect.isChecked()));
        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // data is null while setData sets the box, so binding never reports a change. A
            // recycled row that switches from checked to unchecked for a new style stays silent.
            if (data != null && interact != null && interact.isChecked(data.getCarId()) != isChecked) {
                interact.onCheckChanged(data.getCarId(), isChecked);
            }
        });
    }

    public static CompareSelectVH create(ViewGroup parent, ItemInteract interact) {
        return new CompareSelectVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_vh_compare_select, parent, false), interact);
    }

    @Override
    public void setData(MotorStyleCompareHistory history) {
        this.data = null;
        // With no host, the box is always bound unchecked.
        cbSelect.setChecked(interact != null && interact.isChecked(history.getCarId()));
        // data is set only after the box matches the host, so later checkbox changes come from the
        // user and are reported.
        this.data = history;
        // The name is the model, then the style: goodName "X" and goodsCarName "Y" give "X Y". An
        // empty goodName gives just "Y", with no leading space.
        String model = TextUtils.isEmpty(history.getGoodName()) ? "" : history.getGoodName() + " ";
        tvName.setText(model + (history.getGoodsCarName() == null ? "" : history.getGoodsCarName()));
        tvInfo.setText(Transformation.getPriceStrWithSymbol(history.getGoodPrice()));
    }
}

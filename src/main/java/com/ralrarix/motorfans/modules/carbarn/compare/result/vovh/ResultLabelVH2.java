/*
 * Shows one style's value as a cell in a row's nested list. create inflates the label layout
 * without attaching it, and setData puts a dash in place of a missing value.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result.vovh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

/** One style's value of a configuration item; "-" when the style has none. */
public class ResultLabelVH2 extends AbsViewHolder2<String> {

    TextView tvLabelName;
    FrameLayout vContainerFL;

    public ResultLabelVH2(View itemView) {
        super(itemView);
    }

    public static ResultLabelVH2 create(ViewGroup parent) {
        return new ResultLabelVH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_compare_result_label, parent, false));
    }

    @Override
    public void setData(String value) {
        // TextUtils.isEmpty is true for both null and "", so either one shows "-". A single space
        // is not empty and is shown as it is.
        tvLabelName.setText(TextUtils.isEmpty(value) ? "-" : value);
    }
}

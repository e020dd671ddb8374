/*
 * Shows a group's heading row in the comparison table. create inflates the group layout without
 * attaching it to the parent, and setData writes the group's name into the holder's single text
 * view.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

/** A group's heading in the configuration table (e.g. "基本参数"). */
public class ResultGroupVH2 extends AbsViewHolder2<String> {

    TextView mTextName;

    public ResultGroupVH2(View itemView) {
        super(itemView);
    }

    public static ResultGroupVH2 create(ViewGroup parent) {
        return new ResultGroupVH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_compare_result_group, parent, false));
    }

    @Override
    public void setData(String name) {
        mTextName.setText(name);
    }
}

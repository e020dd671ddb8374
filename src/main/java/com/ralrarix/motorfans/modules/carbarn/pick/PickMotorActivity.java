package com.ralrarix.motorfans.modules.carbarn.pick;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.BaseActivity;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.bar.BarStyle4;

/**
 * The "pick a motor" page of another version: its bar, the filter bar, the chosen conditions and
 * the found motors (bound by PickMotorActivity_ViewBinding).
 */
public class PickMotorActivity extends BaseActivity {
    BarStyle4 toolBar;
    MotorFilterFunctionView2 filterFunctionView;
    RecyclerView rvConditions;
    RecyclerView rvResult;
    View viewMask;
    View rvResultHeaderDivider;

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_pick_motor;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}

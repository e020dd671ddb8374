/*
 * Declares this editor page's views and its layout for the framework's base activity.
 * setContentViewId names the layout, and the three init overrides are all empty. So the page shows
 * the inflated layout with no data, listeners or loading of its own.
 */
package com.ralrarix.motorfans.modules.carbarn.config;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.BaseActivity;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;
import com.ralrarix.motorfans.view.bar.BarStyle4;

/** The configuration editor of another version; its views are bound by ModifyMotorConfigActivity_ViewBinding. */
public class ModifyMotorConfigActivity extends BaseActivity {
    BarStyle4 toolBar;
    TextView tvMotorPrice;
    TextView tvMotorName;
    ViewGroup layoutMotorBannerRoot;
    RecyclerView rvConfigs;
    FakeStickyHeaderContainer headerContainer;
    View mViewShade;

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_modify_motor_config;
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

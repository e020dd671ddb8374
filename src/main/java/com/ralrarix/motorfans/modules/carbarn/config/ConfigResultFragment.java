package com.ralrarix.motorfans.modules.carbarn.config;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.BaseSimpleFragment;
import com.ralrarix.motorfans.R;

/**
 * The configuration comparison result of another version, on the comparison page's layout; its
 * views are bound by ConfigResultFragment_ViewBinding.
 */
public class ConfigResultFragment extends BaseSimpleFragment {
    RecyclerView mRecyclerHead;
    RecyclerView mRecyclerView;
    View mViewSticky;
    TextView mTextStickyName;
    TextView mTextErrorCorrection;
    View mViewShade;
    SwitchCompat vSwitchCompat;
    TextView vHideTitleTV;
    LinearLayout vHideContainerLL;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_motors_compare_v2;
    }
}

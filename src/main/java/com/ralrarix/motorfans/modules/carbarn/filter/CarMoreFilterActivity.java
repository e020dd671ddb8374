package com.ralrarix.motorfans.modules.carbarn.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.BaseActivity;
import com.ralrarix.motorfans.R;

/**
 * The "more filters" page of another version: its title, the filter groups, the chosen conditions
 * and the confirm button (bound by CarMoreFilterActivity_ViewBinding).
 */
public class CarMoreFilterActivity extends BaseActivity {
    TextView vEnterBtn;
    TextView vTitleTV;
    TextView vResetTV;
    RecyclerView vRecyclerView;
    LinearLayout vConditionsLL;
    RecyclerView vConditionsRV;

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_car_more_filter;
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

    /** Reset: no condition stays chosen, so their row goes. */
    void clickReset(View view) {
        vConditionsLL.setVisibility(View.GONE);
    }

    void clickBack(View view) {
        finish();
    }
}

package com.ralrarix.motorfans.modules.carbarn.config;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.BaseSimpleFragment;
import com.ralrarix.motorfans.R;

/** A model's configuration detail of another version: its list, bound by ConfigDetailFragment_ViewBinding. */
public class ConfigDetailFragment extends BaseSimpleFragment {
    RecyclerView recyclerView;

    @Override
    protected int setContentViewId() {
        return R.layout.app_fragment_config_detail;
    }
}

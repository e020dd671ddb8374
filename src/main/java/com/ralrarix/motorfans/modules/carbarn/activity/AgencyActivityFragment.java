package com.ralrarix.motorfans.modules.carbarn.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.zenderen.android.framework.BaseSimpleFragment;

/**
 * The list of a dealer's activities of another version (nothing in the tree shows it): the view that
 * AgencyActivityFragment_ViewBinding binds.
 */
public class AgencyActivityFragment extends BaseSimpleFragment {
    RecyclerView recyclerView;

    @Override
    protected int setContentViewId() {
        return R.layout.app_fg_agency_activity;
    }
}

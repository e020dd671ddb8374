package com.ralrarix.motorfans.cars.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.zenderen.android.framework.BaseSimpleFragment;

/**
 * The bottom sheet of a model of another version (its name over a list of comments): the views that
 * CarPortBottomFragment_ViewBinding binds. Nothing in the tree shows it.
 */
public class CarPortBottomFragment extends BaseSimpleFragment {
    TextView vCarNameTV;
    RecyclerView vRecyclerView;

    @Override
    protected int setContentViewId() {
        return R.layout.app_fg_car_port_bottom;
    }
}

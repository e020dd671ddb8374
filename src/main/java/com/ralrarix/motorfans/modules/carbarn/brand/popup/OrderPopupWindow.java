package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.zenderen.android.framework.BasePopupWindow;

import butterknife.ButterKnife;

/**
 * The sort order choice of another version's brand page (nothing in the tree opens it): the list that
 * OrderPopupWindow_ViewBinding binds.
 */
public class OrderPopupWindow extends BasePopupWindow {
    RecyclerView recyclerView;

    public OrderPopupWindow(Context context) {
        super(context, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_view_motor_filter_popup;
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }
}

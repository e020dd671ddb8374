/*
 * Pops up the displacement filter on the same motor filter layout that UsageFilterPopupWin
 * inflates, and binds its one list with ButterKnife. The given width and height go to the base
 * window.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.BasePopupWindow;
import com.ralrarix.motorfans.R;


import butterknife.ButterKnife;

/** The displacement filter pop-up of another version's "pick a motor" page: its list (bound by VolumePopupWin_ViewBinding). */
public class VolumePopupWin extends BasePopupWindow {
    /**
     * Package-private so ButterKnife's generated binding can assign it; null until bindView.
     */
    RecyclerView recyclerView;

    public VolumePopupWin(Context context, int width, int height) {
        super(context, null, width, height);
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

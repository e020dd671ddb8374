/*
 * Builds a popup from the price filter layout and binds its list, seek bar, confirm button, outer
 * area and condition text with ButterKnife. The constructor passes the size through and null as
 * the content view, leaving the layout to setContentViewId.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.BasePopupWindow;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.view.DoubleButtonSeekBar;

import butterknife.ButterKnife;

/** The price filter pop-up of another version's "pick a motor" page: its bands, price bar, range and confirm (bound by PricePopupWin_ViewBinding). */
public class PricePopupWin extends BasePopupWindow {
    /**
     * These views are package-private so ButterKnife's generated binding can assign them. They are
     * null until bindView has run.
     */
    RecyclerView recyclerView;
    DoubleButtonSeekBar doubleButtonSeekBar;
    TextView btnConfirm;
    View extArea;
    TextView tvCondition;

    public PricePopupWin(Context context, int width, int height) {
        super(context, null, width, height);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_popup_motor_filter_price;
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

package com.ralrarix.motorfans.modules.carbarn.pick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * The filter bar of another version's "pick a motor" page: type, displacement, price, brand and
 * more, each with its word and arrow (bound by MotorFilterFunctionView2_ViewBinding).
 */
public class MotorFilterFunctionView2 extends LinearLayout {
    LinearLayout mOrderLayout;
    LinearLayout mDisplacementLayout;
    LinearLayout mPriceLayout;
    LinearLayout mBrandLayout;
    LinearLayout mMoreLayout;
    ImageView mOrderArrow;
    ImageView mDisplacementArrow;
    ImageView mPriceArrow;
    ImageView mBrandArrow;
    TextView mTypeTxt;
    TextView mDisplacementTxt;
    TextView mPriceTxt;
    TextView mBrandTxt;
    TextView mMoreTxt;

    public MotorFilterFunctionView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.app_view_motor_filter_function2, this);
        ButterKnife.bind(this);
    }
}

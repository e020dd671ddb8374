package com.ralrarix.motorfans.modules.carbarn.brand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * The bar on top of a brand page of another version (back, the brand's logo and name, follow;
 * nothing in the tree shows it): the views that BrandToolBar_ViewBinding binds.
 */
public class BrandToolBar extends FrameLayout {
    ImageView mNavBack;
    ImageView mNavAvatar;
    TextView mNavTvName;
    TextView mNavFollowView;
    View viewDivider;

    public BrandToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.app_brand_tool_bar, this, true);
        ButterKnife.bind(this);
    }
}

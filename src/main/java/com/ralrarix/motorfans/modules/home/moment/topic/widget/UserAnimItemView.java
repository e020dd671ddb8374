/*
 * Shows one rider: the gender view gets the rider's gender and avatar, and the knight badge icon
 * shows only when the rider is a regional knight. NearByUserView uses it as the front avatar and
 * scales it for its pulse.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.vh.NearByUserItemVO2;

/**
 * One rider's avatar (with the gender ring) and, for the regional knight, the knight badge; the
 * near-by row animates it.
 */
public class UserAnimItemView extends FrameLayout {

    @BindView(R.id.iv_left)
    MotorGenderView vIV;
    @BindView(R.id.iv_icon)
    ImageView mImageIcon;

    public UserAnimItemView(Context context) {
        this(context, null);
    }

    public UserAnimItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must hold iv_left and iv_icon, which ButterKnife binds right after inflating.
        LayoutInflater.from(context).inflate(R.layout.app_view_user_anim_item, this, true);
        ButterKnife.bind(this);
    }

    public void setData(NearByUserItemVO2 user) {
        vIV.setData(user.getGender(), user.getAvatar());
        // Set both ways on every call, so a rider without the badge hides one left from a previous
        // rider.
        mImageIcon.setVisibility(user.isRegionalKnight() ? View.VISIBLE : View.GONE);
    }
}

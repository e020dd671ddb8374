package com.ralrarix.motorfans.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import butterknife.ButterKnife;

/**
 * A user's round avatar in a ring whose colour tells the gender ("1" male, "2" female, else
 * unknown).
 */
public class MotorGenderView extends FrameLayout {
    public FrameLayout mGenderFL;
    public CircleImageView mGenderIV;

    public MotorGenderView(Context context) {
        this(context, null);
    }

    public MotorGenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.app_view_motor_gender, this, true);
        ButterKnife.bind(this);
    }

    /** Shows the avatar of the url with the ring of the gender. */
    public void setData(String gender, String avatarUrl) {
        int ring;
        if ("1".equals(gender)) ring = R.drawable.framework_gender_ring_male;
        else if ("2".equals(gender)) ring = R.drawable.framework_gender_ring_female;
        else ring = R.drawable.framework_gender_ring_unknown;
        mGenderFL.setBackgroundResource(ring);
        ImageLoader.adapterLoadAvatar(mGenderIV, avatarUrl);
    }

    public void setData(int gender, String avatarUrl) {
        setData(String.valueOf(gender), avatarUrl);
    }

    /** Makes the view size px square (the avatar inside keeps its ring). */
    public void reLayout(int size) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) lp = new ViewGroup.LayoutParams(size, size);
        lp.width = size;
        lp.height = size;
        setLayoutParams(lp);
        int inset = Math.max(1, size / 16);
        LayoutParams avatar = (LayoutParams) mGenderIV.getLayoutParams();
        avatar.width = size - 2 * inset;
        avatar.height = size - 2 * inset;
        mGenderIV.setLayoutParams(avatar);
    }
}

package com.ralrarix.motorfans.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;

import java.util.List;

/**
 * The author line of a feed card: the round avatar in its gender ring, the name and the author's
 * certification badge. A tap on it goes to the user-bio listener.
 */
public class MotorAuthorCertifyView2 extends LinearLayout {
    private final MotorGenderView avatarView;
    private final TextView nameView;
    private final ImageView certifyView;

    public MotorAuthorCertifyView2(Context context) {
        this(context, null);
    }

    public MotorAuthorCertifyView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.app_view_motor_author_certify, this, true);
        avatarView = findViewById(R.id.motor_author_certify_avatar);
        nameView = findViewById(R.id.motor_author_certify_name);
        certifyView = findViewById(R.id.motor_author_certify_badge);
    }

    public void setData(String uid, String name, String avatar, List<AuthorCertifyEntity> certifyList) {
        setData(uid, name, avatar, null, certifyList);
    }

    /** Shows the author; gender "1" male, "2" female. */
    public void setData(String uid, String name, String avatar, String gender, List<AuthorCertifyEntity> certifyList) {
        avatarView.setData(gender, avatar);
        nameView.setText(name);
        AuthorCertifyEntity.DisplayHandlerChain.getV2Handler().handle(certifyList, certifyView, null);
    }

    /** Clears the author (a recycled card). */
    public void resetData() {
        nameView.setText(null);
        certifyView.setVisibility(GONE);
        avatarView.setData((String) null, null);
    }

    /** The avatar's size in dp. */
    public void avatarSize(int dp) {
        avatarView.reLayout(Utility.dip2px(dp));
    }

    /** The badge's size in dp. */
    public void certifySize(int dp) {
        ViewGroup.LayoutParams lp = certifyView.getLayoutParams();
        lp.width = Utility.dip2px(dp);
        lp.height = Utility.dip2px(dp);
        certifyView.setLayoutParams(lp);
    }

    public void setUserBioClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}

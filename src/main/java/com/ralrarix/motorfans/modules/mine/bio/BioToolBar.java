package com.ralrarix.motorfans.modules.mine.bio;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBriefEntity;
import com.ralrarix.motorfans.view.FollowStatusView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The bar on top of a profile page: back, more, and once the header has scrolled away the user's
 * small avatar, name and the follow (or, on one's own page, edit) button.
 */
public class BioToolBar extends FrameLayout {

    @BindView(R.id.bio_nav_back)
    ImageView mNavBack;
    @BindView(R.id.bio_nav_more)
    ImageView mNavMore;
    @BindView(R.id.bio_bar_user_avatar)
    CircleImageView bioBarAvatar;
    @BindView(R.id.bio_bar_little_sex)
    ImageView bioBarSex;
    @BindView(R.id.bio_nav_tv_name)
    TextView mNavTvName;
    @BindView(R.id.bio_nav_btn_edit)
    TextView mNavTvEdit;
    @BindView(R.id.bio_nav_btn_follow)
    FollowStatusView mNavFollowView;
    @BindView(R.id.bio_divider)
    View viewDivider;

    private boolean self;
    private boolean shown;

    public BioToolBar(Context context) {
        this(context, null);
    }

    public BioToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.app_bio_tool_bar, this, true);
        ButterKnife.bind(this);
        showUser(false);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        mNavBack.setOnClickListener(listener);
    }

    public void setOnEditClickListener(OnClickListener listener) {
        mNavTvEdit.setOnClickListener(listener);
    }

    public void setOnFollowClickListener(OnClickListener listener) {
        mNavFollowView.setOnClickListener(listener);
    }

    /** Shows the user's small card in the bar (after the header has scrolled away) or hides it. */
    public void showUser(boolean show) {
        shown = show;
        setBackgroundColor(show ? Color.WHITE : Color.TRANSPARENT);
        mNavTvEdit.setVisibility(show && self ? VISIBLE : GONE);
        mNavFollowView.setVisibility(show && !self ? VISIBLE : GONE);
        int visibility = show ? VISIBLE : INVISIBLE;
        bioBarAvatar.setVisibility(visibility);
        bioBarSex.setVisibility(visibility);
        mNavTvName.setVisibility(visibility);
        viewDivider.setVisibility(visibility);
    }

    /** Fills the bar with the user; {@code self}: the viewer's own page (edit instead of follow). */
    public void bind(UserBriefEntity user, boolean self) {
        mNavTvName.setText(user.getUserName());
        ImageLoader.adapterLoadAvatar(bioBarAvatar, user.getAvatar());
        bioBarSex.setImageResource(user.getGender() == 2 ? R.drawable.bio_sex_female : R.drawable.bio_sex_male);
        this.self = self;
        showUser(shown);
        mNavFollowView.setStatus(user.getFollowType());
    }
}

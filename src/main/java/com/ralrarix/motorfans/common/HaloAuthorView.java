/*
 * Stacks a round avatar that fills this frame with a small certification badge pinned to the
 * end-bottom corner. Both child views are made in code in the constructor. setData loads the
 * avatar from the url and leaves the badge to the certification handler chain.
 */
package com.ralrarix.motorfans.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;

import java.util.List;

/**
 * An author's round avatar with the certification badge at its lower right corner.
 */
public class HaloAuthorView extends FrameLayout {
    private final CircleImageView avatarView;
    private final ImageView certifyView;

    public HaloAuthorView(Context context) {
        this(context, null);
    }

    public HaloAuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new CircleImageView(context);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        certifyView = new ImageView(context);
        // The badge starts hidden. In this view, only the handler chain called from setData can
        // change that.
        certifyView.setVisibility(GONE);
        // The badge is square: the same size, converted by dip2px from 14, is used for both width
        // and height.
        int badge = Utility.dip2px(14);
        // It is added after the avatar, so the frame draws it on top.
        addView(certifyView, new LayoutParams(badge, badge, Gravity.END | Gravity.BOTTOM));
    }

    /** Shows the avatar of the url and the badge of the author's certifications. */
    public void setData(String avatarUrl, List<AuthorCertifyEntity> certifyList) {
        ImageLoader.adapterLoadAvatar(avatarView, avatarUrl);
        AuthorCertifyEntity.DisplayHandlerChain.getV2Handler().handle(certifyList, certifyView, null);
    }
}

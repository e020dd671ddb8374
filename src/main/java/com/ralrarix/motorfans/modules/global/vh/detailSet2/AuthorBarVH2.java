package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.view.FollowStatusView;
import com.ralrarix.motorfans.view.HorizontalRecyclerView;

/**
 * The author bar of a detail page (follow button, certification, original tag, recommended users),
 * of another version: the views that its ButterKnife binding sets, in app_vh_detailset2_author_bar.
 * Nothing in the tree creates it.
 */
public class AuthorBarVH2 {
    FollowStatusView followView;
    TextView tvDesc;
    MotorAuthorCertifyView2 certifyView;
    TextView tvTagOriginal;
    ImageView imgRecomClose;
    HorizontalRecyclerView recomUserRv;
    FrameLayout recomUserRoot;
}

package com.ralrarix.motorfans.modules.index.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * The "not interested" popup of a zone's post, with the zone keeper's options (remove, ban, let
 * join again, drop a friend); an arrow points at the × that opened it.
 */
public class ZoneDisLikePopWindow extends PopupWindow {

    ImageView vTopRightIV;
    ImageView vBottomRightIV;
    ImageView vBottomCenterIV;
    ImageView vTopCenterIV;
    LinearLayout vTopArrowLL;
    LinearLayout vBottomArrowLL;
    View vDisLikeView;
    TextView tNeverremove;
    TextView tSelectsmallmain;
    TextView tSelectbanned;
    View vDisLikeRemoveView;
    TextView tRemove_banned;
    TextView tAllowed_join;
    View dropfriend_lin;
    TextView dropfriend_tv;
    LinearLayout mafanjiu;

    public ZoneDisLikePopWindow(View content) {
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ButterKnife.bind(this, content);
    }
}

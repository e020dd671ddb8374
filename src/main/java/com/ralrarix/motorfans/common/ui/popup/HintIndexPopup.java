package com.ralrarix.motorfans.common.ui.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A hint pop-up of another version (picture, count, title and close button in a frame): the views
 * that its ButterKnife binding sets, in app_popup_hint_index. Nothing in the tree opens it.
 */
public class HintIndexPopup {
    ImageView vContentIV;
    TextView vCntTV;
    ImageView vCloseIV;
    TextView vTitleTV;
    View vContainer;
}

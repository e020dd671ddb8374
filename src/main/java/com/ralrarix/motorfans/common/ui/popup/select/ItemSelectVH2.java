package com.ralrarix.motorfans.common.ui.popup.select;

import android.widget.TextView;

/**
 * A row of ItemSelectPopupWindow's list, of another version: the view that its ButterKnife binding
 * sets. Nothing in the tree creates it.
 */
public class ItemSelectVH2 {
    TextView vItemTV;
}

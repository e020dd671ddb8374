package com.ralrarix.motorfans.common.ui.popup.select;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A pop-up list to pick an item from, of another version: the views that its ButterKnife binding
 * sets. Nothing in the tree opens it.
 */
public class ItemSelectPopupWindow {
    RecyclerView vRecyclerView;
    View vEmptyView;
}

package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.TextView;
import androidx.legacy.widget.Space;

/**
 * The place of a detail page, of another version: the views that its ButterKnife binding sets.
 * Nothing in the tree creates it.
 */
public class LocationVH2 {
    TextView tvNearby;
    TextView tvLocation;
    Space space;
}

package com.ralrarix.motorfans.ad.mob.vh;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows an ad cell, or collapses it (gone, no height) when its slot has no ad.
 */
final class MobAdCells {
    private MobAdCells() {
    }

    static void showOrCollapse(View itemView, boolean show) {
        itemView.setVisibility(show ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp != null) {
            lp.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setLayoutParams(lp);
        }
    }
}

package com.ralrarix.motorfans.modules.home;

import android.util.Pair;
import android.view.View;

/**
 * The home feed's placement of a post's "not interested" popup.
 */
public final class IndexMainPresenter {

    private IndexMainPresenter() {
    }

    /**
     * Where the popup (its content view) goes for the × it belongs to: below the × with the arrow
     * on top when the × is in the upper part of the screen, above it with the arrow below
     * otherwise; the arrow sits at the right edge (styles 0, 1), or centred (3, 2) when the
     * popup would leave the screen's left edge.
     *
     * @return the style for IndexDisLikePopupWindow.displayAsStyle, and the popup's top-left
     * corner on screen
     */
    public static Pair<Integer, int[]> calculateItemDisLikePopWindowPosition(View anchor, View contentView) {
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();

        int anchorCenterX = anchorLocation[0] + anchor.getWidth() / 2;
        boolean below = anchorLocation[1] + anchor.getHeight() + height <= screenHeight;

        int x = anchorCenterX - width + anchor.getWidth();
        boolean centred = x < 0;
        if (centred) {
            x = Math.max(0, anchorCenterX - width / 2);
        }
        int y = below ? anchorLocation[1] + anchor.getHeight() : anchorLocation[1] - height;

        int style;
        if (below) {
            style = centred ? 3 : 0;
        } else {
            style = centred ? 2 : 1;
        }
        return Pair.create(style, new int[]{x, Math.max(0, y)});
    }
}

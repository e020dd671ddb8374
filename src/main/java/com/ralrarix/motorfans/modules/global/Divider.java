package com.ralrarix.motorfans.modules.global;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.Utility;

/**
 * The app's list dividers and gaps: a line under each row (indented by 14, 78 or 84 dp, or
 * full width), a drawable divider, a gap between rows, or even gaps in a grid. An IgnoreDelegate
 * leaves out the rows it names.
 */
public final class Divider {
    /** Says which rows get no divider below them. */
    public interface IgnoreDelegate {
        boolean isIgnore(int position);
    }

    private static final IgnoreDelegate NONE = position -> false;

    private Divider() {
    }

    /** A line indented 14dp on both sides. */
    public static RecyclerView.ItemDecoration generalRvDividerM14(Context context, int orientation, IgnoreDelegate ignore) {
        return line(context, orientation, R.color.framework_divider, 14, 14, ignore);
    }

    /** A line indented 14dp, left out under the last ignoreLast rows. */
    public static RecyclerView.ItemDecoration generalRvDividerM14(Context context, int orientation, final int ignoreLast) {
        return new LineDecoration(context, orientation, new ColorDrawable(ContextCompat.getColor(context, R.color.framework_divider)),
                Utility.dip2px(context, 14), Utility.dip2px(context, 14), null, ignoreLast);
    }

    public static RecyclerView.ItemDecoration generalRvDividerM14(Context context, int orientation) {
        return generalRvDividerM14(context, orientation, NONE);
    }

    /** A line indented 78dp on the left (past an avatar). */
    public static RecyclerView.ItemDecoration generalRvDividerM78(Context context, int orientation, IgnoreDelegate ignore) {
        return line(context, orientation, R.color.framework_divider, 78, 0, ignore);
    }

    /** A line indented 84dp on the left (past a picture). */
    public static RecyclerView.ItemDecoration generalRvDivider84(Context context, int orientation) {
        return line(context, orientation, R.color.framework_divider, 84, 0, NONE);
    }

    /** A full-width line in the secondary colour. */
    public static RecyclerView.ItemDecoration generalRvDividerSec(Context context, int orientation, IgnoreDelegate ignore) {
        return line(context, orientation, R.color.framework_divider_secondary, 0, 0, ignore);
    }

    /** The drawable (its own height) under each row. */
    public static RecyclerView.ItemDecoration generalRvDividerPlus(Context context, int orientation, @DrawableRes int drawable, IgnoreDelegate ignore) {
        Drawable d = ContextCompat.getDrawable(context, drawable);
        return new LineDecoration(context, orientation, d, 0, 0, ignore, 0);
    }

    /** A gap of px under each row; setPadding also pads the list itself. */
    public static SpaceDecoration space(int px) {
        return space(px, NONE);
    }

    /** A gap decoration that can also pad its list (setPadding returns the decoration to add). */
    public static final class SpaceDecoration extends RecyclerView.ItemDecoration {
        private final RecyclerView.ItemDecoration gap;

        SpaceDecoration(RecyclerView.ItemDecoration gap) {
            this.gap = gap;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            gap.getItemOffsets(outRect, view, parent, state);
        }

        /** Pads the list (px; the rows scroll through the padding) and gives this decoration back. */
        public RecyclerView.ItemDecoration setPadding(RecyclerView list, int left, int top, int right, int bottom) {
            list.setPadding(left, top, right, bottom);
            list.setClipToPadding(false);
            return this;
        }
    }

    public static SpaceDecoration space(final int px, final IgnoreDelegate ignore) {
        return new SpaceDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION || (ignore != null && ignore.isIgnore(position))) return;
                if (isVertical(parent)) outRect.bottom = px;
                else outRect.right = px;
            }
        });
    }

    /**
     * Even gaps in a grid of spanCount columns: hGap between columns, vGap between rows, and with
     * includeEdge the same gaps around the outside.
     */
    public static RecyclerView.ItemDecoration generalGridSpace(final int spanCount, final int hGap, final int vGap, final boolean includeEdge) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) return;
                int column = position % spanCount;
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                if (lm instanceof GridLayoutManager) {
                    GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) lm).getSpanSizeLookup();
                    column = lookup.getSpanIndex(position, spanCount);
                }
                if (includeEdge) {
                    outRect.left = hGap - column * hGap / spanCount;
                    outRect.right = (column + 1) * hGap / spanCount;
                    if (position < spanCount) outRect.top = vGap;
                    outRect.bottom = vGap;
                } else {
                    outRect.left = column * hGap / spanCount;
                    outRect.right = hGap - (column + 1) * hGap / spanCount;
                    if (position >= spanCount) outRect.top = vGap;
                }
            }
        };
    }

    private static RecyclerView.ItemDecoration line(Context context, int orientation, int colorRes, int leftDp, int rightDp, IgnoreDelegate ignore) {
        return new LineDecoration(context, orientation, new ColorDrawable(ContextCompat.getColor(context, colorRes)),
                Utility.dip2px(context, leftDp), Utility.dip2px(context, rightDp), ignore, 0);
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm == null || lm.canScrollVertically();
    }

    /** Draws the drawable after each row not ignored, inset by left and right. */
    static final class LineDecoration extends RecyclerView.ItemDecoration {
        private final Drawable drawable;
        private final int size;
        private final int insetStart;
        private final int insetEnd;
        private final IgnoreDelegate ignore;
        private final int ignoreLast;

        LineDecoration(Context context, int orientation, Drawable drawable, int insetStart, int insetEnd, IgnoreDelegate ignore, int ignoreLast) {
            this.drawable = drawable;
            int intrinsic = drawable == null ? 0 : drawable.getIntrinsicHeight();
            this.size = intrinsic > 0 ? intrinsic : Math.max(1, Utility.dip2px(context, 0.5f));
            this.insetStart = insetStart;
            this.insetEnd = insetEnd;
            this.ignore = ignore;
            this.ignoreLast = ignoreLast;
        }

        private boolean skip(RecyclerView parent, int position) {
            if (position == RecyclerView.NO_POSITION) return true;
            if (ignore != null && ignore.isIgnore(position)) return true;
            RecyclerView.Adapter adapter = parent.getAdapter();
            return ignoreLast > 0 && adapter != null && position >= adapter.getItemCount() - ignoreLast;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (skip(parent, parent.getChildAdapterPosition(view))) return;
            if (isVertical(parent)) outRect.bottom = size;
            else outRect.right = size;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (drawable == null) return;
            boolean vertical = isVertical(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (skip(parent, parent.getChildAdapterPosition(child))) continue;
                if (vertical) {
                    int top = child.getBottom() + (int) child.getTranslationY();
                    drawable.setBounds(parent.getPaddingLeft() + insetStart, top, parent.getWidth() - parent.getPaddingRight() - insetEnd, top + size);
                } else {
                    int left = child.getRight() + (int) child.getTranslationX();
                    drawable.setBounds(left, parent.getPaddingTop() + insetStart, left + size, parent.getHeight() - parent.getPaddingBottom() - insetEnd);
                }
                drawable.draw(c);
            }
        }
    }
}

/*
 * Gives each ranked row of a RecyclerView a 32 dp left inset and draws its rank centred in that
 * space, beneath the row. The Interact decides per adapter position whether a row is ranked and
 * what its zero-based rank is. getItemOffsets and onDraw ask it the same ignore question, so the
 * inset and the number stay in step.
 */
package com.ralrarix.motorfans.cars.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the rank (1, 2, 3...) left of each row of a hot list; the first three ranks stand out. Rows
 * the interact ignores get neither a number nor the space for it.
 */
public class HotIndexDecoration extends RecyclerView.ItemDecoration {
    private static final int TOP_COLOR = Color.parseColor("#FFE5332C");
    private static final int NORMAL_COLOR = Color.parseColor("#FF999999");
    private static final int TOP_COUNT = 3;

    private final Interact interact;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HotIndexDecoration(@Nullable Typeface typeface, Interact interact) {
        this.interact = interact;
        if (typeface != null) paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Converts dp to pixels with the row's display metrics.
     */
    private static float dp(View view, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row with no adapter position (NO_POSITION) gets no inset, just like an ignored row.
        if (position == RecyclerView.NO_POSITION || interact.ignore(position)) return;
        outRect.left = (int) dp(view, 32);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || interact.ignore(position)) continue;
            // For example, realPos 2 gives rank 3, which is still a top rank drawn in TOP_COLOR at
            // 18 dp; rank 4 is drawn in NORMAL_COLOR at 15 dp.
            int rank = interact.realPos(position) + 1;
            // A realPos of -1 or lower gives a rank of 0 or less, which draws nothing but keeps
            // the inset.
            if (rank <= 0) continue;
            paint.setColor(rank <= TOP_COUNT ? TOP_COLOR : NORMAL_COLOR);
            paint.setTextSize(dp(child, rank <= TOP_COUNT ? 18 : 15));
            // 16 dp left of the row is the middle of the 32 dp inset, and the paint centres the
            // text on x.
            float x = child.getLeft() - dp(child, 16);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row's
            // middle. The metrics are read after the text size is set, since they change with it.
            float y = (child.getTop() + child.getBottom()) / 2f - (metrics.ascent + metrics.descent) / 2f;
            c.drawText(String.valueOf(rank), x, y, paint);
        }
    }

    public interface Interact {
        /** Whether the row at the position gets no rank. */
        boolean ignore(int position);

        /** The zero-based rank of the row at the position. */
        int realPos(int position);
    }
}

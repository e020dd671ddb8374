/*
 * Draws MARK over each row whose adapter position the RankAdMotorIgnore does not ignore, after the
 * rows themselves so the mark sits on top. It adds no offsets, so the mark overlaps the row's own
 * content.
 */
package com.ralrarix.motorfans.cars.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Marks the rows that an ad placed in a ranking: "广告" at the row's top right corner.
 */
public class RankAdMotorDecoration extends RecyclerView.ItemDecoration {
    private static final String MARK = "广告";

    private final RankAdMotorIgnore ignore;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RankAdMotorDecoration(RankAdMotorIgnore ignore) {
        this.ignore = ignore;
        paint.setColor(Color.parseColor("#FF999999"));
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || ignore.ignore(position)) continue;
            // dp is one dp in pixels. The text is 10 dp high, its right edge sits 8 dp inside the
            // row's right side, and its baseline sits 14 dp below the row's top.
            float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, child.getResources().getDisplayMetrics());
            paint.setTextSize(10 * dp);
            c.drawText(MARK, child.getRight() - 8 * dp, child.getTop() + 14 * dp, paint);
        }
    }
}

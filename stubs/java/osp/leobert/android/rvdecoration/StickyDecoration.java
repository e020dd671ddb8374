// Stand-in for the RecyclerView decoration library (osp.leobert.android.rvdecoration), which no
// package registry serves: draws a header with the group name above the first row of each group
// (names from a GroupListener) and keeps the current group's header stuck to the top.
package osp.leobert.android.rvdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener groupListener;
    private final IgnoreDelegate ignoreDelegate;
    private final int groupHeight;
    private final int dividerHeight;
    private final int textSideMargin;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(Builder builder) {
        groupListener = builder.groupListener;
        ignoreDelegate = builder.ignoreDelegate;
        groupHeight = builder.groupHeight;
        dividerHeight = builder.dividerHeight;
        textSideMargin = builder.textSideMargin;
        backgroundPaint.setColor(builder.groupBackground);
        textPaint.setColor(builder.groupTextColor);
        textPaint.setTextSize(builder.groupTextSize);
    }

    private boolean ignored(int position) {
        return position == RecyclerView.NO_POSITION || (ignoreDelegate != null && ignoreDelegate.isIgnore(position));
    }

    private String groupName(int position) {
        return ignored(position) ? null : groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        if (name == null) return false;
        return position == 0 || !TextUtils.equals(name, groupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isFirstInGroup(position)) {
            outRect.top = groupHeight;
        } else if (groupName(position) != null) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = groupName(position);
            if (name == null) continue;
            if (i == 0 || isFirstInGroup(position)) {
                int bottom = Math.max(groupHeight, child.getTop());
                if (i == 0) {
                    // the stuck header is pushed up by the next group's header
                    String next = groupName(position + 1);
                    if (next != null && !next.equals(name) && child.getBottom() < bottom) {
                        bottom = child.getBottom();
                    }
                }
                int top = bottom - groupHeight;
                c.drawRect(left, top, right, bottom, backgroundPaint);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                float baseline = top + (groupHeight - metrics.bottom - metrics.top) / 2f;
                c.drawText(name, left + textSideMargin, baseline, textPaint);
            }
        }
    }

    public static class Builder {
        private final GroupListener groupListener;
        private IgnoreDelegate ignoreDelegate;
        private int groupHeight = 120;
        private int groupBackground = 0xFF555555;
        private int groupTextSize = 50;
        private int groupTextColor = 0xFFFFFFFF;
        private int dividerHeight = 0;
        private int textSideMargin = 10;

        private Builder(GroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupHeaderViewHeight(int height) {
            groupHeight = height;
            return this;
        }

        public Builder setGroupBackground(int color) {
            groupBackground = color;
            return this;
        }

        public Builder setIgnoreDelegate(IgnoreDelegate delegate) {
            ignoreDelegate = delegate;
            return this;
        }

        public Builder setGroupTextSize(int size) {
            groupTextSize = size;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            groupTextColor = color;
            return this;
        }

        public Builder setDividerHeight(int height) {
            dividerHeight = height;
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            textSideMargin = margin;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(this);
        }
    }
}

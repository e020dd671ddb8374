package com.ralrarix.motorfans.view.nineimg;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows up to nine images of an adapter in a grid: one image at two thirds of the width, four in
 * two rows of two, any other count in rows of three. It redraws whenever the adapter's data change
 * and reports a tap with the image's index and the adapter's list.
 */
public class NineImageSetView<T> extends ViewGroup implements Observer {

    private static final int MAX_COUNT = 9;
    private static final float GAP_DP = 3f;

    private NineImageSetViewAdapter<T> adapter;
    private OnItemImageClickListener<T> itemImageClickListener;
    private final int gap;

    public NineImageSetView(Context context) {
        this(context, null);
    }

    public NineImageSetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineImageSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, GAP_DP,
                context.getResources().getDisplayMetrics());
    }

    public NineImageSetViewAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(NineImageSetViewAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.deleteObserver(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.addObserver(this);
        }
        rebuild();
    }

    public void setItemImageClickListener(OnItemImageClickListener<T> listener) {
        this.itemImageClickListener = listener;
    }

    /** The adapter's data changed. */
    @Override
    public void update(Observable observable, Object arg) {
        rebuild();
    }

    private int shownCount() {
        return adapter == null ? 0 : Math.min(adapter.getItemCount(), MAX_COUNT);
    }

    private void rebuild() {
        removeAllViews();
        int count = shownCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> {
                if (itemImageClickListener != null && adapter != null) {
                    itemImageClickListener.onItemImageClick(getContext(), (ImageView) v, index, adapter.getDatas());
                }
            });
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, adapter.getItem(i));
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private int columns(int count) {
        if (count == 1) return 1;
        if (count == 4) return 2;
        return 3;
    }

    private int cellSize(int width, int count) {
        if (count == 1) {
            return width * 2 / 3;
        }
        // Four images use half the width each; other counts use three-column cells.
        int columns = columns(count);
        return (width - gap * (columns - 1)) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0 || width <= 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        int cell = cellSize(width, count);
        int rows = (count + columns(count) - 1) / columns(count);
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        int columns = columns(count);
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight(), count);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cell + gap);
            int top = getPaddingTop() + row * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}

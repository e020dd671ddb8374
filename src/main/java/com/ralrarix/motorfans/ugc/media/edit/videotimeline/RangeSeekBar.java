/*
 * Keeps the selected range in value units and maps it to x positions across the view's width,
 * minus one thumb width at each side. A touch down picks the thumb nearer the finger; moves change
 * only that thumb through the clamping setters; up applies the last position and notifies, while
 * cancel drops the thumb without notifying. Drawing outlines the selected range and paints each
 * thumb just outside it.
 */
package com.ralrarix.motorfans.ugc.media.edit.videotimeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that choose a range [selected min, selected max] of values between an
 * absolute min and max (here milliseconds of a clip); the two thumbs stay at least the minimum cut
 * time apart. The listener hears each change with the touch action and which thumb moved (while
 * dragging only when notifyWhileDragging is on).
 */
public class RangeSeekBar extends View {

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin,
                                         Thumb pressedThumb);
    }

    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    private long selectedMin;
    private long selectedMax;
    private long minCutTime;
    private boolean notifyWhileDragging;
    /**
     * The thumb being dragged, or null between gestures; a move is ignored while it is null.
     */
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;

    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;

    public RangeSeekBar(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        // Forces the absolute span to at least 1 so valueToX never divides by zero; a min of 0 and
        // a max of 0 become 0..1.
        this.absoluteMaxValue = Math.max(absoluteMinValue + 1, absoluteMaxValue);
        this.selectedMin = this.absoluteMinValue;
        this.selectedMax = this.absoluteMaxValue;
        thumbWidth = 12 * context.getResources().getDisplayMetrics().density;
        rangePaint.setStyle(Paint.Style.STROKE);
        rangePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        rangePaint.setColor(Color.parseColor("#FFD800"));
        thumbPaint.setColor(Color.parseColor("#FFD800"));
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(long value) {
        // The upper bound is selectedMax minus minCutTime and the lower bound is absoluteMinValue,
        // which wins if the two cross. With max 8000 and a cut of 3000, asking for 6000 gives
        // 5000.
        selectedMin = Math.max(absoluteMinValue, Math.min(value, selectedMax - minCutTime));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        // Mirror of setSelectedMinValue: at least selectedMin plus minCutTime, at most
        // absoluteMaxValue, which wins if the two cross.
        selectedMax = Math.min(absoluteMaxValue, Math.max(value, selectedMin + minCutTime));
        invalidate();
    }

    /** (sic: the callers' name) The shortest range, in value units, the thumbs may enclose. */
    public void setMin_cut_time(long minCutTime) {
        // Capped to 0..the whole absolute span. It does not move the selected values; they take
        // the new minimum on their next set.
        this.minCutTime = Math.max(0, Math.min(minCutTime, absoluteMaxValue - absoluteMinValue));
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float valueToX(long value) {
        // The usable track leaves one thumb width free at each end, so the absolute min maps to x
        // = thumbWidth and the max to width - thumbWidth. With a width of 1000 and a thumb of 30,
        // a value halfway along gives 30 + 940 / 2 = 500.
        float usable = getWidth() - 2 * thumbWidth;
        return thumbWidth + usable * (value - absoluteMinValue) / (float) (absoluteMaxValue - absoluteMinValue);
    }

    private long xToValue(float x) {
        // Inverse of valueToX. The usable width is at least 1 and the ratio is clamped to 0..1, so
        // a finger past either end yields the absolute min or max; the cast to long truncates.
        float usable = Math.max(1f, getWidth() - 2 * thumbWidth);
        float ratio = Math.max(0f, Math.min(1f, (x - thumbWidth) / usable));
        return absoluteMinValue + (long) (ratio * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMin));
                float toMax = Math.abs(x - valueToX(selectedMax));
                // Ties go to the MIN thumb, which decides the case where both thumbs sit at the
                // same x.
                pressedThumb = toMin <= toMax ? Thumb.MIN : Thumb.MAX;
                // Keeps the parent from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The down is reported with unchanged values, telling the listener which thumb was
                // grabbed.
                notifyChange(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) {
                    return false;
                }
                move(x);
                // Without notifyWhileDragging the listener hears only down and up, though the
                // values still follow the finger.
                if (notifyWhileDragging) {
                    notifyChange(MotionEvent.ACTION_MOVE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    // The up position is applied before notifying, so the listener gets the final
                    // values.
                    move(x);
                    notifyChange(MotionEvent.ACTION_UP);
                }
                pressedThumb = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the drag without a notification; the values stay where the last move
                // left them.
                pressedThumb = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float x) {
        if (pressedThumb == Thumb.MIN) {
            setSelectedMinValue(xToValue(x));
        } else if (pressedThumb == Thumb.MAX) {
            setSelectedMaxValue(xToValue(x));
        }
    }

    private void notifyChange(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action,
                    pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        float half = rangePaint.getStrokeWidth() / 2f;
        // The range outline is inset vertically by half its stroke; the thumbs are filled bars
        // drawn outside the range, left of the min x and right of the max x.
        canvas.drawRect(left, half, right, getHeight() - half, rangePaint);
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), thumbPaint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), thumbPaint);
    }
}

/*
 * Custom view that fills one quadratic curve spanning its width, bulging upward or dipping
 * downward by the direction attribute. The constructors pass XML colour and direction to init,
 * onMeasure fixes the drawing size, onDraw builds the curve from it, and setBgColor recolours and
 * redraws.
 */
package com.ralrarix.motorfans.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ralrarix.motorfans.ui.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ArcView extends View {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ArcMode {
        int UP = 0;
        int DOWN = 1;
    }

    private int bgColor;
    private Paint paint;
    @ArcMode
    private int direction;
    private int arcWidth, arcHeight;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.ArcView));
    }

    @RequiresApi(api = 21)
    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context.obtainStyledAttributes(attrs, R.styleable.ArcView, defStyleAttr, defStyleRes));
    }

    /**
     * Falls back to the hard-coded colour and DOWN when the attributes are absent, and recycles
     * the array once both values are read, so it must not be used after that.
     */
    private void init(TypedArray ta) {
        bgColor = ta.getColor(R.styleable.ArcView_bgColor, Color.parseColor("#303F9F"));
        direction = ta.getInt(R.styleable.ArcView_direction, ArcMode.DOWN);
        ta.recycle();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // UP starts at the bottom-left corner, pulls toward the top-middle and ends bottom-right;
        // a FILL paint closes the open path, so the area between the bottom edge and the curve is
        // painted. For 200x40 the curve peaks at y=20, since a quadratic reaches only halfway to
        // its control point.
        if (direction == ArcMode.UP) {
            Path path = new Path();
            path.moveTo(0, arcHeight);
            path.quadTo(arcWidth / 2, 0, arcWidth, arcHeight);
            canvas.drawPath(path, paint);
        } else {
            Path path = new Path();
            path.moveTo(0, 0);
            path.quadTo(arcWidth / 2, arcHeight, arcWidth, 0);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        // Only EXACTLY specs update the size; other modes keep the last values, which start at 0,
        // so wrap_content alone gives a zero-sized view.
        if (widthModel == MeasureSpec.EXACTLY) {
            arcWidth = widthSize;
        }
        if (heightModel == MeasureSpec.EXACTLY) {
            arcHeight = heightSize;
        }
        setMeasuredDimension(arcWidth, arcHeight);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        paint.setColor(bgColor);
        invalidate();
    }
}

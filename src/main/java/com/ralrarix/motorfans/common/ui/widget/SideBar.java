/*
 * Draws the letters in equal-height cells stacked down the view and maps a touch's y to a cell.
 * While the finger is down, each newly entered cell marks its LetterPlus, notifies the listener
 * and the display widget, and redraws; release or cancel hides the widget. For drawing, one reused
 * Decor is reset to defaults for each letter and handed to the item lookup, which may set the text
 * colour, a circular background and its anti-aliasing.
 */
package com.ralrarix.motorfans.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The letter index at the side of a list: the letters stand one under the other; touching or
 * sliding over one marks it, shows it in the display widget and tells the listener. How each
 * letter looks (text and background colour) is up to the item lookup.
 */
public class SideBar extends View {

    /** One letter of the index; show marks the letter whose section is the current one. */
    public static class LetterPlus {
        private final String letter;
        private boolean show;

        public LetterPlus(String letter) {
            this.letter = letter;
        }

        /**
         * Two passes size the array exactly, skipping null and empty strings: of("A", "", null,
         * "B") gives two letters.
         */
        public static LetterPlus[] of(String... letters) {
            if (letters == null) return new LetterPlus[0];
            int count = 0;
            for (String letter : letters) if (letter != null && !letter.isEmpty()) count++;
            LetterPlus[] result = new LetterPlus[count];
            int i = 0;
            for (String letter : letters) {
                if (letter != null && !letter.isEmpty()) result[i++] = new LetterPlus(letter);
            }
            return result;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }

    /** Shows the touched letter big over the list while the finger is down. */
    public interface DisplayWidget {
        void hide();

        void show(int position, CharSequence text);
    }

    /** Decides each letter's look. */
    public interface ItemLookup {
        void decor(int position, CharSequence text, boolean isChoose, LookupDecorDelegate delegate);
    }

    /** The look of the letter being drawn. */
    public interface LookupDecorDelegate {
        void setTextColor(int color);

        void setBackgroundColor(int color);

        void setBgAntiAlias(boolean antiAlias);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final int DEFAULT_TEXT_COLOR = Color.GRAY;

    private LetterPlus[] letters = new LetterPlus[0];
    @Nullable
    private DisplayWidget displayWidget;
    @Nullable
    private ItemLookup itemLookup;
    @Nullable
    private OnTouchingLetterChangedListener listener;
    /**
     * touchedIndex is the cell currently under the finger, or -1 when there is none; it stops
     * repeated callbacks while the finger stays in one cell.
     */
    private int touchedIndex = -1;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();
    private final Decor decor = new Decor();

    private static final class Decor implements LookupDecorDelegate {
        int textColor;
        int bgColor;
        boolean antiAlias;

        /**
         * The defaults are grey text, no background and no anti-aliasing; resetting before each
         * letter keeps one letter's look from leaking into the next.
         */
        void reset() {
            textColor = DEFAULT_TEXT_COLOR;
            bgColor = Color.TRANSPARENT;
            antiAlias = false;
        }

        @Override
        public void setTextColor(int color) {
            textColor = color;
        }

        @Override
        public void setBackgroundColor(int color) {
            bgColor = color;
        }

        @Override
        public void setBgAntiAlias(boolean antiAlias) {
            this.antiAlias = antiAlias;
        }
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setAz(LetterPlus[] letters) {
        this.letters = letters == null ? new LetterPlus[0] : letters;
        // Clearing the touched cell means the next touch reports even if it lands on the same
        // index as before.
        touchedIndex = -1;
        invalidate();
    }

    public void setDisplayWidget(DisplayWidget displayWidget) {
        this.displayWidget = displayWidget;
    }

    public void setItemLookup(ItemLookup itemLookup) {
        this.itemLookup = itemLookup;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) return;
        // Cells split the height evenly: 520 px and 26 letters give 20 px cells, with letter 3
        // centred at y 70. The radius fits the smaller of the half-width and the half-cell.
        float itemHeight = (float) getHeight() / letters.length;
        float centerX = getWidth() / 2f;
        float radius = Math.min(centerX, itemHeight / 2f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            decor.reset();
            if (itemLookup != null) itemLookup.decor(i, letters[i].letter, letters[i].show, decor);
            float centerY = itemHeight * i + itemHeight / 2f;
            // A transparent background, the default, draws no circle.
            if (decor.bgColor != Color.TRANSPARENT) {
                bgPaint.setAntiAlias(decor.antiAlias);
                bgPaint.setColor(decor.bgColor);
                canvas.drawCircle(centerX, centerY, radius, bgPaint);
            }
            textPaint.setColor(decor.textColor);
            // Ascent is negative, so subtracting half of ascent plus descent puts the glyph's
            // middle on the cell centre.
            canvas.drawText(letters[i].letter, centerX, centerY - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, touches are left unhandled.
        if (letters.length == 0) return false;
        // y 105 on a 520 px bar of 26 letters gives 5.25, so cell 5. A y past the bottom gives an
        // index at or above the count, which is ignored below.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < letters.length && index != touchedIndex) {
                    touchedIndex = index;
                    for (int i = 0; i < letters.length; i++) letters[i].setShow(i == index);
                    if (listener != null) listener.onTouchingLetterChanged(letters[index].letter);
                    if (displayWidget != null) displayWidget.show(index, letters[index].letter);
                    invalidate();
                }
                // Returning true for the down event is what keeps move and up events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last marked letter keeps its show flag; only the touch state and the display
                // widget are reset.
                touchedIndex = -1;
                if (displayWidget != null) displayWidget.hide();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * Makes tapping a link in selectable text open it. On a press or release, the touch point is
 * mapped to a character offset; if a ClickableSpan covers it, a press selects the link's text and
 * a release calls its onClick, and both are consumed. Any other touch goes to
 * ArrowKeyMovementMethod, which keeps long-press selection working.
 */
package com.ralrarix.motorfans.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * For a text that can be selected (long press) and whose links (ClickableSpan) still open on a
 * tap: a tap that ends on a link clicks it; everything else selects as usual.
 */
public class CustomMovementMethod extends ArrowKeyMovementMethod {

    /**
     * One instance is created lazily on first use and shared by every TextView that uses it.
     */
    private static CustomMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new CustomMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates by removing the padding and adding
            // the scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
                if (links.length > 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else {
                        // Selecting the link's range on press highlights it until the release
                        // arrives.
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    // Consuming the event keeps the parent class from starting its own selection
                    // over the link.
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}

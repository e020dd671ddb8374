/*
 * Touch listener that makes ClickableSpans in a spannable respond to taps on a TextView. On down
 * it selects the touched span's range, and on up it fires that span's onClick. A touch that lands
 * on no span clears the selection. The spannable passed in is the one searched, so it must be the
 * text the view shows for offsets to match.
 */
package com.ralrarix.motorfans.util.callback;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

// TextView链接点击
public class TextViewLinkListener implements View.OnTouchListener {
    Spannable spannable;
    public TextViewLinkListener(Spannable spannable){
        this.spannable=spannable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action=event.getAction();
        if(!(v instanceof TextView)){
            return false;
        }else{
            TextView widget=(TextView) v;
            if(action == MotionEvent.ACTION_UP||action==MotionEvent.ACTION_DOWN){
                    int x=(int)event.getX();
                    int y=(int)event.getY();

                    // Moves the touch point into layout coordinates: e.g. x 120 with 20 px left
                    // padding and scrollX 0 gives 100.
                    x-=widget.getTotalPaddingLeft();
                    y-=widget. getTotalPaddingTop();

                    x+=widget.getScrollX();
                    y+=widget. getScrollY();

                    Layout layout=widget.getLayout();
                    int line=layout.getLineForVertical(y);
                    int off=layout.getOffsetForHorizontal(line, x);

                    // Using the same start and end returns only spans covering that character
                    // offset; if several match, the first is used.
                    ClickableSpan[] link= spannable.getSpans(off, off ,
                            ClickableSpan.class);

                    if(link.length != 0){
                        if(action==MotionEvent.ACTION_UP){
                            link[0].onClick(widget);
                        }else if(action==MotionEvent.ACTION_DOWN){
                            Selection.setSelection(spannable,
                                    spannable.getSpanStart(link[0]),
                                    spannable.getSpanEnd(link[0]));
                        }
                        // Consuming the event only on a span lets other touches reach the view's
                        // normal handling.
                        return true;
                    }
                    else{
                        Selection.removeSelection(spannable);
                    }

            }
            return false;
        }
    }
}

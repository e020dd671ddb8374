/*
 * Builds a horizontal row of CODE_LENGTH numeric EditTexts, each one character long, with equal
 * weights and a gap between them, and links them so they act as one input. A text watcher on each
 * box moves focus to the next box after a digit and then joins all the boxes to test for a full
 * code. A key listener sends delete on an empty box back to clear and focus the previous box. Both
 * callbacks index into the boxes array, which the constructor fills completely before any event
 * can fire.
 */
package com.ralrarix.motorfans.ui.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for an SMS code: typing a digit moves to the next box, delete on an
 * empty box goes back one, and once every box holds a digit the listener gets the whole code.
 */
public class VerificationCodeView extends LinearLayout {

    /** Digits of the codes the server sends. */
    public static final int CODE_LENGTH = 6;

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    private final EditText[] boxes = new EditText[CODE_LENGTH];
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Converts 6 dp to pixels and truncates the result: at density 2.75 this gives 16.5, so
        // the gap is 16 px.
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setSingleLine(true);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box, through clear() or a delete, also fires this, and the empty
                    // check stops that from moving focus or testing the code.
                    if (s.length() == 0) return;
                    if (index + 1 < CODE_LENGTH) {
                        boxes[index + 1].requestFocus();
                    }
                    // The test runs after every entered digit, not only in the last box, so a code
                    // whose gap in an earlier box is filled last still completes.
                    checkComplete();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of delete counts, so one press moves back one box. In the
                    // first box, or when the box still holds a digit, returning false lets the
                    // EditText delete as usual.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            if (i > 0) lp.leftMargin = gap;
            addView(box, lp);
            boxes[i] = box;
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    /** The first box (where typing starts). */
    public EditText first() {
        return boxes[0];
    }

    /** Empties every box and puts the cursor in the first. */
    public void clear() {
        for (int i = CODE_LENGTH - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        boxes[0].requestFocus();
    }

    private void checkComplete() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) {
            sb.append(box.getText());
        }
        String content = sb.toString();
        // The joined text reaches CODE_LENGTH only when every box holds its single allowed
        // character.
        if (content.length() == CODE_LENGTH && onCodeFinishListener != null) {
            onCodeFinishListener.onComplete(content);
        }
    }
}

package com.ralrarix.motorfans.modules.global;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.at.core.HighlightPositionVO;
import com.zenderen.android.framework.DialogFragmentFixed;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment box at the bottom of the screen: an input with a hint and a "publish" button whose
 * listener the page sets. The text and hint are kept across shows (the page clears the text
 * after publishing), so one instance can be shown again and again.
 */
public class CommentDialogFragment extends DialogFragmentFixed {
    private static final String ARG_SHOW_KEYBOARD = "show_keyboard";

    private String text = "";
    private String hint = "";
    private View.OnClickListener onPublishClickedListener;
    @Nullable
    private EditText input;

    /** A comment box; showKeyboard opens the soft keyboard as soon as it shows (the default does). */
    public static CommentDialogFragment instance(boolean showKeyboard) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_KEYBOARD, showKeyboard);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPublishClickedListener(View.OnClickListener listener) {
        this.onPublishClickedListener = listener;
    }

    /** The text typed so far. */
    public String getText() {
        return input != null ? input.getText().toString() : text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        if (input != null) input.setText(this.text);
    }

    public void setHint(String hint) {
        this.hint = hint == null ? "" : hint;
        if (input != null) input.setHint(this.hint);
    }

    /**
     * The users the text mentions: this version's comment box has no @-user picker, so a typed
     * "@name" names no user and the list is empty.
     */
    public List<HighlightPositionVO> getMentionedUsers() {
        return new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.app_dialog_comment_input, container, false);
        input = root.findViewById(R.id.comment_input);
        input.setText(text);
        input.setSelection(text.length());
        input.setHint(hint);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                text = s.toString();
            }
        });
        root.findViewById(R.id.comment_publish).setOnClickListener(v -> {
            if (onPublishClickedListener != null) onPublishClickedListener.onClick(v);
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boolean showKeyboard = getArguments() == null || getArguments().getBoolean(ARG_SHOW_KEYBOARD, true);
        if (showKeyboard) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (input != null) input.requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        input = null;
        super.onDestroyView();
    }
}

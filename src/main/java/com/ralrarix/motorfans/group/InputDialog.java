/*
 * Bottom-anchored comment bar for a web page, fed with JSON. showWithHint parses the JSON into the
 * comment being replied to, shows the dialog and sets the hint. The publish button writes the
 * typed text into that comment and passes it to the Action callback. The target comment and the
 * typed draft persist between showings. The draft is cleared only when a different comment arrives
 * or after a publish goes through. setAction must be called before publishing, and destroy drops
 * the callback.
 */
package com.ralrarix.motorfans.group;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenderen.android.util.GsonUtil;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.h5.BridgeCommentBean;
import com.ralrarix.motorfans.util.Check;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Description: h55中的悬浮评论栏
 *
 */

public class InputDialog extends Dialog {
    public EditText contentInput;
    private BridgeCommentBean comment;  //当前回复的某条评论

    private Action publishAction;

    /**
     * Bound and hidden in onCreate; null until the dialog is first shown.
     */
    public View hiddenView;
    public View funcAt;

    /**
     * Receives the reply target with its content field already set to the typed text.
     */
    public interface Action {
        void onPublishClick(BridgeCommentBean comment);
    }

    public InputDialog(@NonNull Context context) {
        super(context, R.style.InputDialog);
    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Drops the callback, so any later publish click is ignored and the listener is no longer
     * referenced.
     */
    public void destroy() {
        publishAction =null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_view_float_comment_bar);

        // Full width, content height, pinned to the screen bottom, so the bar looks like a
        // keyboard-side input.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);  //是否能点击空白处消失

        contentInput = (EditText) findViewById(R.id.et_input);
        hiddenView =findViewById(R.id.id_tv_click);
        hiddenView.setVisibility(View.GONE);

        findViewById(R.id.tv_publish).setOnClickListener(v -> onPublishClick());
    }

    /**
     * Text that is empty or made only of spaces and line breaks (per Check) shows a toast and
     * keeps the dialog open. With no callback or no target, the click does nothing and the typed
     * text stays.
     */
    public void onPublishClick() {
        String str = contentInput.getText().toString();
        if (Check.isEmptyIncludeSpaceAndChangeLine(str)) {
            OrangeToast.showToast("评论内容不能为空！");
            return;
        }
        if (publishAction != null && comment != null) {
            comment.content = str;
            publishAction.onPublishClick(comment);
            contentInput.setText("");
            dismiss();
        }
    }

    /**
     * 设置回调实现
     */
    public void setAction(Action action) {
        this.publishAction = action;
    }

    public void showWithHint(String h5data) {
        try {
            BridgeCommentBean temp = GsonUtil.fromJson(h5data, BridgeCommentBean.class);
            // Keeps an unsent draft only for the same comment: reopening on an equal bean keeps
            // the text, while a different bean clears it before it replaces the target.
            if (comment != null && !comment.equals(temp)) { //不为同一条评论，清除缓存
                contentInput.setText("");
            }
            comment = temp;
        } catch (Exception e) {
            // A parse failure is reported to Bugly and leaves comment null, so the early return
            // below skips show().
            CrashReport.postCatchedException(e);
            comment = null;
        }
        if (comment == null) return;

        // show() comes first because the first show runs onCreate, which binds contentInput before
        // the hint is set.
        show();
        if (contentInput != null) {
            String hint;
            // A "personal" type gets a reply hint with the author name; every other type gets the
            // generic prompt.
            if ("personal".equals(comment.type)) { //个人回复
                hint = "回复" + comment.autherName + ":";
            } else {
                hint = "评论一下...";
            }
            contentInput.setHint(hint);
        }
    }
}

/*
 * Keeps the message in content and shows it once the dialog's view exists. setContent may be
 * called before or after show, and onCreate, after inflating base_dialog_loading, applies whatever
 * text was stored.
 */
package com.zenderen.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenderen.base.R;

/** A small modal dialog with a spinner and a text, shown while the page waits. */
public class LoadingProgressDialog extends Dialog {
    private String content;
    private TextView contentView;

    public LoadingProgressDialog(Context context) {
        this(context, null);
    }

    public LoadingProgressDialog(Context context, String content) {
        this(context, content, true);
    }

    public LoadingProgressDialog(Context context, String content, boolean cancelable) {
        super(context);
        this.content = content;
        // The two-argument constructor passes true, so the back key can cancel the dialog unless a
        // flag says otherwise; touches outside never cancel it.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_loading);
        contentView = findViewById(R.id.base_dialog_loading_text);
        applyContent();
    }

    /** The text under the spinner; empty hides it. */
    public void setContent(String content) {
        this.content = content;
        applyContent();
    }

    public String getContent() {
        return content;
    }

    private void applyContent() {
        // Before onCreate there is no view yet, so the text is only stored for onCreate to apply.
        if (contentView == null) return;
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }
}

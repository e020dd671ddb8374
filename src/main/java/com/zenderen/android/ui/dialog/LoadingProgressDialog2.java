/*
 * Inflates base_dialog_progress in the constructor, so the bar and the text view are ready before
 * the dialog is shown. Callers drive the progress through getProgressBar and the message through
 * setContent.
 */
package com.zenderen.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zenderen.android.ui.CustomProgressBar;
import com.zenderen.base.R;

/** A modal dialog with a progress bar and a text, for work whose progress is known (downloads). */
public class LoadingProgressDialog2 extends Dialog {
    private final CustomProgressBar progressBar;
    private final TextView contentView;

    public LoadingProgressDialog2(Context context) {
        super(context);
        setContentView(R.layout.base_dialog_progress);
        progressBar = findViewById(R.id.base_dialog_progress_bar);
        contentView = findViewById(R.id.base_dialog_progress_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Callers set the max value and progress on this bar; each of its setters redraws it.
     */
    public CustomProgressBar getProgressBar() {
        return progressBar;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }
}

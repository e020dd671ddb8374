package com.ralrarix.motorfans.common.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * The older name of the app's two-button confirm dialog ({@link CommonDialog}): a tap on a button
 * closes the dialog and then calls that button's listener.
 */
public class ShowDialog extends CommonDialog {

    /** No title: the question, the negative (just closes) and positive buttons. */
    public ShowDialog(Context context, String content, String negativeText, String positiveText,
                      View.OnClickListener positiveListener) {
        super(context, null, content, negativeText, positiveText, positiveListener);
    }

    public ShowDialog(Context context, String title, String content, String negativeText, String positiveText,
                      View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        super(context, title, content, negativeText, positiveText, negativeListener, positiveListener);
    }
}

package com.ralrarix.motorfans.common.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * The confirm dialog of the older screens (title, content, two buttons): the app's
 * {@link CommonDialog} in its older form; a tap closes it and calls that button's listener.
 */
public class ShowDialog extends CommonDialog {

    /** No title: the question, the negative (just closes) and positive buttons. */
    public ShowDialog(Context context, String content, String negativeText, String positiveText,
                      View.OnClickListener positiveListener) {
        super(context, null, content, negativeText, positiveText, positiveListener);
    }

    public ShowDialog(Context context, String title, CharSequence content, String negativeText, String positiveText,
                      View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        super(context, title, content, negativeText, positiveText, negativeListener, positiveListener);
    }
}

package com.ralrarix.motorfans.common.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * A notice with two buttons (the riding screens' name for it): title (none when empty), content,
 * and the negative and positive buttons; a tap closes the dialog and then calls that button's
 * listener. Shown with showDialog().
 */
public class ShowDialog extends CommonDialog {

    public ShowDialog(Context context, String title, CharSequence content, String negativeText, String positiveText,
                      View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        super(context, title, content, negativeText, positiveText, negativeListener, positiveListener);
    }
}

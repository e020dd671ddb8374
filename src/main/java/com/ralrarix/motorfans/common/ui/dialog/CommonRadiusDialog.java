/*
 * Builds a rounded two-button notice from a fixed layout in the constructor, so it is ready once
 * constructed and showDialog only shows it. Taps go to the optional listener, which on confirm
 * also gets the check box state.
 */
package com.ralrarix.motorfans.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrarix.motorfans.R;

/**
 * A rounded notice with a title, a text, a "don't show again" check box and cancel/confirm
 * buttons; the listener hears confirm (with the check box's state) or cancel.
 */
public class CommonRadiusDialog extends Dialog {

    public interface MyClickListener {
        void onClick(View view, boolean isCheck);

        void onCancel(CommonRadiusDialog dialog);
    }

    private final CheckBox checkBox;

    public CommonRadiusDialog(Context context, String title, String content, MyClickListener listener) {
        super(context, R.style.map_select_dialog);
        setContentView(R.layout.dialog_common_radius);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        // A null or empty title collapses the title view.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        checkBox = findViewById(R.id.cb_never_show);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // With a listener, closing is left to it: the dialog stays open until the listener
            // closes the dialog it is handed. Without a listener, the tap cancels the dialog.
            if (listener != null) listener.onCancel(this);
            else cancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Closes first, so the listener gets the confirm view and the check box state after
            // the dialog is gone; with a null listener, confirm only closes.
            dismiss();
            if (listener != null) listener.onClick(v, checkBox.isChecked());
        });
    }

    public void showDialog() {
        show();
    }

    public void setCheckBoxVisibility(int visibility) {
        checkBox.setVisibility(visibility);
    }
}

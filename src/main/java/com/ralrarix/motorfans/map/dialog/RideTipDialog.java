package com.ralrarix.motorfans.map.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ralrarix.motorfans.R;

/**
 * The riding screen's explanation: how the ride is recorded (keep the GPS on, let the app run in
 * the background, pause and end); "more help" closes it and opens the help page.
 */
public class RideTipDialog extends Dialog {

    private final Runnable onHelpClick;

    public RideTipDialog(Context context, Runnable onHelpClick) {
        super(context, R.style.map_select_dialog);
        this.onHelpClick = onHelpClick;
        setContentView(R.layout.dialog_ride_tip);
        findViewById(R.id.tv_help).setOnClickListener(v -> {
            dismiss();
            if (this.onHelpClick != null) this.onHelpClick.run();
        });
        findViewById(R.id.tv_known).setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        show();
    }
}

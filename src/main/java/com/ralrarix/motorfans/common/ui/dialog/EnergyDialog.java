package com.ralrarix.motorfans.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A plain dialog without a title whose content the caller sets (setContentView) and wires, e.g.
 * the used motorcycles' refresh explanation (comm_publishsm_dialog).
 */
public class EnergyDialog extends Dialog {

    public EnergyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}

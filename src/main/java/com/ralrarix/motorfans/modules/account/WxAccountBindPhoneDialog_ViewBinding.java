/*
 * ButterKnife Unbinder for WxAccountBindPhoneDialog. It uses the same view ids as the
 * phone-binding dialog binder and also binds a content TextView. Seven views are looked up and
 * stored in the dialog's fields, and unbind sets all seven back to null.
 */
package com.ralrarix.motorfans.modules.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class WxAccountBindPhoneDialog_ViewBinding implements Unbinder {

    private WxAccountBindPhoneDialog target;

    public WxAccountBindPhoneDialog_ViewBinding(WxAccountBindPhoneDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public WxAccountBindPhoneDialog_ViewBinding(WxAccountBindPhoneDialog target, View source) {
        this.target = target;

        target.imgCancel = Utils.findRequiredViewAsType(source, R.id.bind_phone_dialog_img_cancel, "field 'imgCancel'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.bind_phone_dialog_tv_title, "field 'tvTitle'", TextView.class);
        // This content text view is the field the other phone-binding dialog binder does not have,
        // and it fails like the others if its id is missing.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.bind_phone_dialog_tv_content, "field 'tvContent'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone_dialog_et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.bind_phone_dialog_et_code, "field 'etCode'", EditText.class);
        target.btnGetcode = Utils.findRequiredViewAsType(source, R.id.bind_phone_dialog_btn_getcode, "field 'btnGetcode'", Button.class);
        // The submit control is bound as a TextView, not a Button.
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.bind_phone_dialog_btn_submit, "field 'btnSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        WxAccountBindPhoneDialog target = this.target;
        // Nulling target on the first call makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCancel = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.etPhone = null;
        target.etCode = null;
        target.btnGetcode = null;
        target.btnSubmit = null;
    }
}

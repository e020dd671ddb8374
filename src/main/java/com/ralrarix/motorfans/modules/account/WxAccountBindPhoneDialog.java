package com.ralrarix.motorfans.modules.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's dialog binding a phone number to a WeChat sign-in: phone, code, get-code and submit.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class WxAccountBindPhoneDialog extends Dialog {
    ImageView imgCancel;
    TextView tvTitle;
    TextView tvContent;
    EditText etPhone;
    EditText etCode;
    Button btnGetcode;
    TextView btnSubmit;

    public WxAccountBindPhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wx_account_bind_phone);
        ButterKnife.bind(this);
    }
}

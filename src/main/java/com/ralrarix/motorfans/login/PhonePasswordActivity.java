/*
 * Two-step password change through the signed-in user's phone number. Step one shows the mobile
 * with a +86 prefix. Its confirm button sends the AES-encrypted mobile and the entered code to be
 * checked; on success it sets codeVerified and swaps the step-one layout for step two. Step two
 * validates the new password pair locally. It then sends the uid, the encrypted mobile, the same
 * code and the MD5 of the password, and on success merges the returned user into the global holder
 * and finishes with RESULT_OK. A 60-second countdown gates the get-code button; it starts at
 * creation and on every resend and is cancelled in onDestroy.
 */
package com.ralrarix.motorfans.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.uic.AccountApi;
import com.ralrarix.motorfans.common.ui.StringUtil;
import com.ralrarix.motorfans.common.utils.AESUtils;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;

/**
 * Description: 通过手机验证码修改密码
 */

public class PhonePasswordActivity extends Activity implements View.OnClickListener {
    /**
     * Eye icons that toggle plain-text display of the two password fields.
     */
    private ImageView passwordEye;
    private ImageView repeatEye;

    private EditText passwordInput;
    private EditText repeatInput;
    private EditText accountInput;
    private EditText codeInput;
    /**
     * code is captured when step one is submitted and reused unchanged in the step-two request.
     */
    private String code, newPassword, confirmPassword;
    private Button submitButton;
    private TextView titleText;
    private LinearLayout stepTwoLayout;
    private LinearLayout stepOneLayout;
    private Button getCodeButton;

    private TextView msgText;
    private static String forgetKey = "demo@Forget";

    //验证码是否已经验证成功
    private Boolean codeVerified = false;

    /**
     * Same stripping as on the email screen: null keeps the insert unchanged; otherwise spaces and
     * line breaks are removed from the inserted slice only.
     */
    private InputFilter spaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            if (text.contains(" ") || text.contains("\n")) return text.replace(" ", "").replace("\n", "");
            return null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_password);
        bindViews();
        getIntent().getStringExtra("forget");
        // The countdown starts with the screen, so the get-code button is disabled for its first
        // 60 seconds.
        countDownTimer.start();
    }

    /**
     * Whether each password field currently shows plain text; both start masked.
     */
    private Boolean passwordVisible = false;
    private Boolean repeatVisible = false;

    /**
     * Binds views and routes every clickable view to onClick. Needs IUserInfoHolder.userInfo set,
     * since the mobile label reads it.
     */
    private void bindViews() {
        TextView mobileText = (TextView) findViewById(R.id.et_account);
        codeInput = (EditText) findViewById(R.id.et_email);
        mobileText.setText("+86   " + IUserInfoHolder.userInfo.getMobile());
        codeInput.setFilters(new InputFilter[]{spaceFilter});
        passwordInput = (EditText) findViewById(R.id.et_pass);
        passwordInput.setFilters(new InputFilter[]{spaceFilter});
        repeatInput = (EditText) findViewById(R.id.et_repass);
        repeatInput.setFilters(new InputFilter[]{spaceFilter});
        getCodeButton = (Button) findViewById(R.id.btn_getcode);
        getCodeButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.btn_sure);
        submitButton.setOnClickListener(this);
        msgText = (TextView) findViewById(R.id.tv_msg);
        ImageView backButton = (ImageView) findViewById(R.id.head_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.id_title);
        titleText.setText("手机号验证");
        stepTwoLayout = (LinearLayout) findViewById(R.id.step_tow);
        stepOneLayout = (LinearLayout) findViewById(R.id.step_one);
        msgText = (TextView) findViewById(R.id.tv_msg);
        TextView msgText2 = (TextView) findViewById(R.id.tv_msg2);
        passwordEye = (ImageView) findViewById(R.id.img_cancel3);
        passwordEye.setOnClickListener(this);
        repeatEye = (ImageView) findViewById(R.id.img_cancel4);
        repeatEye.setOnClickListener(this);
    }

    /**
     * Nested negated id tests: each matched id lands in an else arm, from the innermost outward.
     * Confirm is innermost, then back, get-code, the two eye toggles, and img_cancel2 last.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.img_cancel2) {
            if (id != R.id.img_cancel3) {
                if (id != R.id.img_cancel4) {
                    if (id != R.id.btn_getcode) {
                        if (id != R.id.head_back) {
                            if (id == R.id.btn_sure) {
                                // codeVerified false means step one is showing. Only a successful
                                // code check sets it, and back from step two clears it.
                                if (!codeVerified) { //第一步
                                    final UserInfoEntity userInfo = IUserInfoHolder.userInfo;
                                    String mobile = userInfo.getMobile();
                                    code = codeInput.getText().toString();
                                    if (code.isEmpty()) {
                                        CenterToast.showToast("验证码不能为空");
                                        return;
                                    }

                                    // The mobile is AES-encrypted before sending. The uid goes
                                    // only when Utility reports a login; otherwise an empty string
                                    // is sent.
                                    final String encryptMobile = AESUtils.encrypt(mobile);
                                    AccountApi.Manager.getApi().postCheckCode(Utility.checkHasLogin() ? String.valueOf(userInfo.getUid()) : "", encryptMobile, code)
                                            .compose(RxSchedulers.applyFlowableIo())
                                            .subscribe(new CommonRetrofitSubscriber<Void>() {
                                                @Override
                                                public void onFailure(RetrofitException e) {
                                                    // Stays on step one and shows the server message
                                                    // inline and as a toast.
                                                    msgText.setVisibility(View.VISIBLE);
                                                    msgText.setText(e.msg);
                                                    CenterToast.showToast(e.msg);
                                                }

                                                @Override
                                                public void onSuccess(Void seccess) {
                                                    // Moves to step two: the flag, button label, title
                                                    // and visible layout all change together, and any
                                                    // old message is hidden.
                                                    codeVerified = true;
                                                    submitButton.setText("确定");
                                                    titleText.setText("修改密码");
                                                    stepTwoLayout.setVisibility(View.VISIBLE);
                                                    stepOneLayout.setVisibility(View.GONE);
                                                    msgText.setVisibility(View.GONE);
                                                }
                                            });
                                } else {  //第二步
                                    // Checks in order: empty, trimmed length 5 or less, empty
                                    // confirmation, mismatch. For example "abc12" (5 chars) is
                                    // rejected with the six-character toast, and "abc123" passes
                                    // that check.
                                    newPassword = passwordInput.getText().toString();
                                    confirmPassword = repeatInput.getText().toString();
                                    if (newPassword.isEmpty()) {
                                        CenterToast.showToast("密码不能为空");
                                        return;
                                    } else if (newPassword.trim().length() <= 5) {
                                        CenterToast.showToast("新密码至少6位");
                                        return;
                                    } else if (confirmPassword.isEmpty()) {
                                        CenterToast.showToast("请再次输入新密码");
                                        return;
                                    } else if (!newPassword.equals(confirmPassword)) {
                                        CenterToast.showToast("两次密码不一致,请重新输入");
                                        return;
                                    }
                                    String usermsg = "(pass)----" + StringUtil.getMD5(newPassword);


                                    // Sends the step-one code again, with the uid, the encrypted
                                    // mobile and the MD5 digest of the new password.
                                    AccountApi.Manager.getApi().postSetPassword(IUserInfoHolder.userInfo.getUid(),
                                            AESUtils.encrypt(IUserInfoHolder.userInfo.getMobile()),
                                            code, StringUtil.getMD5(newPassword))
                                            .compose(RxSchedulers.applyFlowableIo())
                                            .subscribe(new CommonRetrofitSubscriber<UserInfoEntity>() {
                                                @Override
                                                public void onFailure(RetrofitException e) {
                                                    msgText.setVisibility(View.VISIBLE);
                                                    msgText.setText(e.msg);
                                                    CenterToast.showToast(e.msg);
                                                }

                                                @Override
                                                public void onSuccess(UserInfoEntity seccess) {
                                                    OrangeToast.showToast("修改密码成功");
                                                    // Merges the response into the shared user object,
                                                    // then returns RESULT_OK with a "finish" extra so
                                                    // the caller can close too.
                                                    UserInfoEntity.copyUserInfo(seccess, IUserInfoHolder.userInfo,true);
                                                    Intent pwdChangeIntent = new Intent();
                                                    pwdChangeIntent.putExtra("finish", "finish");
                                                    setResult(RESULT_OK, pwdChangeIntent);
                                                    finish();
                                                }
                                            });

                                }
                            }
                        } else if (codeVerified) {
                            // Back from step two returns to step one and clears verification, so
                            // the code must be checked again before step two reopens. From step
                            // one, back closes the screen.
                            codeVerified = false;
                            stepTwoLayout.setVisibility(View.GONE);
                            stepOneLayout.setVisibility(View.VISIBLE);
                            msgText.setVisibility(View.GONE);
                        } else {
                            finish();
                        }
                    } else {
                        // The cooldown restarts before the request, so the button is disabled
                        // whether or not sending succeeds. Only onSuccess is overridden here.
                        countDownTimer.start();
                        String mobile = IUserInfoHolder.userInfo.getMobile();
                        final String encryptMobile = AESUtils.encrypt(mobile);
                        AccountApi.Manager.getApi().sendVerifyCode(encryptMobile)
                                .compose(RxSchedulers.applyFlowableIo())
                                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        msgText.setVisibility(View.VISIBLE);
                                        msgText.setText("短信验证码已发送，请输入验证码");
                                        OrangeToast.showToast("获取验证码成功");
                                    }
                                });
                    }
                } else if (this.repeatVisible) {
                    // Confirmation-field eye: hiding restores the text-password input type and the
                    // closed-eye icon.
                    this.repeatEye.setBackgroundResource(R.mipmap.login_eye_close);
                    this.repeatInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    this.repeatVisible = false;
                } else {
                    // Shows the confirmation text in plain form and records the state, so the next
                    // tap masks it again.
                    this.repeatEye.setBackgroundResource(R.mipmap.login_eye_open);
                    this.repeatInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    this.repeatVisible = true;
                }
            } else if (this.passwordVisible) {
                // Same toggle for the new-password field, driven by passwordVisible.
                this.passwordEye.setBackgroundResource(R.mipmap.login_eye_close);
                this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                this.passwordVisible = false;
            } else {
                this.passwordEye.setBackgroundResource(R.mipmap.login_eye_open);
                this.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                this.passwordVisible = true;
            }
        } else {
            this.accountInput.setText("");
        }
    }


    /**
     * Counts down 60 seconds in one-second ticks. Each tick disables the button and shows the
     * whole seconds left, and onFinish re-enables it with the get-code label.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setEnabled(false);
            // Integer division truncates: 59999 ms shows "59S" and 1500 ms shows "1S". Anything
            // under 1000 ms gives 0 and runs onFinish directly.
            int s = (int) (millisUntilFinished / 1000);
            if (s <= 0) {
                onFinish();
            } else {
                getCodeButton.setText(s + "S");
            }
        }

        @Override
        public void onFinish() {
            getCodeButton.setEnabled(true);
            getCodeButton.setText(R.string.getverifycode);
        }
    };

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks, so none update the button after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}

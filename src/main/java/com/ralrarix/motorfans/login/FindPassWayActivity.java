/*
 * Uses the same VerifyCodeSender flow as the binding screen for the code button and the phone and
 * code checks, and adds a password rule of at least six characters. resetPassword posts the
 * encrypted number, the code and an MD5 of the password. On success, a returned user becomes the
 * signed-in user: it is copied into IUserInfoHolder.userInfo, its uid, token and state are kept
 * through SharePrefrenceUtil, and a LoginEvent is posted. The "finish" result is set whether or
 * not a user came back. onDestroy stops the countdown.
 */
package com.ralrarix.motorfans.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.uic.AccountApi;
import com.ralrarix.motorfans.common.ui.StringUtil;
import com.ralrarix.motorfans.common.utils.AESUtils;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.OrangeToast;

import org.greenrobot.eventbus.EventBus;

/**
 * Forgotten password, from the login screen (no one is signed in yet): the user proves the phone
 * number of the account with an SMS code and sets a new password, which signs them in. The result
 * carries "finish" = "finish" so the login screen ends the sign-in flow.
 */
public class FindPassWayActivity extends Activity {

    /**
     * Typed number, later checked by VerifyCodeSender.
     */
    private EditText phoneInput;
    private EditText codeInput;
    /**
     * The new password, read untrimmed.
     */
    private EditText passwordInput;
    private Button getCodeButton;

    private VerifyCodeSender verifyCodeSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass_way);
        phoneInput = findViewById(R.id.find_pass_way_et_phone);
        codeInput = findViewById(R.id.find_pass_way_et_code);
        passwordInput = findViewById(R.id.find_pass_way_et_pwd);
        getCodeButton = findViewById(R.id.find_pass_way_btn_code);
        findViewById(R.id.find_pass_way_back).setOnClickListener(v -> finish());
        // Keeps the countdown and the number checks on the code button.
        verifyCodeSender = new VerifyCodeSender(this, getCodeButton);
        // The number is read at click time.
        getCodeButton.setOnClickListener(v -> verifyCodeSender.send(phone()));
        findViewById(R.id.find_pass_way_btn_sure).setOnClickListener(v -> resetPassword());
    }

    /**
     * Trimmed, so spaces around the number don't fail the check.
     */
    private String phone() {
        return phoneInput.getText().toString().trim();
    }

    private void resetPassword() {
        String phone = phone();
        String code = codeInput.getText().toString().trim();
        // Not trimmed. Only the length check below uses a trimmed copy.
        String password = passwordInput.getText().toString();
        // On a bad number or an empty code the user has already been told which is wrong.
        if (!verifyCodeSender.checkPhoneAndCode(phone, code)) {
            return;
        }
        // Lengths of 5 or less are refused after trimming: "  abc  " counts as 3 and is rejected,
        // "abcdef" counts as 6 and passes.
        if (password.trim().length() <= 5) {
            CenterToast.showToast("新密码至少6位");
            return;
        }
        // The MD5 is taken of the password as typed, spaces included.
        AccountApi.Manager.getApi().postSetPassword(0, AESUtils.encrypt(phone), code, StringUtil.getMD5(password))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(new CommonRetrofitSubscriber<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity user) {
                        OrangeToast.showToast("修改密码成功");
                        // A null user still closes the screen with the result below, but nobody is
                        // signed in.
                        if (user != null) {
                            UserInfoEntity.copyUserInfo(user, IUserInfoHolder.userInfo, true);
                            // uid, token and state are stored so they outlive this in-memory copy.
                            SharePrefrenceUtil.getInstance().keep("uid", IUserInfoHolder.userInfo.uid);
                            SharePrefrenceUtil.getInstance().keep("token", IUserInfoHolder.userInfo.token);
                            SharePrefrenceUtil.getInstance().keep("user_state", IUserInfoHolder.userInfo.state);
                            // Tells EventBus subscribers and the application that a sign-in
                            // happened.
                            EventBus.getDefault().post(new LoginEvent(true));
                            MyApplication.notifyLogin(1);
                        }
                        // The login screen looks for this extra to end its flow.
                        Intent result = new Intent();
                        result.putExtra("finish", "finish");
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the resend countdown when the screen closes.
        verifyCodeSender.cancel();
        super.onDestroy();
    }
}

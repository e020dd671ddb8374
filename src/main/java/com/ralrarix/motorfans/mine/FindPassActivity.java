/*
 * Screen that lets the signed-in user reset a password by email or by phone. Each button logs an
 * event and opens a dialog built from the global IUserInfoHolder.userInfo. Confirming requests a
 * verification code and, on success, opens the matching password screen for a result. When that
 * screen returns OK with a "finish" extra, this activity passes RESULT_OK back and closes. The
 * dialog field holds whichever dialog was shown last, and the cancel handlers dismiss it.
 */
package com.ralrarix.motorfans.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zenderen.android.framework.BaseActivity;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.uic.AccountApi;
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog;
import com.ralrarix.motorfans.common.utils.AESUtils;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.login.BindPhoneActivity;
import com.ralrarix.motorfans.login.EmailPasswordActivity;
import com.ralrarix.motorfans.login.PhonePasswordActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

public class FindPassActivity extends BaseActivity {

    /**
     * Distinct request codes let onActivityResult accept results only from the email and phone
     * password screens.
     */
    private static final int REQUEST_EMAIL_PASSWORD = 100;
    private static final int REQUEST_PHONE_PASSWORD = 99;
    private CommonDialog dialog;

    @Override
    public void initView() {
        ImageView mIvHeadBack = findViewById(R.id.img_back);
        mIvHeadBack.setVisibility(View.VISIBLE);
        mIvHeadBack.setOnClickListener(this::onBackClick);
        findViewById(R.id.reset_pwd_ll_via_email).setOnClickListener(this::onEmailResetClick);
        findViewById(R.id.reset_pwd_ll_via_phone).setOnClickListener(this::onPhoneResetClick);
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_find_pass;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    private void showEmailDialog(){
        UserInfoEntity entity = IUserInfoHolder.userInfo;
        // A null or empty email stops here with a toast and no dialog, so sendEmailCode is reached
        // only after an email has been confirmed present.
        if (entity.getEmail()==null||entity.getEmail().equals("")){
            CenterToast.showToast("未绑定邮箱，请通过其他方式找回");
            return;
        }
        String content = "已绑定邮箱："+entity.getEmail()+",通过邮箱验证码重置密码";
        dialog = new CommonDialog(this, null, content,
                "取消", "发送验证码", this::onEmailDialogCancel, this::sendEmailCode);
        dialog.showDialog();
    }

    private void showPhoneDialog(){
        UserInfoEntity entity = IUserInfoHolder.userInfo;
        // With no mobile number, the dialog offers phone binding instead. Otherwise it shows the
        // bound number and offers to send a code.
        if (entity.getMobile() == null || "".equals(entity.getMobile())) {
            dialog = new CommonDialog(this, null, "当前账号未绑定手机号，请先绑定手机号？",
                    "取消", "绑定手机号", this::onUnboundDialogCancel, this::openBindPhone);
        } else {
            String content = "您的账号已经绑定手机号"+entity.getMobile()+",可通过短信验证码找回密码";
            dialog = new CommonDialog(this, null, content, "取消",
                    "发送验证码", this::onPhoneDialogCancel, this::sendPhoneCode);
        }
        dialog.showDialog();
    }

    private void onBackClick(View view){
        finish();
    }

    private void onEmailResetClick(View view){
        // The event is logged before the check, so it is recorded even when no email is bound.
        MotorLogManager.getInstance().updateLog("A_50163000723");
        showEmailDialog();
    }

    private void onPhoneResetClick(View view){
        MotorLogManager.getInstance().updateLog("A_50163000722");
        showPhoneDialog();
    }

    private void onEmailDialogCancel(View view){
        if (dialog !=null){
            dialog.dismiss();
        }
    }

    private void sendEmailCode(View view){
        UserInfoEntity entity = IUserInfoHolder.userInfo;
        // The request runs through the IO scheduler setup. On failure the server's message is
        // shown as a toast and the user stays on this screen.
        AccountApi.Manager.getApi().postVerifyEmail(entity.getUsername(), entity.getEmail())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(new CommonRetrofitSubscriber<Void>() {

                    @Override
                    public void onFailure(RetrofitException e) {
                        CenterToast.showToast(e.msg);
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        // EmailPasswordActivity is started for a result so that its finish signal
                        // can close this screen too.
                        Intent intent = new Intent(FindPassActivity.this, EmailPasswordActivity.class);
                        startActivityForResult(intent, REQUEST_EMAIL_PASSWORD);
                        OrangeToast.showToast("获取验证码成功");
                    }
                });
    }

    private void onUnboundDialogCancel(View view){
        if (dialog !=null){
            dialog.dismiss();
        }
    }

    private void openBindPhone(View view){
        BindPhoneActivity.newInstance(this,false);
    }

    private void onPhoneDialogCancel(View view){
        dialog.dismiss();
    }

    private void sendPhoneCode(View view){
        UserInfoEntity entity = IUserInfoHolder.userInfo;
        // The mobile number is AES-encrypted before it is sent to the code endpoint.
        String encrypt = AESUtils.encrypt(entity.getMobile());
        AccountApi.Manager.getApi()
                .sendVerifyCode(encrypt)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {

                    @Override
                    public void onSuccess(String s) {
                        Intent intent = new Intent(FindPassActivity.this, PhonePasswordActivity.class);
                        intent.putExtra("forget", "1");
                        startActivityForResult(intent, REQUEST_PHONE_PASSWORD);
                        OrangeToast.showToast("获取验证码成功");
                    }
                });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three conditions must all hold: an OK result, one of the two request codes, and the
        // extra "finish" equal to "finish". For example, the phone screen returning OK with
        // finish="finish" closes this activity with RESULT_OK and an empty intent, while a
        // cancelled result leaves it open.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == REQUEST_EMAIL_PASSWORD || requestCode == REQUEST_PHONE_PASSWORD)
                && "finish".equals(data.getStringExtra("finish"))) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }
}

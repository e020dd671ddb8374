package com.ralrarix.motorfans.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.uic.AccountApi;
import com.ralrarix.motorfans.common.ui.StringUtil;
import com.ralrarix.motorfans.common.utils.AESUtils;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.OrangeToast;

/**
 * The SMS code part of the phone forms (BindPhoneActivity, FindPassWayActivity): the "get code"
 * button sends a code to a valid number and then waits 60 s (counting down on its text) before
 * it can send again; the form's phone and code are checked before it posts them.
 */
final class VerifyCodeSender {

    private final Context context;
    private final Button getCodeButton;
    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setEnabled(false);
            getCodeButton.setText(context.getString(R.string.find_pass_way_resend, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            getCodeButton.setEnabled(true);
            getCodeButton.setText(R.string.getverifycode);
        }
    };

    VerifyCodeSender(Context context, Button getCodeButton) {
        this.context = context;
        this.getCodeButton = getCodeButton;
    }

    /** Sends a code to the number, when it is a mobile number (else says so). */
    void send(String phone) {
        if (!checkPhone(phone)) {
            return;
        }
        countDownTimer.start();
        AccountApi.Manager.getApi().sendVerifyCode(AESUtils.encrypt(phone))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                    @Override
                    public void onSuccess(String response) {
                        OrangeToast.showToast("获取验证码成功");
                    }
                });
    }

    /** True when the number is a mobile number and a code was typed; else tells the user which is wrong. */
    boolean checkPhoneAndCode(String phone, String code) {
        if (!checkPhone(phone)) {
            return false;
        }
        if (code.isEmpty()) {
            CenterToast.showToast("验证码不能为空");
            return false;
        }
        return true;
    }

    private boolean checkPhone(String phone) {
        if (!StringUtil.isMobileNO(phone)) {
            CenterToast.showToast(context.getString(R.string.erroe_phone));
            return false;
        }
        return true;
    }

    /** Stops the countdown (the screen is closing). */
    void cancel() {
        countDownTimer.cancel();
    }
}

/*
 * The skip flag passed to newInstance decides whether the screen can be left without binding. A
 * VerifyCodeSender shared with the form sends the SMS code, runs the resend countdown on the
 * button, and checks phone and code before bind posts them. On success the in-memory user
 * (IUserInfoHolder.userInfo) gets the bound number and the caller receives RESULT_OK. onDestroy
 * stops the countdown.
 */
package com.ralrarix.motorfans.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.uic.AccountApi;
import com.ralrarix.motorfans.common.utils.AESUtils;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.OrangeToast;

/**
 * Binds a phone number to the signed-in account (checked by an SMS code). Opened when the account
 * must have a number: a password too simple to keep, a password reset without a bound number.
 */
public class BindPhoneActivity extends Activity {

    /**
     * Intent key carrying the skippable flag to onCreate.
     */
    private static final String EXTRA_SKIPPABLE = "extra_skippable";

    /** {@code skippable}: the user may leave without binding (a "skip" entry is shown). */
    public static void newInstance(Activity activity, boolean skippable) {
        // The calling screen stays open underneath.
        newInstance(activity, skippable, false);
    }

    /** {@code replaceCaller}: the calling screen closes, the binding screen takes its place. */
    public static void newInstance(Activity activity, boolean skippable, boolean replaceCaller) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra(EXTRA_SKIPPABLE, skippable);
        activity.startActivity(intent);
        // finish runs after startActivity, so the binding screen takes the caller's place in the
        // back stack.
        if (replaceCaller) {
            activity.finish();
        }
    }

    private EditText phoneInput;
    private EditText codeInput;
    private Button getCodeButton;

    private VerifyCodeSender verifyCodeSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        phoneInput = findViewById(R.id.bind_phone_et_phone);
        codeInput = findViewById(R.id.bind_phone_et_code);
        getCodeButton = findViewById(R.id.bind_phone_btn_code);
        View skip = findViewById(R.id.bind_phone_skip);
        // Without the extra the default is false, so the skip entry stays hidden.
        skip.setVisibility(getIntent().getBooleanExtra(EXTRA_SKIPPABLE, false) ? View.VISIBLE : View.GONE);
        // Skip and back both close without setting a result, so the caller sees RESULT_CANCELED.
        skip.setOnClickListener(v -> finish());
        findViewById(R.id.bind_phone_back).setOnClickListener(v -> finish());
        // The sender gets the button so it can disable it and show the countdown.
        verifyCodeSender = new VerifyCodeSender(this, getCodeButton);
        // The number is read when the button is clicked, not when the screen is created.
        getCodeButton.setOnClickListener(v -> verifyCodeSender.send(phone()));
        findViewById(R.id.bind_phone_btn_sure).setOnClickListener(v -> bind());
    }

    /**
     * Trimmed, so stray spaces don't fail the mobile-number check.
     */
    private String phone() {
        return phoneInput.getText().toString().trim();
    }

    private void bind() {
        String phone = phone();
        String code = codeInput.getText().toString().trim();
        // On a bad number or an empty code the sender has already told the user which is wrong.
        if (!verifyCodeSender.checkPhoneAndCode(phone, code)) {
            return;
        }
        // The number is encrypted and the code is sent as typed, together with the signed-in
        // user's uid as text.
        AccountApi.Manager.getApi().postBindPhone("setupMobile", AESUtils.encrypt(phone), code,
                        String.valueOf(IUserInfoHolder.userInfo.getUid()))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(new CommonRetrofitSubscriber<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity user) {
                        OrangeToast.showToast("绑定成功");
                        // With a returned user, its fields are copied into the held user.
                        if (user != null) {
                            UserInfoEntity.copyUserInfo(user, IUserInfoHolder.userInfo, false);
                        } else {
                            // Without one, only the mobile field is set locally, to the number the
                            // user typed.
                            IUserInfoHolder.userInfo.mobile = phone;
                        }
                        // Only a successful bind gives the caller RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks stop touching the button once the screen is gone.
        verifyCodeSender.cancel();
        super.onDestroy();
    }
}

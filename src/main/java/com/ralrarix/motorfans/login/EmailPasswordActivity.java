/*
 * Screen for resetting the signed-in user's password with an email verification code. init binds
 * views after super.onCreate, so the layout from setContentViewId must be in place by then. Every
 * input strips spaces and line breaks as they are typed, and each clear icon shows only while its
 * field has text. On submit, the username and email come from the global user holder and the code
 * and passwords are checked locally. The password is sent as an MD5 digest. On success the
 * returned user data is merged into the holder, and the activity finishes with RESULT_OK and a
 * "finish" extra.
 */
package com.ralrarix.motorfans.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.zenderen.android.framework.BaseActivity;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.uic.AccountApi;
import com.ralrarix.motorfans.common.ui.StringUtil;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;

/**
 * Description:邮箱修改密码
 *
 */

public class EmailPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private ImageView clearPasswordIcon;
    private ImageView clearRepeatIcon;
    private EditText codeInput;
    private EditText passwordInput;
    private EditText repeatInput;
    /**
     * Refilled from the holder and the inputs on every confirm click; nothing keeps them between
     * clicks.
     */
    private String username, email, code, password, repeatPassword;
    private Button submitButton;
    private TextView msgText;
    private TextView titleText;
    private static String forgetKey = "demo@Forget";
    private ImageView clearCodeIcon;
    private TextView contactText;

    /**
     * Filters only the inserted slice and never the existing text (dest). Returning null keeps the
     * insert unchanged. Otherwise the stripped text replaces it: pasting "ab c\n" inserts "abc".
     */
    private InputFilter spaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = source.subSequence(start, end).toString();
            if (text.indexOf(' ') < 0 && text.indexOf('\n') < 0) return null;
            return text.replace(" ", "").replace("\n", "");
        }
    };

    @Override
    public int setContentViewId() {
        return R.layout.activity_forget_password_email;
    }

    /**
     * Left empty; binding and listeners are all set up in init, called from onCreate.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    /**
     * Binds views and attaches listeners. Must run once per creation, after the layout is set.
     */
    private void init() {
        codeInput = (EditText) findViewById(R.id.cet_vecodes);
        // setFilters replaces the whole filter array, so any filter declared in the layout (such
        // as a max length) is replaced by the space filter alone.
        codeInput.setFilters(new InputFilter[]{spaceFilter});
        passwordInput = (EditText) findViewById(R.id.et_pass);
        passwordInput.setFilters(new InputFilter[]{spaceFilter});
        repeatInput = (EditText) findViewById(R.id.et_repass);
        repeatInput.setFilters(new InputFilter[]{spaceFilter});
        submitButton = (Button) findViewById(R.id.btn_sure);
        submitButton.setText("确认");
        submitButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.head_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.id_title);
        titleText.setText(R.string.findpasss);
        msgText = (TextView) findViewById(R.id.tv_msg2);
        clearCodeIcon = (ImageView) findViewById(R.id.img_cancel2);
        clearCodeIcon.setOnClickListener(this);
        clearPasswordIcon = (ImageView) findViewById(R.id.img_cancel3);
        clearPasswordIcon.setOnClickListener(this);
        clearRepeatIcon = (ImageView) findViewById(R.id.img_cancel4);
        clearRepeatIcon.setOnClickListener(this);
        // The reset view is reused as a visible "contact us" link that opens the contact web page.
        contactText = (TextView) findViewById(R.id.btn_reset);
        contactText.setVisibility(View.VISIBLE);
        contactText.setText("联系我们");
        contactText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivityStarter.startContactUs(EmailPasswordActivity.this);
            }
        });

        // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift as text
        // appears and disappears.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearCodeIcon.setVisibility(View.VISIBLE);
                } else {
                    clearCodeIcon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearPasswordIcon.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordIcon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        repeatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearRepeatIcon.setVisibility(View.VISIBLE);
                } else {
                    clearRepeatIcon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Dispatches by view id: the three clear icons empty their fields, back closes the screen, and
     * confirm validates and submits.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_cancel2) {
            codeInput.setText("");

        } else if (id == R.id.img_cancel3) {
            passwordInput.setText("");

        } else if (id == R.id.img_cancel4) {
            repeatInput.setText("");

        } else if (id == R.id.head_back) {
            finish();

        } else if (id == R.id.btn_sure) {
            // Requires IUserInfoHolder.userInfo to be set; a null holder would throw on
            // getUsername.
            UserInfoEntity userInfo = IUserInfoHolder.userInfo;
            username = userInfo.getUsername();
            email = userInfo.getEmail();
            code = codeInput.getText().toString();
            password = passwordInput.getText().toString();
            repeatPassword = repeatInput.getText().toString();

            String usermsg = "(pass)----" + username;
            String useremail = "(pass)----" + email;
            String usercode = "(pass)----" + code;
            String userpass = "(pass)----" + password;
            String userrepeatpass = "(pass)----" + repeatPassword;
            // Checks run in order (code, password, match), and the first failure shows a toast and
            // stops. Only emptiness and equality are tested: "abc" against "abd" fails the match
            // check, while any non-empty matching pair passes.
            if (code.isEmpty()) {
                CenterToast.showToast(R.string.verifycode);
                return;
            }
            if (password.isEmpty()) {
                CenterToast.showToast("密码不能为空");
                return;
            }
            if (!password.equals(repeatPassword)) {
                CenterToast.showToast("两次密码不一致,请重新输入");
                return;
            }
            // Request body: the username, email and code are sent as entered, and the password
            // only as StringUtil's MD5 digest.
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("username", username);
            map.put("email", email);
            map.put("code", code);
            map.put("password", StringUtil.getMD5(password));

            AccountApi.Manager.getApi().postModifyPasswordByEmail(map)
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribe(new CommonRetrofitSubscriber<UserInfoEntity>() {
                        // Shows the server message both inline and as a toast; the inputs keep
                        // their text so the user can retry.
                        @Override
                        public void onFailure(RetrofitException e) {
                            msgText.setText(e.msg);
                            CenterToast.showToast(e.msg);
                        }

                        @Override
                        public void onSuccess(UserInfoEntity seccess) {

                            OrangeToast.showToast("修改密码成功");
                            // Merges the response into the shared user object that other screens
                            // read.
                            UserInfoEntity.copyUserInfo(seccess,IUserInfoHolder.userInfo,true);
                            // The caller can check RESULT_OK together with the "finish" extra to
                            // close itself too.
                            Intent pwdChangeIntent = new Intent();
                            pwdChangeIntent.putExtra("finish", "finish");
                            setResult(RESULT_OK, pwdChangeIntent);
                            finish();

                        }
                    });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so findViewById finds the views in the layout.
        init();
    }
}

/*
 * Lets the signed-in user change their nickname. onCreate leaves at once when no one is signed in;
 * otherwise it shows the current username in an edit field. The save button trims the field and
 * posts the uid and new name through MTMainApi. On success it updates the shared
 * IUserInfoHolder.userInfo, so other screens that read it see the new name, and then closes.
 */
package com.ralrarix.motorfans.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ralrarix.motorfans.MTMainApi;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.OrangeToast;

import java.util.HashMap;

/**
 * The signed-in user's own profile settings: the nickname.
 */
public class UserCenter extends Activity {

    /**
     * A null context is ignored; a context that is not an activity gets FLAG_ACTIVITY_NEW_TASK,
     * which Android requires in that case.
     */
    public static void startActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, UserCenter.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private EditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check comes before setContentView, so a signed-out user never sees the form, and
        // save never runs without a uid.
        if (!IUserInfoHolder.userInfo.hasLogin()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_user_center);
        nameInput = findViewById(R.id.user_center_et_name);
        nameInput.setText(IUserInfoHolder.userInfo.getUsername());
        findViewById(R.id.user_center_back).setOnClickListener(v -> finish());
        findViewById(R.id.user_center_save).setOnClickListener(v -> save());
    }

    private void save() {
        // The name is trimmed before the check, so input made only of spaces counts as empty and
        // is rejected with a toast.
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CenterToast.showToast("昵称不能为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        params.put("username", name);
        MTMainApi.Factory.getInstance().modifyNickName(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity user) {
                        // When the server returns the user, its fields are copied into the shared
                        // holder; when it returns null, only the local username is set to the name
                        // that was sent.
                        if (user != null) {
                            UserInfoEntity.copyUserInfo(user, IUserInfoHolder.userInfo, false);
                        } else {
                            IUserInfoHolder.userInfo.username = name;
                        }
                        OrangeToast.showToast("修改成功");
                        // The screen closes only on success; on failure it stays open with the
                        // typed name still in the field.
                        finish();
                    }
                });
    }
}

package com.ralrarix.motorfans.common.checkable.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrarix.motorfans.login.BindPhoneActivity;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.MissingMobileFacade;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.CenterToast;

/**
 * Passes when the signed-in user has a phone number bound; otherwise tells the user why one is
 * needed for the action (a MissingMobileFacade reason) and opens the phone binding.
 */
public class MissingMobileCheckJob implements CheckableJobs.CheckJob {
    private final int forbidType;
    private final Context context;

    public MissingMobileCheckJob(int forbidType, Context context) {
        this.forbidType = forbidType;
        this.context = context;
    }

    @Override
    public boolean check() {
        if (!IUserInfoHolder.userInfo.hasLogin() || !TextUtils.isEmpty(IUserInfoHolder.userInfo.getMobile())) return true;
        CenterToast.showToast(message(forbidType));
        Activity activity = ApplicationContext.getActivityContext(context);
        if (activity != null) {
            // The phone binding page, not skippable here.
            activity.startActivity(new Intent(activity, BindPhoneActivity.class).putExtra("extra_skippable", false));
        }
        return false;
    }

    static String message(int forbidType) {
        switch (forbidType) {
            case MissingMobileFacade.FORBID_PUBLISH_COMMENT:
                return "绑定手机号后才能发表评论";
            case MissingMobileFacade.FORBID_PUBLISH_CONTENT:
                return "绑定手机号后才能发布内容";
            default:
                return "请先绑定手机号";
        }
    }
}

/*
 * Runs the WeChat login flow in a blank page that starts WeChat authorization as soon as its
 * listeners are initialized and closes itself when the flow ends. Callers use startActivity, which
 * records a login token on a calling screen that implements LoginTrigger and opens the page with
 * no transition; initListener then calls startWechatOauth. The fetched code is exchanged for a
 * login. On success, on a reported error, or on a failed or cancelled launch, the page dismisses
 * its loading dialog and finishes. The onNewWechat callback instead hands the last login token to
 * the sign-in pipe, which may open the phone-binding page.
 */
package com.ralrarix.motorfans.modules.account.wx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.zenderen.android.LoginActionToken;
import com.zenderen.android.LoginTrigger;
import com.zenderen.android.TokenFactory;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.common.domain.Closure;
import com.ralrarix.motorfans.modules.account.SignInPipe;
import com.ralrarix.motorfans.modules.account.wx.bean.WxAuthResBean;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.wxapi.WxShareAndLoginUtils;

import osp.leobert.android.magicbox.annotations.KeepSuperState;

/**
 *描述: 供微信登录使用的中转页，实际上{@link android.app.Activity#finish()}后消失
 */
@KeepSuperState
public class DummyWechatActivity extends CommonActivity {
    /**
     * A null context is ignored. The token is created before the page opens so that a LoginTrigger
     * context already holds it. overridePendingTransition can only be applied when the context is
     * an Activity, so other contexts open the page with the default animation.
     */
    public static void startActivity(Context context) {
        if (context ==null) return;
        Intent starter = new Intent(context, DummyWechatActivity.class);
        LoginActionToken token = TokenFactory.loginToken(context);

        if (context instanceof LoginTrigger) {
            ((LoginTrigger) context).setLoginToken(token.getToken());
        }

        context.startActivity(starter);
        if(context instanceof Activity){
            ((Activity) context).overridePendingTransition(0,0);
        }
    }

    @Override
    public void finish() {
        // Setting zero animations before finishing removes the exit transition, matching the
        // zero-animation entry in startActivity.
        overridePendingTransition(0,0);
        super.finish();
    }

    @Override public int setContentViewId() {
        return com.ralrarix.motorfans.R.layout.activity_dummy;
    }

    /**
     * oauth returns whether WeChat could be launched. When it returns true, a loading dialog stays
     * up until a callback fires; otherwise the page finishes at once.
     */
    private void startWechatOauth(){
        MotorLogManager.track("A_ZCDL0150000610",
                new Pair<>("Tag", "微信"));
        if (WxShareAndLoginUtils.oauth(
                new WxShareAndLoginUtils.WxLifecycleCallback.Adapter() {
                    @Override public void onFetchCode(String code) {
                        // The launch dialog is replaced by a logging-in dialog while the code is
                        // exchanged.
                        dismissLoadingDialog();
                        showLoadingDialog("登录中...");
                        WxShareAndLoginUtils.getInstance().loginViaWechatCode(code,
                                new WxShareAndLoginUtils.ThirdPartyLoginSubscriber(
                                        new Closure() {
                                                             @Override
                                                             public void invoke(Object[] args) {
                                                                 // Only a RetrofitException with code 108 in the
                                                                 // first argument also shows its message as a toast.
                                                                 // Every other outcome, including null or empty
                                                                 // arguments, just dismisses the dialog and finishes.
                                                                 if (null != args
                                                                         && args.length > 0) {
                                                                     Object argObj = args[0];
                                                                     if (argObj instanceof RetrofitException) {
                                                                         RetrofitException exception =
                                                                                 (RetrofitException) argObj;
                                                                         if (exception.code==108) {
                                                                             OrangeToast.showToast(
                                                                                     exception.msg);
                                                                             dismissLoadingDialog();
                                                                             finish();
                                                                             return;
                                                                         }
                                                                     }
                                                                 }

                                                                 dismissLoadingDialog();
                                                                 finish();
                                                             }
                                                         }) {

                                    @Override public void onNewWechat() {
                                        // The token comes from a static field rather than from
                                        // this page. When none is set, only a failure toast is
                                        // shown.
                                        LoginActionToken token = LoginActionToken.sLastLoginActionToken;
                                        if(null==token){
                                            CenterToast.showToast("登录失败");
                                            return;
                                        }

                                        SignInPipe pipe = SignInPipe.Companion.getInstance(token.getToken());
                                        // The handler is registered only for the forward call
                                        // below and set to null right after it.
                                        // launchWechatBindPhone therefore runs only if forward
                                        // invokes the handler for the WeChat login state.
                                        pipe.registerAspectHandler("ASPECT_WECHAT_LOGIN", p->{
                                            //微信回调
                                            launchWechatBindPhone(p);
                                        });

                                        pipe.forward(pipe.getWechatLoginState());
                                        pipe.registerAspectHandler("ASPECT_WECHAT_LOGIN", null);
                                    }

                                    private void launchWechatBindPhone(SignInPipe p) {
                                            WechatBindPhoneActivity.Launcher.start(
                                                    DummyWechatActivity.this,
                                                    p.getToken());
                                    }



                                    @Override
                                    public void onSuccess(WxAuthResBean data) {
                                        super.onSuccess(data);

                                        // The page closes after the base class has handled the
                                        // successful result.
                                        finish();
                                    }
                                });
                    }

                    @Override
                    public void onLaunchFailOrCancel() {
                        super.onLaunchFailOrCancel();

                        dismissLoadingDialog();
                        finish();
                    }
                })) {
            showLoadingDialog("启动微信");
        } else {
            finish();
        }
    }

    @Override public void initData(Bundle savedInstanceState) {

    }

    @Override public void initView() {

    }

    /**
     * Authorization starts here, so opening the page is enough to begin the login; the other init
     * hooks are left empty.
     */
    @Override public void initListener() {
        startWechatOauth();
    }

    @Override public void initPresenter() {

    }
}

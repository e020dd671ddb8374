/*
 * Drives WeChat sign-in and sharing through one process-wide event handler: oauth registers a
 * per-request callback and a random state under the class lock, then sends an auth request, while
 * WxBitmapShare sends message requests tagged with a transaction id. When WeChat answers, onResp
 * sends auth replies to handleAuthResp, which consumes the state and passes the code to the
 * registered callback, or, when none is found, to a fallback that logs in with the code. Other
 * replies go to handleShareResp, which posts an event or shows a toast. Both static collections
 * are shared by every caller and guarded by the class monitor. ThirdPartyLoginSubscriber turns the
 * server's login reply into stored credentials and login events.
 */
package com.ralrarix.motorfans.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.zenderen.android.LoginActionToken;
import com.zenderen.android.LoginTrigger;
import com.zenderen.android.TokenFactory;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.common.domain.Closure;
import com.ralrarix.motorfans.common.ui.share.ShareCollect;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.WeChatInfo;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.event.ShareEvent;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.account.login.EnvelopAccountDialog;
import com.ralrarix.motorfans.modules.account.wx.WechatApi;
import com.ralrarix.motorfans.modules.account.wx.bean.WxAuthResBean;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信分享/登录的Manager
 *
 * 分享/登录都要走callback，所以是全局单例
 */
public class WxShareAndLoginUtils implements IWXAPIEventHandler {

    private static final String logTag = "WechatXXXUtil";

    /**
     * Created lazily by getInstance, which also supplies the receiver for the fallback login in
     * handleAuthSuccess.
     */
    private static WxShareAndLoginUtils instance;

    /**
     * Transaction ids are built as prefix, underscore and counter; handleAuthResp only logs when
     * an auth reply's transaction lacks the oauth prefix.
     */
    public static final String oauthTransactionPrefix = "wx_oauth";
    public static final String shareTransactionPrefix = "wx_share";

    /**
     * Maps each pending oauth transaction to its callback; entries are added by oauth and removed
     * on success, failure or unregisterCallback, each time under the class lock.
     */
    private static final Map<String, WechatOAuthCallback> oauthCallbacks = new HashMap<>();

    /**
     * States sent with auth requests that are not yet answered; each is removed on the first reply
     * carrying it, so a replayed or unknown state fails the check.
     */
    private static final Set<String> pendingOAuthStates = new HashSet<>();

    private static final SecureRandom stateRandom = new SecureRandom();

    @StringDef({oauthTransactionPrefix, shareTransactionPrefix})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WxTransaction {
    }

    /**
     * One counter serves both prefixes, so ids stay unique across share and oauth requests in a
     * process run, e.g. wx_oauth_0 followed by wx_share_1.
     */
    private static final AtomicInteger transactionCounter = new AtomicInteger(0);

    /**
     * 这个是分享点 链接这些用的使用这个
     * 指定分享到好友
     */
    public static int WECHAT_FRIEND = SendMessageToWX.Req.WXSceneSession;
    /**
     * 点击图片组分享的时候使用
     * <p>
     * 点击单张图片是上面的缩略图分享的，此处是指定的分享到朋友圈
     */
    public static int WECHAT_MOMENT = SendMessageToWX.Req.WXSceneTimeline;

    private WxShareAndLoginUtils() {
    }

    /**
     * Shares an image, with shareType as the scene, such as WECHAT_FRIEND or WECHAT_MOMENT; if
     * WeChat is missing it returns after a toast and leaves the bitmap untouched.
     */
    public static void WxBitmapShare(Bitmap bitmap, int shareType) {
        if (!isWxInstalled()) return;

        WXImageObject weChatLogoObj = new WXImageObject(bitmap);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = weChatLogoObj;

        //处理预览缩略图
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        // The source bitmap is recycled only after the image object and the 50x50 thumbnail are
        // built from it, so callers must not draw it after this call; Util then recycles the
        // thumbnail once it is encoded.
        bitmap.recycle();
        mediaMessage.thumbData = Util.bmpToByteArray(thumbnail, true);

        //请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Share replies carry this id back, but handleShareResp does not read it and no callback
        // is registered for it.
        req.transaction = nextTransaction(shareTransactionPrefix);
        req.message = mediaMessage;
        req.scene = shareType;
        wxApi().sendReq(req);
    }

    /**
     * Builds ids such as wx_oauth_5: the string passed in, an underscore, then the next counter
     * value.
     */
    private static String nextTransaction(@NonNull String suffix) {
        synchronized (WxShareAndLoginUtils.class) {
            return suffix + "_" + transactionCounter.getAndIncrement();
        }
    }

    private static IWXAPI wxApi() {
        return MyApplication.getWXAPI();
    }

    private static String nextOAuthState() {
        // Draws 130 random bits and writes them in base 32, at most 26 digits since 130 / 5 = 26,
        // so one state cannot be predicted from earlier ones.
        return new BigInteger(130, stateRandom).toString(32);
    }

    /**
     * Returns true only the first time a pending state is seen, because remove both tests for it
     * and deletes it; a second reply with the same state gets false, and null never matches.
     */
    private static boolean consumeOAuthState(String state) {
        if (state == null) return false;
        synchronized (WxShareAndLoginUtils.class) {
            return pendingOAuthStates.remove(state);
        }
    }

    /**
     * 通知登录失败，取消或失败的时候用
     *
     * @param bResp 登录失败的resp
     */
    private void notifyAuthFailure(SendAuth.Resp bResp) {
        // String.valueOf turns a null code into the text "null"; Impl ignores this value on
        // failure anyway.
        String code = String.valueOf(bResp.code);
        String transaction = bResp.transaction;
        WechatOAuthCallback privateCallback;
        synchronized (WxShareAndLoginUtils.class) {
            // Removing here means a later reply with the same transaction finds no callback; a
            // null or unknown transaction also yields null, which is only logged.
            privateCallback = oauthCallbacks.remove(transaction);
            if (privateCallback == null) {
                L.e(logTag, "wtf! you put a null for: " + transaction);
                return;
            }
            // The callback runs while the class lock is held; the monitor is reentrant, so a call
            // back into unregisterCallback from the same thread does not deadlock.
            privateCallback.onOAuthCancelOrFailure(code);
        }
    }

    /**
     * 登录成功的code 给首页等处使用
     *
     * @param code        微信返回的code
     * @param transaction 唯一ID，作为登录回调的标记
     */
    private void handleAuthSuccess(String code, String transaction) {
        synchronized (WxShareAndLoginUtils.class) {
            // Built on every call but used only as a fallback: it logs in with the code through
            // getInstance().loginViaWechatCode, with no closure and an empty onNewWechat.
            WechatOAuthCallback.Impl publicCallback =
                    new WechatOAuthCallback.Impl(new WxLifecycleCallback.Adapter() {
                        @Override
                        public void onFetchCode(String code) {
                            super.onFetchCode(code);
                            L.i("lmsg", "wx code:" + code);
                            getInstance().loginViaWechatCode(code, new ThirdPartyLoginSubscriber(null) {
                                @Override
                                public void onNewWechat() {
                                }
                            });
                        }
                    });

            // 没有transaction时由默认回调处理
            if (transaction == null) {
                publicCallback.onOAuthSuccess(code);
                return;
            }

            // 回调已被移除时也由默认回调处理
            if (!oauthCallbacks.containsKey(transaction)) {
                L.e(logTag, "callback has removed: " + transaction);
                publicCallback.onOAuthSuccess(code);
                return;
            }

            // containsKey was true, so a null here means the key was mapped to null; that case
            // also goes to the fallback.
            WechatOAuthCallback privateCallback = oauthCallbacks.remove(transaction);
            if (privateCallback == null) {
                L.e(logTag, "wtf! you put a null for: " + transaction);
                publicCallback.onOAuthSuccess(code);
                return;
            }

            // Impl.onOAuthSuccess then calls unregisterCallback, which finds the entry already
            // removed and returns false.
            privateCallback.onOAuthSuccess(code);
        }
    }

    private void handleAuthResp(BaseResp baseResp) {
        // The cast holds because onResp routes only type 1 replies here.
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;

        // The state is consumed before the error code is read, so a failed or cancelled reply also
        // uses up its state.
        boolean stateMatched = consumeOAuthState(resp.state);

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A successful reply whose state was not pending stops here: no callback runs, and
                // the registered one stays in the map until it is unregistered.
                if (!stateMatched) {
                    L.e(logTag, "auth state mismatch");
                    return;
                }
                String code = String.valueOf(resp.code);
                String transaction = baseResp.transaction;
                // An empty or unprefixed transaction is only logged; handleAuthSuccess still runs
                // and sends a null or unknown id to the fallback login.
                if (TextUtils.isEmpty(transaction) || !transaction.contains(oauthTransactionPrefix)) {
                    L.e("\u5fae\u4fe1transaction\u6709\u8bef");
                }
                handleAuthSuccess(code, transaction);
                return;
            // Denied, cancelled and any other error code all reach notifyAuthFailure below; the
            // switch only adds log lines.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                L.e(logTag, "ERR_AUTH_DENIED");
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                L.e(logTag, "ERR_USER_CANCEL");
                break;
        }
        L.e(logTag, "auth error:" + resp.errCode);
        notifyAuthFailure(resp);
    }

    /**
     * Handles every non-auth reply: only ERR_OK posts a ShareEvent, cancel and denial show toasts,
     * and any other code is ignored.
     */
    private void handleShareResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 代表分享成功
                ShareCollect.subShareSuccess();
                ShareEvent shareEvent = new ShareEvent();
                shareEvent.isSuccess = true;
                shareEvent.infoType = "\u5fae\u4fe1";
                EventBus.getDefault().post(shareEvent);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 取消
                OrangeToast.showToast("\u5206\u4eab\u53d6\u6d88");
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 拒绝分享或者分享失败
                OrangeToast.showToast("\u5206\u4eab\u62d2\u7edd");
                break;

            default:
                break;
        }
    }

    private static boolean isWxInstalled() {
        // Shows a toast as a side effect when WeChat is absent, so callers can simply return.
        if (!wxApi().isWXAppInstalled()) {
            OrangeToast.showToast("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5e94\u7528");
            return false;
        }

        return true;
    }

    public static WxShareAndLoginUtils getInstance() {
        // Double-checked lazy creation under the class lock.
        if (instance == null) {
            synchronized (WxShareAndLoginUtils.class) {
                if (instance == null) {
                    instance = new WxShareAndLoginUtils();
                }
            }
        }
        return instance;
    }

    /**
     * @param callback the lifecycle callback
     * @return true if the wx launched successfully, or false
     */
    @CheckResult
    public static boolean oauth(@NonNull WxLifecycleCallback callback) {
        // Returns false only when WeChat is not installed; otherwise the callback and state are
        // registered before sendReq, so they are in place when the reply arrives.
        if (!isWxInstalled()) return false;

        //请求对象
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state rides along with the request and comes back in the reply, where
        // consumeOAuthState checks it.
        req.state = nextOAuthState();
        req.transaction = nextTransaction(oauthTransactionPrefix);
        WechatOAuthCallback wechatOAuthCallback = new WechatOAuthCallback.Impl(callback);
        // The Impl keeps the transaction so its onOAuthSuccess can unregister itself.
        wechatOAuthCallback.onTransactionSet(req.transaction);
        synchronized (WxShareAndLoginUtils.class) {
            oauthCallbacks.put(req.transaction, wechatOAuthCallback);
            pendingOAuthStates.add(req.state);
        }
        wxApi().sendReq(req);
        return true;
    }

    /**
     * You should call {@link TokenFactory#loginToken(Context)}.{@link LoginActionToken#getToken()}
     * before you call this.
     *
     * @param additionContext the extra part of {@param callback}
     * @param callback        mainPart for callback
     */
    public static boolean oauth2(@NonNull Context additionContext, @NonNull WxLifecycleCallback callback) {
        // A login token is obtained first and, if the context is a LoginTrigger, stored on it; the
        // flow then continues as oauth and returns its result.
        LoginActionToken pathToken = TokenFactory.loginToken(additionContext);

        if (additionContext instanceof LoginTrigger)
            ((LoginTrigger) additionContext).setLoginToken(pathToken.getToken());

        return oauth(callback);
    }

    public static boolean unregisterCallback(String transaction) {
        synchronized (WxShareAndLoginUtils.class) {
            // Null or empty ids return false; otherwise the result is true only if an entry
            // existed, even one mapped to null.
            if (TextUtils.isEmpty(transaction)) return false;

            if (oauthCallbacks.containsKey(transaction)) {
                oauthCallbacks.remove(transaction);
                return true;
            }

            return false;
        }
    }

    /**
     * 提供给外部使用的
     *
     * @param code     微信返回的code
     * @param callBack 登录结果的回调
     */
    public void loginViaWechatCode(String code, CommonRetrofitSubscriber<WxAuthResBean> callBack) {
        // Exchanges the code with the app server; the compose step moves the call onto the IO
        // scheduler and results go to callBack.
        WechatApi.Manager.getApi().weChatLogin(code, 1)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(callBack);
    }

    /**
     * 请求处理的结果，目前没用
     */
    @Override
    public void onReq(BaseReq req) {
        // Serialization errors are caught so that logging cannot break request handling.
        try {
            L.d(logTag, "BaseReq:" + Utility.getGson().toJson(req));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        // Logging errors are caught so the reply is still dispatched below.
        try {
            L.d(logTag, "BaseResp:" + Utility.getGson().toJson(resp));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //分享和登录使用的同一个callback，需要对返回的结果做区分
        // 1:登录,2:分享
        if (resp.getType() == 1) {
            //登录
            handleAuthResp(resp);
            return;
        }

        handleShareResp(resp);
    }

    /**
     * Of these methods, Impl calls only onFetchCode and onLaunchFailOrCancel.
     */
    public interface WxLifecycleCallback {
        void onFetchCode(String code);

        @Deprecated
        void onFetchTokenSuccess();

        @Deprecated
        void onFetchTokenFailure();

        @Deprecated
        void onFetchUserInfoSuccess(WeChatInfo info);

        @Deprecated
        void onFetchUserInfoFailure();

        void onLaunchFailOrCancel();

        /**
         * Empty defaults, so callers override only the methods they need.
         */
        abstract class Adapter implements WxLifecycleCallback {
            @Override
            public void onFetchCode(String code) {
            }

            @Override
            public void onFetchTokenSuccess() {
            }

            @Override
            public void onFetchTokenFailure() {
            }

            @Override
            public void onFetchUserInfoSuccess(WeChatInfo mWeChatInfo) {
            }

            @Override
            public void onFetchUserInfoFailure() {
            }

            @Override
            public void onLaunchFailOrCancel() {
            }

        }
    }

    /**
     * Bridges one oauth request to a WxLifecycleCallback: oauth sets the transaction, then
     * handleAuthSuccess or notifyAuthFailure calls one outcome method.
     */
    public interface WechatOAuthCallback {
        void onTransactionSet(String transaction);

        void onOAuthCancelOrFailure(String code);

        void onOAuthSuccess(String code);

        class Impl implements WechatOAuthCallback {
            private final WxLifecycleCallback lifecycleCallback;
            /**
             * Stays empty for the fallback callback, so its unregisterCallback call returns false
             * at once.
             */
            private String transaction = "";

            public Impl(WxLifecycleCallback lifecycleCallback) {
                this.lifecycleCallback = lifecycleCallback;
            }

            @Override
            public void onTransactionSet(String transaction) {
                this.transaction = transaction;
            }

            @Override
            public void onOAuthCancelOrFailure(String code) {
                // The failure code is not passed on; the lifecycle callback learns only that
                // launch failed or was cancelled.
                if (lifecycleCallback != null) {
                    lifecycleCallback.onLaunchFailOrCancel();
                }
            }

            @Override
            public void onOAuthSuccess(String code) {
                L.i("lmsg", "wx code:" + code);
                unregisterCallback(transaction);
                if (lifecycleCallback != null) {
                    lifecycleCallback.onFetchCode(code);
                }
            }
        }
    }

    /**
     * Handles the server's reply to a code login; the closure hears only of errors, with null, and
     * of failures, with the exception, while subclasses decide through onNewWechat what to do when
     * no token is issued.
     */
    public abstract static class ThirdPartyLoginSubscriber extends CommonRetrofitSubscriber<WxAuthResBean> {
        private final Closure callback;

        public ThirdPartyLoginSubscriber(Closure callback) {
            this.callback = callback;
        }

        @Override
        public boolean needInterceptFailureMsg(int code) {
            return EnvelopAccountDialog.Companion.check(code);
        }

        @Override
        public void onFailureCode(int code, Result result) {
            super.onFailureCode(code, result);
            // Only codes that EnvelopAccountDialog accepts show the dialog, with the server
            // message; needInterceptFailureMsg uses the same check.
            if (!EnvelopAccountDialog.Companion.check(code)) return;

            EnvelopAccountDialog.Companion.show(null, result.msg);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (callback != null) {
                // Exceptions from the closure are caught and printed so they do not escape the
                // subscriber.
                try {
                    callback.invoke(null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(RetrofitException e) {
            super.onFailure(e);
            if (callback != null) {
                try {
                    callback.invoke(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        public abstract void onNewWechat();

        @Override
        public void onSuccess(WxAuthResBean user) {
            super.onSuccess(user);

            // An empty token means no session was issued: user info is copied and a LoginEvent
            // posted if a login is detected, then onNewWechat runs even if copying threw.
            if (TextUtils.isEmpty(user.getToken())) {
                try {
                    UserInfoEntity.copyUserInfo(user, IUserInfoHolder.userInfo, true);
                    if (Utility.checkHasLogin()) {
                        LoginEvent loginEvent = new LoginEvent(true);
                        EventBus.getDefault().post(loginEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onNewWechat();
                return;
            }

            // With a token: toast, track, persist token and uid, copy user info, post a LoginEvent
            // when logged in, then notify the application.
            CenterToast.showToast("\u767b\u5f55\u6210\u529f");
            MotorLogManager.track("S_00000000000026", Pair.create("Tag", "\u5fae\u4fe1"));
            SharePrefrenceUtil.getInstance().keep("token", user.getToken());
            SharePrefrenceUtil.getInstance().keep("uid", user.getUid());

            UserInfoEntity.copyUserInfo(user, IUserInfoHolder.userInfo, true);

            if (Utility.checkHasLogin()) {
                LoginEvent loginEvent = new LoginEvent(true);
                EventBus.getDefault().post(loginEvent);
            }
            MyApplication.notifyLogin(3);
        }
    }
}

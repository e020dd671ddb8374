/*
 * Decides which Youzan token the mall view receives. loginCall either syncs the signed-in user's
 * stored token, starts a login and marks it pending, or, when login isn't required, syncs any
 * stored token. EventBus events end a pending login: success runs syncUserToken, cancel sends
 * syncNullToken. Registration happens in the constructor, so onDestroy must run to unregister.
 */
package com.ralrarix.motorfans.mall.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.zenderen.android.log.L;
import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.event.LoginCancelEvent;
import com.ralrarix.motorfans.mall.bean.GetYouZanTokenSuccess;
import com.ralrarix.motorfans.mall.bean.YouZanTokenBean;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallPresenter extends BasePresenter<MallContract.View>
        implements MallContract.Presenter, IUserInfoHolder {

    /**
     * Set only when loginCall starts a login; both event handlers act only while it is true and
     * then clear it, so events arriving at other times are ignored.
     */
    private boolean loginPending;

    public MallPresenter(MallContract.View view) {
        super(view);
        EventBus.getDefault().register(this);
    }

    private void syncYouZanToken(YouzanToken token) {
        if (null == view || view.getAttachedContext() == null) {
            return; //增加安全处理
        }
        // A null or empty access token reaches the view as syncNullToken and is never passed to
        // the SDK.
        if (TextUtils.isEmpty(token.getAccessToken())) {
            view.syncNullToken();
        } else {
            YouzanSDK.sync(view.getAttachedContext(), token);
            view.syncToken(token);
        }
    }




    private void syncUserToken() {
        YouZanTokenBean youZanTokenBean = userInfo.getYouZanTokenBean();
        // A stored token with an empty cookieKey or cookieValue counts as a guest token and is not
        // used here; for example, accessToken set but cookieValue empty goes to getGuestToken.
        if (youZanTokenBean != null
                && youZanTokenBean.hasToken()
                && !youZanTokenBean.isGuestToken()) {
            syncYouZanToken(youZanTokenBean.convertToToken());
        } else {
            getGuestToken();
        }
    }
    /**
     * 获取游客Token
     */
    @Deprecated
    private void getGuestToken(){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYouZanTokenEvent(GetYouZanTokenSuccess event) {
        // syncUserToken runs before the flag is cleared; a success event with no pending login
        // does nothing.
        if (this.loginPending) {
            syncUserToken();
            this.loginPending = false;
        }
    }

    /**
     * 登录取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginCancel(LoginCancelEvent event) {
        if (null == event) {
            return;
        }
        if (this.loginPending) {
            this.loginPending = false;
            if (null != view) {
                view.syncNullToken();
            }
        }
    }

    @Override
    public void loginCall(Context context, boolean need) {
        //该回调中，需要调用 View 的接口
        if (null == view) {
            return;
        }

        L.d(TAG, "need == " + need);

        if (need) {
            if (Utility.checkHasLogin()) {
                syncUserToken();
            } else {
                // Remembered so that onYouZanTokenEvent can finish the request after login.
                this.loginPending = true;
                Utility.startLogin(context);
            }
        } else {
            // Without a login requirement, any stored access token is used, guest or not; with
            // none, the view gets no callback at all.
            YouZanTokenBean youZanTokenBean = userInfo.getYouZanTokenBean();
            if (null != youZanTokenBean && youZanTokenBean.hasToken()) {
                syncYouZanToken(youZanTokenBean.convertToToken());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown means no further event reaches this presenter.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}

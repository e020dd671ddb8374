/*
 * Fetches a guest token for the mall when nobody is logged in, off the main thread, and saves it
 * in the shared user info. newInstance sends an explicit intent carrying the private action.
 * onHandleIntent runs on the IntentService worker thread and reacts to that action alone.
 * fetchYouZanToken then sends the request on the IO scheduler, and the success callback stores the
 * bean in IUserInfoHolder.userInfo. A logged-in user causes no request.
 */
package com.ralrarix.motorfans.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.mall.api.MallApiManager;
import com.ralrarix.motorfans.mall.bean.YouZanTokenBean;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

public class FetchYouZanTokenService extends IntentService {
    private static final String ACTION_FETCH_TOKEN = "z";
    private static final String WORKER_NAME = "FetchHomeLabelService";


    /**
     * A null context returns without doing anything; if the service is already running, the new
     * intent is queued behind the earlier ones.
     */
    public static void newInstance(Context context) {
        if (null == context) return;
        Intent intent = new Intent(context, FetchYouZanTokenService.class);
        intent.setAction(ACTION_FETCH_TOKEN);
        context.startService(intent);
    }

    public FetchYouZanTokenService() {
        super(WORKER_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action is ignored.
        if (intent != null && ACTION_FETCH_TOKEN.equals(intent.getAction())) {
            fetchYouZanToken();
        }
    }

    private void fetchYouZanToken(){
        if(!Utility.checkHasLogin()){
            // The subscription is asynchronous, so onHandleIntent returns before the token
            // arrives.
            MallApiManager.getApi().postGuestToken()
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(new CommonRetrofitSubscriber() {
                        @Override
                        public void onSuccess(Object data) {
                            // The cast expects the payload to be a YouZanTokenBean; any other type
                            // throws ClassCastException.
                            handleSuccess((YouZanTokenBean) data);
                        }

                        public void handleSuccess(YouZanTokenBean bean) {
                            // The base success handling runs first, then the token is saved.
                            super.onSuccess(bean);
                            IUserInfoHolder.userInfo.setYouZanTokenBean(bean);
                        }

                        @Override
                        protected boolean needInterceptFailureMsg(int errCode) {
                            // Returns true for every error code, so each failure takes the base
                            // class's intercept path.
                            return true;
                        }
                    });
        }
    }
}

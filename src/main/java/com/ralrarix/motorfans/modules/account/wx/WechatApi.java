/*
 * Declares the WeChat login endpoint as a Retrofit interface. The authorization code and the
 * asking app's type are posted form-encoded. The answer is a Flowable of the result-wrapped
 * account bean. Manager's getApi returns the instance held by a Singleton whose create() builds
 * the interface with RetrofitClient.
 */
package com.ralrarix.motorfans.modules.account.wx;

import com.ralrarix.motorfans.modules.account.wx.bean.WxAuthResBean;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Login with the code that WeChat's authorization hands the app.
 */
public interface WechatApi {

    /** {@code type}: which app of ours asks (1: this app). */
    @FormUrlEncoded
    @POST("uic/user/login/wechat")
    Flowable<Result<WxAuthResBean>> weChatLogin(@Field("code") String code, @Field("type") int type);

    class Manager {
        private static final Singleton<WechatApi> singleton = new Singleton<WechatApi>() {
            @Override
            protected WechatApi create() {
                return RetrofitClient.createApi(WechatApi.class);
            }
        };

        public static WechatApi getApi() {
            return singleton.get();
        }
    }
}

/*
 * Retrofit interface for the mall's Youzan token endpoints: youZanLogin posts a form-encoded
 * autherid, postGuestToken posts with no body, and both emit a Result-wrapped YouZanTokenBean as a
 * Flowable.
 */
package com.ralrarix.motorfans.mall.api;

import com.zenderen.android.http.Result;
import com.ralrarix.motorfans.mall.bean.YouZanTokenBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MallApi {

    /**
     * 商城-有赞登录
     */
    @Deprecated
    @FormUrlEncoded
    @POST("uic/youzan/login")
    Flowable<Result<YouZanTokenBean>> youZanLogin(
            @Field("autherid") String autherid);


    /**
     * 商城-游客-取票(initToken)
     */
    @POST("uic/youzan/initToken")
    Flowable<Result<YouZanTokenBean>> postGuestToken();
}

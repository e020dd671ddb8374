/*
 * Declares the Retrofit endpoint that fetches the splash-screen ad configuration as a Flowable
 * emitting a wrapped Result.
 */
package com.ralrarix.motorfans.modules.splash.api;

import com.zenderen.android.http.Result;
import com.ralrarix.motorfans.modules.splash.entity.AdConfigEntity;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface MotorSplashApi {

    // 获取启动广告
    @GET("forum/public/forumController.do?action=20121V2")
    Flowable<Result<AdConfigEntity>> getAdConfig();
}

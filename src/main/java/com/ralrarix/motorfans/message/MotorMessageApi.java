/*
 * Declares the message-related HTTP endpoints as a Retrofit interface, each returning a Flowable
 * of a Result wrapper, and exposes one shared proxy through the nested Factory. Callers get the
 * proxy with Factory.getInstance() and subscribe to the Flowable of the method they need. GET
 * calls send their arguments as query parameters, while POST calls send form fields, which is why
 * each POST carries @FormUrlEncoded alongside its @Field parameters.
 */
package com.ralrarix.motorfans.message;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.message.entity.MessageChatEntityItem;
import com.ralrarix.motorfans.message.entity.MessageInformCueEntity;
import com.ralrarix.motorfans.message.entity.MessageNotifyEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 消息相关聚合接口
 */

public interface MotorMessageApi {
    class Factory {

        /**
         * Callers always go through holder.get(). The holder's create() delegates to
         * createService(), which builds the proxy by passing this interface class to
         * RetrofitClient.createApi.
         */
        private static final Singleton<MotorMessageApi> holder = new Singleton<MotorMessageApi>() {
            @Override
            protected MotorMessageApi create() {
                return createService();
            }

            protected MotorMessageApi createService() {
                return RetrofitClient.createApi(MotorMessageApi.class);
            }
        };

        /**
         * Single entry point for callers; it returns whatever the holder yields.
         */
        public static MotorMessageApi getInstance() {
            return holder.get();
        }

    }

    /**
     * 通知
     */
    @interface NotifyType {
        /**
         * Constants in an annotation type are implicitly public static final, so these are read as
         * MotorMessageApi.NotifyType.TYPE_NOTIFY and so on. They are strings, like the type
         * parameters of the calls below.
         */
        String TYPE_NOTIFY = "1";       //通知
        String TYPE_PRAISE = "2";       //赞
        String TYPE_FOLLOW = "3";       //关注
        String TYPE_AT = "4";           //at我的
    }

    /**
     * 消息提醒
     * @param uid           uid
     */
    @GET("uic/message/informCue")
    Flowable<Result<MessageInformCueEntity>> httpInformCue(@Query("uid") String uid);

    /**
     * 获取消息列表
     */
    @GET("uic/message/user/list")
    Flowable<Result<List<MessageNotifyEntity>>> getNewsNotifyList(@Query("page") int page, @Query("uid") String uid, @Query("type") String type);

    /**
     * 设置消息全部已读
     */
    @FormUrlEncoded
    @POST("uic/message/readAllMsg")
    Flowable<Result<String>> httpAllMsgRead(@Field("uid") String uid, @Field("type") String type);

    /**
     * 设置消息已读
     */
    @FormUrlEncoded
    @POST("uic/message/updateStatus")
    Flowable<Result<String>> httpPublisHasRead(@Field("uid") String uid, @Field("hasRead") String hasRead);

    /**
     * 获取私信列表
     */
    @GET("uic/pms/list")
    Flowable<Result<List<MessageChatEntityItem>>> getNewsPMSList(@Query("page") int page, @Query("uid") String uid);

    /**
     * 删除私信
     */
    @FormUrlEncoded
    @POST("uic/pms/delete")
    Flowable<Result<String>> httpDeletePms(@Field("uid") String uid, @Field("json") String json);


    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("uic/message/deleteMsg")
    Flowable<Result<String>> httpDeleteMessage(@Field("uid") String uid, @Field("ids") String ids);
}

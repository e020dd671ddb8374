package com.ralrarix.motorfans.api.uic;

import com.ralrarix.motorfans.message.entity.ChatMessageEntity;
import com.ralrarix.motorfans.message.entity.MessageChatEntityItem;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The private messages (pms) of the signed-in user: the conversation list, marking read, deleting
 * conversations, and the messages of one conversation.
 */
public interface MotorMessageApi {

    class Factory {
        private static final Singleton<MotorMessageApi> holder = new Singleton<MotorMessageApi>() {
            @Override
            protected MotorMessageApi create() {
                return RetrofitClient.createApi(MotorMessageApi.class);
            }
        };

        public static MotorMessageApi getInstance() {
            return holder.get();
        }
    }

    /** Marks all messages of a type read; fields "uid" and "type" (2 = private messages). */
    @FormUrlEncoded
    @POST("uic/message/readAllMsg")
    Flowable<Result<String>> httpAllMsgRead(@FieldMap Map<String, String> params);

    /** The user's conversations, 20 a page, pages from 1. */
    @GET("uic/pms/list")
    Flowable<Result<List<MessageChatEntityItem>>> getNewsPMSList(@Query("page") int page, @Query("uid") String uid);

    /** Deletes conversations: json is an array of {uid, oppositeId}. */
    @FormUrlEncoded
    @POST("uic/pms/delete")
    Flowable<Result<String>> httpDeletePms(@Field("uid") String uid, @Field("json") String json);

    /** The messages between uid and oppositeId, newest first, pages from 1. */
    @GET("uic/pms/detail")
    Flowable<Result<List<ChatMessageEntity>>> getPmsDetailList(@Query("page") int page, @Query("uid") String uid,
                                                               @Query("oppositeId") String oppositeId);

    /** Sends a message (text in content, or a picture in img) from uid to oppositeId; answers the stored message. */
    @FormUrlEncoded
    @POST("uic/pms/send")
    Flowable<Result<ChatMessageEntity>> sendPms(@Field("uid") String uid, @Field("fromUid") String fromUid,
                                                @Field("oppositeId") String oppositeId,
                                                @Field("content") String content, @Field("img") String img);

    /** Blocks a user (userid) for uid; the user then shows in the blacklist of the Mine tab. */
    @FormUrlEncoded
    @POST("uic/blacklist/add")
    Flowable<Result<Object>> addBlacklist(@Field("uid") String uid, @Field("userid") String userid,
                                          @Field("username") String username, @Field("avatar") String avatar);
}

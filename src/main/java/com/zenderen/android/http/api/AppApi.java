package com.zenderen.android.http.api;

import androidx.annotation.IntDef;

import com.zenderen.android.http.Result;

import io.reactivex.Flowable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The server calls the framework itself makes, shared by every module. */
public interface AppApi {

    /** 1 collects (favourites) the item, 0 cancels the collection. */
    @IntDef({CollectState.COLLECT, CollectState.CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    @interface CollectState {
        int CANCEL = 0;
        int COLLECT = 1;
    }

    /**
     * Collects or uncollects an item of a kind (e.g. "essay_detail", "mall_goods") for the user.
     */
    @FormUrlEncoded
    @POST("uic/favorite/action")
    Flowable<Result<String>> addFavorite(@Field("state") @CollectState int state, @Field("autherid") int uid,
                                         @Field("type") String type, @Field("relatedid") Integer id);

    @FormUrlEncoded
    @POST("uic/favorite/action")
    Flowable<Result<String>> addFavorite(@Field("state") @CollectState int state, @Field("autherid") int uid,
                                         @Field("type") String type, @Field("relatedid") String id);
}

package com.milero.log;

import com.milero.log.entity.EventHttpResult;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** The log server's upload call. */
public interface Api {

    class Factory {
        private static final Singleton<Api> instance = new Singleton<Api>() {
            @Override
            protected Api create() {
                return RetrofitClient.createApi(Api.class);
            }
        };

        public static Api getInstance() {
            return instance.get();
        }
    }

    /** Posts the events (UpdateEventEntity as JSON) to url; the answer's code "0" means accepted. */
    @FormUrlEncoded
    @POST
    Flowable<EventHttpResult> updateLogs(@Url String url, @Field("data") String data, @Field("appname") String appName);
}

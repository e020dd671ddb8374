package com.ralrarix.motorfans.edit;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** Uploading a picture or video, and publishing content made of it (PublishService). */
interface PublishApi {

    class Factory {
        private static final Singleton<PublishApi> instance = new Singleton<PublishApi>() {
            @Override
            protected PublishApi create() {
                return RetrofitClient.createApi(PublishApi.class);
            }
        };

        static PublishApi getApi() {
            return instance.get();
        }
    }

    /** Stores an uploaded file; answers its url. */
    @Multipart
    @POST("forum/public/upload")
    Flowable<Result<String>> upload(@Part MultipartBody.Part file);

    /** Publishes content (text, uploaded media urls, place, zone, circle); answers its id. */
    @FormUrlEncoded
    @POST("forum/essay/publish")
    Flowable<Result<String>> publish(@FieldMap Map<String, String> fields);
}

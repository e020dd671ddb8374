package com.fenrovio.libdataanalysis.ctr;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The server's statistics endpoint: the collected items as one JSON list in the field "content". */
interface CtrUploadApi {

    @FormUrlEncoded
    @POST("forum/public/ctr/upload")
    Flowable<Result<Void>> upload(@Field("content") String content);

    final class Holder {
        private static CtrUploadApi api;

        static synchronized CtrUploadApi get() {
            if (api == null) api = RetrofitClient.createApi(CtrUploadApi.class);
            return api;
        }
    }
}

package com.ralrarix.motorfans.search.car;

import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The car search: motorcycle models whose name or brand holds the keywords, a page at a time. */
public interface Api {

    class Factory {
        public static Api newInstance() {
            return RetrofitClient.createApi(Api.class);
        }
    }

    /** Query "keywords" and "page" (from 1). */
    @GET("carport/goods/search/list")
    Flowable<Result<List<MotorInfoVoImpl>>> fetchTask(@QueryMap Map<String, String> body);
}

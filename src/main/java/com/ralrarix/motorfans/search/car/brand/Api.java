package com.ralrarix.motorfans.search.car.brand;

import com.ralrarix.motorfans.search.entity.SearchCarBrandDTO;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The brand search: motorcycle brands whose name holds the keywords, a page at a time. */
public interface Api {

    class Factory {
        public static Api newInstance() {
            return RetrofitClient.createApi(Api.class);
        }
    }

    /** Query "keywords" and "page" (from 1). */
    @GET("carport/brand/search/list")
    Flowable<Result<List<SearchCarBrandDTO>>> fetchTask(@QueryMap Map<String, String> body);
}

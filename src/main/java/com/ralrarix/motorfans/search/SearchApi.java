package com.ralrarix.motorfans.search;

import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The searches of the result screen's tabs: contents of a kind, and stores. */
public interface SearchApi {

    class Factory {
        public static SearchApi getApi() {
            return RetrofitClient.createApi(SearchApi.class);
        }
    }

    /** Query "key" (the word), "type" (essay, question...), "page" (from 1). */
    @GET("forum/public/search/content/list")
    Flowable<Result<List<ContentBean>>> searchContents(@QueryMap Map<String, String> params);

    /** Query "key", "page" (from 1), and the user's "lat"/"lon" when known. */
    @GET("carport/business/shop/search/list")
    Flowable<Result<List<Agency>>> searchShops(@QueryMap Map<String, String> params);
}

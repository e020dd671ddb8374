package com.ralrarix.motorfans.modules.global.widget.circle;

import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.modules.global.widget.circle.request.ShortTopicDetailRequestEntity;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The server's circle (short topic) pages: the moments posted in a circle, newest first, a page of
 * {@code limit} after the moment {@code lastPartId} (left out for the first page).
 */
public interface ShortTopicApi {

    @GET("forum/public/shorttopic/content/list")
    Flowable<Result<List<IndexDTO>>> fetchContentList(@QueryMap Map<String, String> params);

    /** The query of fetchContentList from the screen's request. */
    static Map<String, String> toParams(ShortTopicDetailRequestEntity request) {
        Map<String, String> params = new HashMap<>();
        params.put("shortTopicId", String.valueOf(request.getTopicId()));
        params.put("shortType", String.valueOf(request.getShortType()));
        params.put("limit", String.valueOf(request.getLimit()));
        if (request.getLastPartId() > 0) params.put("lastPartId", String.valueOf(request.getLastPartId()));
        if (request.getAutherid() != null) params.put("autherid", String.valueOf(request.getAutherid()));
        return params;
    }

    class Factory {
        private static final Singleton<ShortTopicApi> singleton = new Singleton<ShortTopicApi>() {
            @Override
            protected ShortTopicApi create() {
                return RetrofitClient.createApi(ShortTopicApi.class);
            }
        };

        public static ShortTopicApi getApi() {
            return singleton.get();
        }
    }
}

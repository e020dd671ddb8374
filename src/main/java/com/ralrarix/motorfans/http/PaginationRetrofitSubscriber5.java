package com.ralrarix.motorfans.http;

import com.google.gson.JsonElement;
import com.zenderen.android.http.PagingResultData;

/**
 * The answer handler of one page of a list: the page comes to onSuccess, then haveNextPage says
 * whether the server has more pages (the answer's ext "hasMore"). Failures go to onFailure as
 * usual.
 */
public abstract class PaginationRetrofitSubscriber5<T> extends CommonRetrofitSubscriber<T> {

    @Override
    public void onSuccess(T data, JsonElement ext) {
        onSuccess(data);
        haveNextPage(PagingResultData.parseHasMore(ext));
    }

    @Override
    public void onSuccess(T data) {
    }

    /** Whether a next page can be asked for. */
    public abstract void haveNextPage(boolean result);
}

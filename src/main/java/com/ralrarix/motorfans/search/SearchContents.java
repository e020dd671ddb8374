/*
 * Searches one kind of content for a result tab. It puts the keyword, type and page into a query
 * map and calls the content search, then turns each returned item into a row of its content,
 * description and image. Each row's tap opens that item. The rows go to the tab's showResults, and
 * a failure goes to its showSearchError. The returned Disposable lets the caller cancel the
 * request.
 */
package com.ralrarix.motorfans.search;

import android.content.Context;

import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.util.IntentUtil;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** Searches the contents of one kind (SearchApi.searchContents) for a result tab. */
public final class SearchContents {

    private SearchContents() {
    }

    public static Disposable fetch(BaseSearchFragment tab, String type, String keyword, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("key", keyword);
        params.put("type", type);
        params.put("page", String.valueOf(page));
        return SearchApi.Factory.getApi().searchContents(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<ContentBean>>() {
                    @Override
                    public void onSuccess(List<ContentBean> data) {
                        List<BaseSearchFragment.Row> rows = new ArrayList<>();
                        if (data != null) {
                            for (ContentBean bean : data) {
                                if (bean == null) continue;
                                // The context is read when the row is tapped, not when it is
                                // built, so a tab that is no longer attached gets null and the tap
                                // does nothing.
                                rows.add(new BaseSearchFragment.Row(bean.content, bean.contentDesc, bean.img, () -> {
                                    Context context = tab.getContext();
                                    if (context != null) IntentUtil.toIntent(context, bean);
                                }));
                            }
                        }
                        // The last argument is true only when at least one row was built; a null
                        // list, or one holding only null items, gives an empty list and false.
                        tab.showResults(page, rows, !rows.isEmpty());
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // The subscriber's own failure handling runs first, then the tab shows its
                        // error.
                        super.onFailure(e);
                        tab.showSearchError();
                    }
                });
    }
}

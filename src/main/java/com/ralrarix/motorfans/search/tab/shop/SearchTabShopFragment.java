/*
 * Fetches one page of stores for the word and shows them through the base fragment's showResults.
 * fetch disposes any request still running and builds the key and page parameters, adding lat and
 * lon when a cached position exists. It then calls searchShops on the IO schedulers from
 * RxSchedulers. Each non-null Agency becomes a Row of name, address line, logo and a tap that
 * opens the store; a failed call shows the search error.
 */
package com.ralrarix.motorfans.search.tab.shop;

import android.content.Context;
import android.text.TextUtils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.search.BaseSearchFragment;
import com.ralrarix.motorfans.search.SearchApi;
import com.ralrarix.motorfans.util.IntentUtil;
import com.ralrarix.motorfans.util.LocationManager;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The store tab of the search results: the stores whose name holds the word; a tap opens one. */
public class SearchTabShopFragment extends BaseSearchFragment {

    public static SearchTabShopFragment newInstance() {
        return new SearchTabShopFragment();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_search_tab_list;
    }

    @Override
    protected void fetch(String keyword, int page) {
        // Disposing the earlier request keeps a slower answer for an older word or page from
        // landing after this one.
        if (request != null) request.dispose();
        Map<String, String> params = new HashMap<>();
        params.put("key", keyword);
        params.put("page", String.valueOf(page));
        LocationCache cache = LocationManager.getInstance().getLocationCache();
        // A latitude of 0 counts as no position, so lat and lon are then left out.
        if (cache != null && cache.getLatitude() != 0) {
            params.put("lat", String.valueOf(cache.getLatitude()));
            params.put("lon", String.valueOf(cache.getLongitude()));
        }
        request = SearchApi.Factory.getApi().searchShops(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<Agency>>() {
                    @Override
                    public void onSuccess(List<Agency> data) {
                        List<Row> rows = new ArrayList<>();
                        if (data != null) {
                            for (Agency agency : data) {
                                if (agency == null) continue;
                                rows.add(new Row(agency.shopName, describe(agency), agency.logo, () -> open(agency)));
                            }
                        }
                        showResults(page, rows, !rows.isEmpty());
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        showSearchError();
                    }
                });
    }

    private String describe(Agency agency) {
        // The parts are joined with no separator, and null parts count as empty: city "A",
        // district null and address "B" give "AB".
        String address = (agency.city == null ? "" : agency.city) + (agency.district == null ? "" : agency.district)
                + (agency.address == null ? "" : agency.address);
        // With a distance, the address and distance are formatted together through
        // search_shop_distance; with none, the address stands alone.
        return TextUtils.isEmpty(agency.distance) ? address : getString(R.string.search_shop_distance, address, agency.distance);
    }

    private void open(Agency agency) {
        // getContext is null once the fragment is detached, and then a tap does nothing.
        Context context = getContext();
        if (context != null) IntentUtil.toIntent(context, agency.shopId, "shop_detail");
    }
}

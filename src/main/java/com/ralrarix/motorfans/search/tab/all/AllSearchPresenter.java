/*
 * Presenter for the all-results search tab. fetchSearchResults gathers the keyword, the cached
 * location, paging data and the signed-in user id into a query map. It calls ForumApi's search on
 * an IO scheduler and hands either the result or an error state to the view. onDestroy clears the
 * view reference, and each callback rereads it through viewOf, so a response that arrives
 * afterwards is dropped.
 */
package com.ralrarix.motorfans.search.tab.all;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.api.forum.ForumApi;
import com.ralrarix.motorfans.api.forum.dto.search.result.SearchResultDto;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.search.tab.CommonContact;
import com.ralrarix.motorfans.search.tab.CommonPresenter;
import com.ralrarix.motorfans.search.tab.ISearchType;
import com.ralrarix.motorfans.util.LocationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索Presenter
 */

public class AllSearchPresenter extends CommonPresenter {

    /**
     * The view is also passed to the parent constructor, but it is kept here as the typed
     * AllSearchView. It is nullable because onDestroy clears it.
     */
    @Nullable private CommonContact.AllSearchView view;
    public String searchType;

    public AllSearchPresenter(CommonContact.AllSearchView view, @ISearchType String searchType){
        super(view,searchType);
        this.view = view;
        this.searchType = searchType;
    }

    @Override
    public void fetchSearchResults(String keyword,int page,String lastScore) {
        LocationCache cache = LocationManager.getInstance().getLocationCache();

        Map<String,String> parameterMap = new HashMap<>();

        parameterMap.put("key",keyword);
        parameterMap.put("provinceName",cache.getProvince());
        parameterMap.put("cityName",cache.getCityName());
        // Longitude and latitude are sent as their String.valueOf text.
        parameterMap.put("lon",String.valueOf(cache.getLongitude()));
        parameterMap.put("lat",String.valueOf(cache.getLatitude()));


        // The page size is fixed at 20 items per request.
        parameterMap.put("limit",String.valueOf(20));

        // Only a positive uid is sent, under the key "autherid"; a uid of 0 leaves the parameter
        // out.
        if(IUserInfoHolder.userInfo.getUid() >0){
            parameterMap.put("autherid" , String.valueOf(IUserInfoHolder.userInfo.getUid()));
        }

        // lastScore is sent only when it is non-empty, so a null or "" score leaves the key out.
        if(!TextUtils.isEmpty(lastScore)){
            parameterMap.put("lastScore" , lastScore);
        }

        parameterMap.put("page", String.valueOf(page));

        // The subscription is registered through addDisposable, so the request is tracked along
        // with the presenter's other subscriptions.
        addDisposable(ForumApi.Factory.getApi()
                .search(parameterMap)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<SearchResultDto>(){
                    @Override
                    public void onSuccess(SearchResultDto dto) {
                        if(viewOf(AllSearchPresenter.this)!=null){
                            viewOf(AllSearchPresenter.this).displaySearchResult(dto);
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // The parent's failure handling runs first, and the error view is shown
                        // afterwards only if a view is still attached.
                        super.onFailure(e);
                        if(viewOf(AllSearchPresenter.this)!=null){
                            viewOf(AllSearchPresenter.this).displayErrorView();
                        }
                    }
                }));
    }

    public static CommonContact.AllSearchView viewOf(AllSearchPresenter presenter){
        return presenter.view;
    }

    @Override
    public void onDestroy() {
        // The view is nulled before the parent's teardown, so any callback still in flight finds
        // no view and does nothing.
        view = null;
        super.onDestroy();
    }
}

/*
 * Loads one page of activities for a single store and passes the result to the list handling in
 * the base presenter. requestList calls the base first. It then asks the search API for the stored
 * store id and the current page, and runs the call on the IO scheduler. Success goes to
 * onRequestSuccess and failure to onRequestFailed.
 */
package com.ralrarix.motorfans.modules.carbarn.activity;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.map.api.SearchApiManager;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;

import java.util.ArrayList;
import java.util.List;

public class DetailAgencyPresenter extends BaseAgencyActivityPresenter {
    private String storeId;

    public DetailAgencyPresenter(AgencyActivityContract.IView view, String storeId) {
        super(view);
        this.storeId = storeId;
    }

    @Override
    protected void initBuryPoint() {
        super.mBuryPoint = new BuryPoint();
        // Only the item-click tag is set here; the other BuryPoint fields keep their defaults.
        super.mBuryPoint.mItemClick = "A_40071001103";
    }

    @Override
    public void requestList() {
        super.requestList();
        addDisposable(SearchApiManager.getApi().getStoreActivityList(storeId, super.mPage)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        // The untyped payload is cast to the list type, and the element type of
                        // that cast is not checked at run time.
                        onListLoaded((List<AgencyActivityVO2Impl>) data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        onRequestFailed(e);
                    }

                    public void onListLoaded(List<AgencyActivityVO2Impl> list) {
                        // Passes a new ArrayList holding the same elements, so the handler does
                        // not share the response list.
                        onRequestSuccess(new ArrayList<>(list));
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        // Answers true for every code, whatever the failure.
                        return true;
                    }
                }));
    }
}

package com.ralrarix.motorfans.modules.carbarn.activity;

import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.mvp.BasePresenter;

import java.util.List;

/**
 * Loads a list of dealer activities page by page: requestList asks for page mPage (from 1),
 * onRequestSuccess shows it and moves to the next page, onRequestFailed tells the view. mBuryPoint
 * holds the tracking keys the subclass names (initBuryPoint).
 */
public abstract class BaseAgencyActivityPresenter extends BasePresenter<AgencyActivityContract.IView> {

    /** The tracking keys of the list: mItemClick, the key of a tap on an activity. */
    public static class BuryPoint {
        public String mItemClick;
    }

    protected int mPage = 1;
    protected BuryPoint mBuryPoint;

    public BaseAgencyActivityPresenter(AgencyActivityContract.IView view) {
        super(view);
        initBuryPoint();
    }

    protected abstract void initBuryPoint();

    /** Asks for page mPage; the subclass sends the request after this. */
    public void requestList() {
    }

    protected void onRequestSuccess(List<AgencyActivityVO2Impl> list) {
        if (view == null) return;
        view.showActivities(mPage, list);
        if (!list.isEmpty()) mPage++;
    }

    protected void onRequestFailed(RetrofitException e) {
        if (view != null) view.showActivitiesFailed(mPage, e);
    }
}

/*
 * Each server request is composed onto RxSchedulers' IO scheduler and kept with addDisposable, and
 * its result is handed back to Contact.View. Paging is driven by the caller's page number: page 1
 * replaces the list, and later pages are appended. Local rides are read and deleted through
 * LitePal synchronously on the calling thread.
 */
package com.ralrarix.motorfans.modules.ride.record;

import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.locationservice.RideData;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.home.center.HomeCenterApi;
import com.ralrarix.motorfans.modules.home.center.bean.RidingDetailEntity;
import com.ralrarix.motorfans.modules.ride.record.bean.NetTraceRecord;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;

import org.litepal.LitePal;

import java.util.List;

/**
 * Loads the riding records: the rider's totals and the rides on the server (20 a page) from the
 * server, the ended rides not uploaded yet from the phone (RideData rows of that rider, or recorded
 * while signed out), and deletes either kind.
 */
public class TraceRecordPresenter extends BasePresenter<Contact.View> implements Contact.Presenter {

    /**
     * Sent as the "rows" parameter of every page request.
     */
    static final int PAGE_SIZE = 20;

    public TraceRecordPresenter(Contact.View view) {
        super(view);
    }

    @Override
    public void fetchUserTraceInfo(int userId, OnRetryClickListener retryListener) {
        addDisposable(HomeCenterApi.Factory.getInstance().getRidingDetail(userId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<RidingDetailEntity>() {
                    @Override
                    public void onSuccess(RidingDetailEntity data) {
                        // A null body leaves the view's totals as they are; failures get no
                        // handling of their own here.
                        if (data != null) view.setUserTraceInfo(data);
                    }
                }));
    }

    @Override
    public void fetchAllLocalTrace(int userId) {
        // Ended rides (isend 1) whose uid is this user or 0; e.g. userId 42 gives the arguments
        // "1", "42" and "0".
        List<RideData> rides = LitePal.where("isend = ? and (uid = ? or uid = ?)", "1", String.valueOf(userId), "0")
                .find(RideData.class);
        // The query sets no order, so rides are sorted here with the latest start first.
        java.util.Collections.sort(rides, (a, b) -> Long.compare(b.startTime, a.startTime));
        view.setLocalTraces(rides);
    }

    @Override
    public void fetchNetTrace(int userId, int page, OnRetryClickListener retryListener) {
        addDisposable(TraceRecordApi.Factory.getApi().getTraceList(userId, page, PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<NetTraceRecord>>() {
                    @Override
                    public void onSuccess(List<NetTraceRecord> data) {
                        // Page 1 replaces the list; any other page is appended, and the view is
                        // told which page it was.
                        if (page == 1) {
                            view.setNetTraces(data);
                        } else {
                            view.appendNetTraces(page, data);
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        // A failed first page shows the full error view; a failed later page only
                        // reports a load-more error; both retry through retryListener.
                        if (page == 1) {
                            view.showErrorView(retryListener);
                        } else {
                            view.onLoadMoreError(retryListener);
                        }
                    }
                }));
    }

    @Override
    public void deleteLocalTrace(RideData data, int userId) {
        if (data == null) return;
        // Deletes every row with this start time, the same key
        // TraceRecordDataModel.removeLocalTrace matches on, then drops the row from the view.
        LitePal.deleteAll(RideData.class, "starttime = ?", String.valueOf(data.startTime));
        view.removeLocalTrace(data);
    }

    @Override
    public void deleteNetTrace(int traceId, int userId) {
        // The dialog is dismissed on both success and failure, so it never stays up.
        view.showLoadingDialog();
        addDisposable(TraceRecordApi.Factory.getApi().deleteTrace(traceId, userId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        view.dismissLoadingDialog();
                        // The row is removed only after the server confirms the delete.
                        view.removeNetTrace(traceId);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        view.dismissLoadingDialog();
                    }
                }));
    }
}

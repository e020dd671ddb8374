package com.ralrarix.motorfans.modules.mine.guest;

import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.mine.guest.bean.GuestBeanComplex;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;

import java.util.List;

/**
 * Loads a user's visitors page by page (uic/visitor/list; a later page starts after the last
 * visit shown, bottomTime). A first page replaces the list, a later one is appended; a failed
 * first page shows the error view, a failed later page the load-more retry.
 */
class GuestPresenter extends BasePresenter<Contact.View> implements Contact.Presenter {

    GuestPresenter(Contact.View view) {
        super(view);
    }

    @Override
    public void fetchGuestHistory(int page, int uid, String bottomTime, boolean refresh,
                                  OnRetryClickListener retryListener) {
        if (refresh) {
            view.showLoadingView();
        }
        addDisposable(GuestHistoryApi.Factory.getInstance()
                .fetchGuestList(uid, page, DEFAULT_PAGE_ROWS, bottomTime)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<GuestBeanComplex>>() {
                    @Override
                    public void onSuccess(List<GuestBeanComplex> data) {
                        if (refresh) {
                            view.dismissStateView();
                            view.setGuestData(data);
                        } else {
                            view.appendGuestData(data);
                        }
                        view.freshComplete();
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        if (refresh) {
                            view.showErrorView(retryListener);
                        } else {
                            view.onLoadMoreError(retryListener);
                        }
                        view.freshComplete();
                    }
                }));
    }
}

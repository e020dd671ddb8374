/*
 * Contract between the guest-history screen and its presenter. The view receives a first page or
 * further pages, a load-more error with its retry callback, and a refresh-complete signal, while
 * the presenter fetches history pages.
 */
package com.ralrarix.motorfans.modules.mine.guest;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.mine.guest.bean.GuestBeanComplex;

import java.util.List;

interface Contact {
    interface View extends ICommonView{
        void setGuestData(List<GuestBeanComplex> data);

        void appendGuestData(List<GuestBeanComplex> data);

        void onLoadMoreError(OnRetryClickListener retryListener);

        void freshComplete();

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * Rows asked for per page; the activity also passes this value to
         * LoadMoreSupport.loadFinish with each returned batch.
         */
        int DEFAULT_PAGE_ROWS = 50;

        /**
         * bottomTime is the dateline of the last shown guest, or null for the first request.
         * refresh is true when the first page is being loaded again.
         */
        void fetchGuestHistory(int page, int uid, String bottomTime
                , boolean refresh, OnRetryClickListener retryListener);

    }

    interface ItemInteract{
        void navigate2Profile(GuestBeanComplex data);
    }
}

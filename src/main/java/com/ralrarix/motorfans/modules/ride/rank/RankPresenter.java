/*
 * Fetches one riding ranking and passes it to the view. The current uid, group tag and period go
 * to RankApi, and the request runs on the io schedulers. The view always gets the group tag back
 * with a non-null list, whether the call succeeds, returns null or fails.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.ride.rank.bean.RankData;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/** Fetches one riding ranking (group and period) and hands the whole list to the view. */
class RankPresenter extends BasePresenter<Contact.View> implements Contact.Presenter {

    RankPresenter(Contact.View view) {
        super(view);
    }

    @Override
    public void fetchRankList(final String groupTag, String rankTypeTag) {
        // The uid is read on each call, so a login or logout takes effect at the next fetch.
        int uid = IUserInfoHolder.userInfo.getUid();
        addDisposable(RankApi.Factory.getApi()
                .getRankList(uid, groupTag, rankTypeTag)
                .compose(RxSchedulers.<com.zenderen.android.http.Result<List<RankData>>>applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<RankData>>() {
                    @Override
                    public void onSuccess(List<RankData> data) {
                        // A view already detached gets nothing; the result is dropped.
                        if (view != null) {
                            // groupTag is echoed back so the view knows which group the rows
                            // belong to.
                            view.displayAllRank(groupTag, data == null ? new ArrayList<RankData>() : data);
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // After the shared failure handling, the view gets an empty list, so a
                        // failed group clears the same way as an empty result.
                        super.onFailure(e);
                        if (view != null) {
                            view.displayAllRank(groupTag, new ArrayList<RankData>());
                        }
                    }
                }));
    }

    public void onStop() {
    }
}

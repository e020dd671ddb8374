package com.ralrarix.motorfans.common.ui.share;

import com.ralrarix.motorfans.api.coins.CoinApi;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.zenderen.android.http.RxSchedulers;

/**
 * Counts the user's shares: a share that went through is reported to the server, where it moves
 * the user's share task of the energy page on.
 */
public final class ShareCollect {

    private ShareCollect() {
    }

    /** Reports one successful share of the signed-in user (nothing when signed out). */
    public static void subShareSuccess() {
        if (!IUserInfoHolder.userInfo.hasLogin()) return;
        CoinApi.Factory.getApi()
                .postShareSuccess(String.valueOf(IUserInfoHolder.userInfo.getUid()))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(new CommonRetrofitSubscriber<Void>() {
                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                });
    }
}

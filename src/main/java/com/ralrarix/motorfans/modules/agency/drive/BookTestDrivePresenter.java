/*
 * Sends the test-ride booking form in place of the price ask, reusing the city, car and shop state
 * kept by AskPricePresenter. updateAskData adds the city, the user's uid and the chosen shop ids
 * to the caller's map, then posts it through TestDriveApi on the IO scheduler. A success reports
 * to the view the same way a price ask does. A failure only closes the loading dialog. The
 * subscription goes through addDisposable, like the presenter's other requests.
 */
package com.ralrarix.motorfans.modules.agency.drive;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.cars.price.AskPriceContact;
import com.ralrarix.motorfans.cars.price.AskPricePresenter;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import java.util.Map;

/**
 * The test-ride page's presenter: dealers, city and car as when asking the price; the form goes to
 * the test-ride booking instead of the price ask.
 */
public class BookTestDrivePresenter extends AskPricePresenter {

    public BookTestDrivePresenter(@NonNull AskPriceContact.View view) {
        super(view);
    }

    @Override
    public void updateAskData(int tabType, Map<String, String> requestParamMap) {
        // A null or empty selected city falls back to the located one, so a user who never picked
        // a city books in the city the device is in.
        requestParamMap.put("cityName", TextUtils.isEmpty(selectedCityName) ? locationCityName : selectedCityName);
        // These puts write into the caller's map itself, so the caller sees the added keys
        // afterwards.
        requestParamMap.put("autherid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        String shopIds = getShopIds(tabType);
        // With no shops chosen for the tab, shopIds is left out and not sent empty.
        if (!TextUtils.isEmpty(shopIds)) {
            requestParamMap.put("shopIds", shopIds);
        }
        addDisposable(TestDriveApi.Factory.getInstance()
                .bookTestDrive(requestParamMap)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The base subscriber's handling runs first, then the view is told.
                        super.onSuccess(data);
                        // The view may already be gone when the response arrives, so it is checked
                        // each time.
                        if (view != null) {
                            view.onAskNewResult(true, locationCityName, selectedCityName, goodsId, carName, seriesName);
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException ex) {
                        super.onFailure(ex);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                }));
    }
}

/*
 * Loads a brand's info for the brand page host and passes it to the host view through
 * onBrandInfoLoaded. Only one request runs at a time. A failure tells the host nothing, so the
 * host must call fetchBrandInfo again, as its retryIfNecessary does.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import com.ralrarix.motorfans.api.carport.brand.BrandApi;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;

/**
 * Loads the brand of a brand page.
 */
public class BrandDetailPresenter extends BasePresenter<Contract.HostView> implements Contract.HostPresenter {
    private boolean requesting;

    public BrandDetailPresenter(Contract.HostView view) {
        super(view);
    }

    @Override
    public void fetchBrandInfo(int brandId, String energyType) {
        // A call made while a request is in flight returns here, so repeated retries cannot start
        // overlapping requests.
        if (requesting) return;
        requesting = true;
        addDisposable(BrandApi.Factory.getApi().getBrandInfo(brandId, energyType)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<BrandInfo>() {
                    @Override
                    public void onSuccess(BrandInfo data) {
                        super.onSuccess(data);
                        requesting = false;
                        if (view != null) view.onBrandInfoLoaded(data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        // The flag is cleared on failure too; otherwise every later fetch would be
                        // dropped.
                        requesting = false;
                    }
                }));
    }
}

/*
 * Pairs the agency presenter with its view: the presenter fetches agencies in one of three scopes,
 * and the view gets a success callback for each scope or a single failure callback tagged with a
 * RequestMode value.
 */
package com.ralrarix.motorfans.cars.style;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.cars.vo.Agency;

import java.util.List;

public interface Contact {
    interface Presenter extends IBasePresenter<View> {
        void fetchAgencyListInCity();

        void fetchAgencyListInCountry();

        void fetchAgencyListInProvince();
    }

    interface View extends ICommonView {

        void onGetAgencyListSuccessInProvince(List<Agency> agencyList);

        void onGetAgencyListSuccessInCity(List<Agency> agencyList);

        void onGetAgencyListSuccessInCountry(List<Agency> agencyList);

        void onGetAgencyListFailure(@AgencyPresenter.RequestMode int requestMode);

    }
}

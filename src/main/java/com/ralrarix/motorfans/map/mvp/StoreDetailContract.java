/*
 * Contract for a store detail screen. The presenter merges store and activity data using store,
 * user and city ids, and the view receives the agency and its activity list together.
 */
package com.ralrarix.motorfans.map.mvp;

import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;

import java.util.List;

public interface StoreDetailContract {

    interface View extends ICommonView{
        void onGetDetailInfo(Agency agency,List<AgencyActivityVO2Impl> activityList);
    }

    interface Presenter{
        void mergeStoreActInfo(String storeId, String userId, String cityId, String cityCode);
    }

}

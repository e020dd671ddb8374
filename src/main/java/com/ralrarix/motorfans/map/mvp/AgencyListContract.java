/*
 * View contract for the agency list screen: it shows the located city or province name and scrolls
 * its list back to the top.
 */
package com.ralrarix.motorfans.map.mvp;

import com.zenderen.android.mvp.ICommonView;

public interface AgencyListContract {

    interface View extends ICommonView {

        /**
         * 显示定位的城市或省份名称
         * @param cityName
         */
        void displayLocation(String cityName);

        /**
         * 通知页面列表滚动到顶
         */
        void notifyRecyclerScroll2Top();
    }

}

/*
 * Contract between the riding screen's presenter and its view. The presenter starts two network
 * loads: the user's riding summary and the riding rank list. The view receives distances as
 * preformatted strings, riding-state changes, the weekly rank entries, and requests to close or to
 * take its action.
 */
package com.ralrarix.motorfans.edit.mvp;

import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.modules.home.center.bean.RidingListEntity;

import java.util.List;

public class SelectPublishContract {
    public interface Presenter{

        void httpGetRidingDetail();

        void httpGetTraceTopList();
    }
    public interface View extends ICommonView {

        void finishActivity();

        // 骑行中的距离
        void setRidingDistance(String distance);

        void setRidingStateNormal();

        // 展示暂停状态，需要传递一些参数
        void setStateRidingPause(String distance);

        void setTotalDistance(String sumDistance);

        void showRidingRank(List<RidingListEntity.RidingEntity> entities);

        void takeAction();
    }
}

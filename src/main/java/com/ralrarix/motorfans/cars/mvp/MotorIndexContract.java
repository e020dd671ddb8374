/*
 * Declares the pair of interfaces between the motorcycle index screen and its presenter. Each
 * presenter fetch has a matching show method on the view that receives its result. A failed moment
 * load hands the view a retry listener instead of data.
 */
package com.ralrarix.motorfans.cars.mvp;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.zenderen.base.LoadMoreLayout;
import com.ralrarix.motorfans.api.zone.bean.MotorRelatedZoneEntity;
import com.ralrarix.motorfans.cars.vo.MotorDetailRecommendCar;
import com.ralrarix.motorfans.entity.base.AuthorEntityStyle1;
import com.ralrarix.motorfans.entity.car.CarModelListEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface MotorIndexContract {
    interface Presenter extends IBasePresenter<View> {
        void fetchMomentList();

        void fetchCarAuthList(String goodsId);

        void queryHotTopicList(Long subjectId);

        void fetchRecommendList();

        void disposeAllSaleList(List<CarModelListEntity> carModelListEntities);
    }

    interface View extends ICommonView {

        void showMomentList(List<DataSet.Data> data);
        /**
         * The listener passed here lets the view start the moment request again without knowing
         * how it is built.
         */
        void showMomentListFailed(LoadMoreLayout.OnRetryClickListener clickListener);

        void showCarAuthList(List<AuthorEntityStyle1> data);

        void showHotTopicList(MotorRelatedZoneEntity data);

        void showRecommendCarList(List<MotorDetailRecommendCar> data);

    }
}

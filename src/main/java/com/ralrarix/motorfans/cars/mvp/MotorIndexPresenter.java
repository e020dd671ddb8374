/*
 * Presenter for the motorcycle index screen. Each fetch starts an Rx request on the io scheduler,
 * registers its Disposable with the base presenter, and forwards the result to the view only while
 * a view is attached. The moment feed depends on the hot-topic zone: queryHotTopicList stores the
 * zone and then calls fetchMomentList, which loads page mPage of that zone's feed, 20 items at a
 * time, and maps the items through transform. setGoodsId must run before fetchRecommendList or
 * transform, since both read goodsId.
 */
package com.ralrarix.motorfans.cars.mvp;

import android.text.TextUtils;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.api.carport.goods.GoodsApi;
import com.ralrarix.motorfans.api.zone.ZoneApi;
import com.ralrarix.motorfans.api.zone.bean.MotorRelatedZoneEntity;
import com.ralrarix.motorfans.cars.api.CarportApiManager;
import com.ralrarix.motorfans.cars.vo.MotorDetailRecommendCar;
import com.ralrarix.motorfans.entity.base.AuthorEntityStyle1;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.entity.car.CarModelListEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.util.Check;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class MotorIndexPresenter extends BasePresenter<MotorIndexContract.View> implements
        MotorIndexContract.Presenter {

    /**
     * Page number sent with the moment request; it starts at 1 and nothing here changes it, so
     * callers advance it.
     */
    public int mPage = 1;

    /**
     * Zone from the last successful queryHotTopicList; while it is null, fetchMomentList shows an
     * empty feed.
     */
    private MotorRelatedZoneEntity hotTopicEntity;

    public MotorIndexPresenter(MotorIndexContract.View view) {
        super(view);
    }

    @Override
    public void fetchMomentList() {

        // Without a zone there is nothing to load, so the view gets null at once instead of
        // waiting.
        if (null == hotTopicEntity){
            if (null != view) view.showMomentList(null);
            return;
        }

        /**
         * 没有找到车型对应的话题页面
         */
        Integer modelZoneId = hotTopicEntity.getId();
        if (modelZoneId == null){
            if (null != view) view.showMomentList(null);
            return;
        }

        // A uid of 0 or less counts as signed out and is sent as null.
        final Integer uid = IUserInfoHolder.userInfo.getUid() > 0 ? Integer.valueOf(IUserInfoHolder.userInfo.getUid()) : null;
        Disposable disposable = ZoneApi.Factory.getApi()
                .fetchZoneListLastedSource1(modelZoneId.toString(),
                        uid,
                        mPage,
                        20)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<IndexDTO>>() {
                    @Override
                    public void onSuccess(List<IndexDTO> o) {
                        super.onSuccess(o);
                        handleMomentList(o);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // The retry listener calls fetchMomentList again, which reads
                        // hotTopicEntity and mPage afresh at retry time.
                        if (null != view) view.showMomentListFailed(() -> {
                            retryFetchMomentList();
                        });
                    }
                });
        addDisposable(disposable);
    }

    private void retryFetchMomentList(){
        fetchMomentList();
    }

    private void handleMomentList(List<IndexDTO> o) {
        if (null != view) view.showMomentList(transform(o));
    }





    @Override
    public void fetchCarAuthList(String goodsId) {
        // Always requests page 1 with 10 authors; there is no onFailure override here, so the view
        // is not told of a failure.
        Disposable disposable = GoodsApi.Factory.getApi()
                .fetchCarAuthList(goodsId, 1, 10)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<AuthorEntityStyle1>>() {
                    @Override
                    public void onSuccess(List<AuthorEntityStyle1> o) {
                        super.onSuccess(o);
                        handleCarAuthList(o);
                    }
                });
        addDisposable(disposable);

    }

    private void handleCarAuthList(List<AuthorEntityStyle1> o) {
        if (null != view) view.showCarAuthList(o);
    }





    @Override
    public void queryHotTopicList(Long subjectId) {

        // Unlike fetchMomentList, sign-in is judged here by hasLogin; subjectId must be non-null
        // because toString is called on it.
        final Integer uid = IUserInfoHolder.userInfo.hasLogin() ? Integer.valueOf(IUserInfoHolder.userInfo.getUid()) : null;

        Disposable disposable = ZoneApi.Factory.getApi()
                .queryMotorModelZone(subjectId.toString(), uid)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MotorRelatedZoneEntity>() {
                    @Override
                    public void onSuccess(MotorRelatedZoneEntity o) {
                        super.onSuccess(o);
                        handleHotTopic(o);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // On failure the view gets a null topic and fetchMomentList still runs,
                        // showing an empty feed if no zone was stored earlier, or the earlier
                        // zone's feed if one was.
                        if (null != view) view.showHotTopicList(null);
                        fetchMomentList();
                    }
                });
        addDisposable(disposable);
    }

    private void handleHotTopic(MotorRelatedZoneEntity o) {
        // The view is updated before the field is set, and the feed is then loaded for this zone;
        // a null id in o makes fetchMomentList show an empty list.
        if (null != view) view.showHotTopicList(o);
        this.hotTopicEntity = o;
        fetchMomentList();
    }


    @Override
    public void fetchRecommendList() {
        // goodsId comes from setGoodsId; recommendations are loaded in a single request with no
        // paging.
        Disposable disposable = CarportApiManager.getApi()
                .getRecommendList(goodsId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<MotorDetailRecommendCar>>() {
                    @Override
                    public void onSuccess(List<MotorDetailRecommendCar> o) {
                        super.onSuccess(o);
                        handleRecommendList(o);
                    }

                });

        addDisposable(disposable);
    }

    private void handleRecommendList(List<MotorDetailRecommendCar> o) {
        if (null != view) {
            // take(6) keeps the first six cars, while a list of 3 passes all 3. blockingGet
            // returns without waiting because fromIterable over an in-memory list completes
            // synchronously; a null o would make fromIterable throw.
            view.showRecommendCarList(Observable.fromIterable(o)
                                                 .take(6L)
                                                 .toList()
                                                 .blockingGet());
        }

    }





    /**
     * Converts feed DTOs to adapter rows for goodsId and skips any DTO whose conversion yields
     * null; null or empty input gives a new empty list, never null.
     */
    public List<DataSet.Data> transform(List<IndexDTO> indexDTOS) {
        List<DataSet.Data> result = new ArrayList<>();

        if (Check.isListNullOrEmpty(indexDTOS)) return result;

        for (IndexDTO indexDTO : indexDTOS) {
            DataSet.Data data = indexDTO.getIndexItemVoWithoutMotorLink(goodsId,
                    "1",
                    false);
            if (null != data) result.add(data);
        }

        return result;
    }



    @Override
    public void disposeAllSaleList(List<CarModelListEntity> carModelListEntities) {
        // Any exception, such as null input or a failed clone, is logged and stops the pass,
        // leaving the list without the new group but possibly with some groups already unchecked.
        try {
            List<CarModelInfoEntity> allSaleList = new ArrayList<>();
            for (CarModelListEntity carModelListEntity : carModelListEntities) {
                List<CarModelInfoEntity> carInfoList = carModelListEntity.getCarInfoList();
                // Every existing group is unchecked, so the all-on-sale group added at the end is
                // the only checked one.
                carModelListEntity.setChecked(false);
                if (!Check.isListNullOrEmpty(carInfoList)) {
                    for (CarModelInfoEntity carModelInfoEntity : carInfoList) {
                        // Cloning keeps the group names set below on the copy, not on the entity
                        // its own group still holds.
                        CarModelInfoEntity tmpCarModelInfoEntity = (CarModelInfoEntity) carModelInfoEntity.clone();
                        if (tmpCarModelInfoEntity.getSaleStatus() == CarModelInfoEntity.SALE_STATUS_ON_SALE || tmpCarModelInfoEntity.getSaleStatus() == CarModelInfoEntity.SALE_STATUS_COMING){
                            // Only the first on-sale car in a run from the same group gets a
                            // visible group name, and tmpGroupName records the group of the last
                            // car added. Example: group A with on-sale a1 and a2 and group B with
                            // b1 give a1 named A, a2 unnamed, and b1 named B.
                            if (Check.isListNullOrEmpty(allSaleList)) {
                                tmpCarModelInfoEntity.setGroupName(carModelListEntity.getName());
                            }else {
                                String lastName = allSaleList.get(allSaleList.size()-1).getTmpGroupName();
                                if (!TextUtils.equals(carModelListEntity.getName(),lastName)){
                                    tmpCarModelInfoEntity.setGroupName(carModelListEntity.getName());
                                }
                            }
                            tmpCarModelInfoEntity.setTmpGroupName(carModelListEntity.getName());
                            allSaleList.add(tmpCarModelInfoEntity);
                        }
                    }
                }
            }
            // If no car is on sale or coming, no group is added and the list keeps its original
            // entries.
            if (!Check.isListNullOrEmpty(allSaleList)){
                CarModelListEntity allSale = new CarModelListEntity();
                allSale.setName("全部在售");
                allSale.setChecked(true);
                allSale.setCarInfoList(allSaleList);
                // Inserted at index 0 so it becomes the first entry; this requires the caller's
                // list to be mutable.
                carModelListEntities.add(0,allSale);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.d("车辆详情全部在售数据处理异常:"+e.toString());
        }
    }

    private String goodsId;

    /**
     * Must be called before fetchRecommendList and transform, which pass goodsId to the API and to
     * each DTO.
     */
    public void setGoodsId(String goodsId) {this.goodsId = goodsId;}
}

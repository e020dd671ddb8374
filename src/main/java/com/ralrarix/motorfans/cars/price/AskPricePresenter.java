/*
 * Drives an ask-for-price screen: it loads a recommended agency list (category 1) and a nearby one
 * (category 2) for a city, preselects the first few shops of each, tracks the shop ids chosen per
 * tab, and submits an ask request carrying those ids. Every request and the city display use
 * selectedCityName when it is non-empty, otherwise locationCityName. Each list load resets that
 * tab's selection through markDefaultAgencies; the add and remove methods then edit it, and
 * getShopIds reads it when updateAskData sends. Network calls are registered with addDisposable,
 * and results go back to the view.
 */
package com.ralrarix.motorfans.cars.price;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.fenrovio.libdataanalysis.ctr.CtrBuilder;
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter;
import com.ralrarix.motorfans.api.carport.CarportApi;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.ctr.NormalCtrCollectListener;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.LocationManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

public class AskPricePresenter extends BasePresenter<AskPriceContact.View> implements AskPriceContact.Presenter {

    /**
     * Holds the recommended list after default marking; null until the first successful load, then
     * a list because markDefaultAgencies turns null or empty data into a new empty list.
     */
    @Nullable
    public List<Agency> recommendAgencies;
    @Nullable
    public List<Agency> nearbyAgencies;

    /**
     * Takes precedence over locationCityName wherever a city is needed, so clearing it to null or
     * empty switches requests back to the located city.
     */
    public String selectedCityName;// 选择城市名称
    public String locationCityName;// 定位城市名称

    /**
     * goodsId, carName and seriesName are not set here; updateAskData hands them back to the view
     * unchanged on success.
     */
    public String goodsId;
    public String carName;
    public String seriesName;

    /**
     * Selected shop ids per tab, as strings in selection order; tab 0 uses the recommend list, any
     * other tab value uses the nearby list. Duplicates are not filtered.
     */
    public ArrayList<String> recommendSelectedShopIds = new ArrayList<>();
    public ArrayList<String> nearbySelectedShopIds = new ArrayList<>();

    public AskPricePresenter(@NonNull AskPriceContact.View view) {
        super(view);
    }

    /**
     * Clears the tab's selection, then marks the first few agencies checked and records their ids,
     * unchecking the rest and making all displayable. Example: five agencies with notExistEntity
     * false check items 0 to 2 and store three ids, while true checks only item 0. The list is
     * changed in place and returned; null or empty input still clears the selection and yields a
     * new empty list.
     */
    private List<Agency> markDefaultAgencies(List<Agency> paramAgencies, @MotorAskPriceActivity.TabType final int tabType, boolean notExistEntity) {
        if (tabType == 0) {
            recommendSelectedShopIds.clear();
        } else {
            nearbySelectedShopIds.clear();
        }

        if (Check.isListNullOrEmpty(paramAgencies)) {
            return new ArrayList<>();
        }

        int worst = notExistEntity ? 1 : 3;
        for (int i = 0; i < paramAgencies.size(); i++) {
            if (i < worst) {
                paramAgencies.get(i).setCheck(true);
                if (tabType == 0) {
                    recommendSelectedShopIds.add(String.valueOf(paramAgencies.get(i).shopId));
                } else {
                    nearbySelectedShopIds.add(String.valueOf(paramAgencies.get(i).shopId));
                }
            } else {
                paramAgencies.get(i).setCheck(false);
            }
            paramAgencies.get(i).setDisplay(true);
        }
        return paramAgencies;
    }

    /**
     * Builds one tracking record for a row: click count "1" only when the agency is checked,
     * exposure always "1", city by the same selected-then-located fallback, and the row position
     * as location. A tag is set only for tabType 0 or above: 1 gives the nearby tag, any other
     * such value the recommend tag.
     */
    private CtrBuilder buildCtrBuilder(int position, Agency entity, @MotorAskPriceActivity.TabType int tabType, String goodsId) {

        CtrBuilder ctrBuilder = new CtrBuilder();

        ctrBuilder.setRealityId(entity.shopId + "");
        ctrBuilder.setRealityType("query_price");
        ctrBuilder.setClick_times(entity.isCheck ? "1" : "0");
        ctrBuilder.setExposure_times("1");
        ctrBuilder.setGoodsId(goodsId);
        ctrBuilder.setPageId("P_40221");
        ctrBuilder.setCity(TextUtils.isEmpty(selectedCityName) ? locationCityName : selectedCityName);
        ctrBuilder.setDistance(entity.distance);
        ctrBuilder.setLocation(position);
        ctrBuilder.setContext(entity.getContext());
        if (tabType >= 0) {
            ctrBuilder.setTag(tabType == 1 ? "附近" : "推荐");
        }

        return ctrBuilder;
    }

    /**
     * Turns null or non-numeric text into 0 instead of throwing, since Integer.parseInt raises
     * NumberFormatException for both. Example: "12" gives 12, "abc" gives 0, "-3" gives -3, which
     * callers drop because they require a value above 0.
     */
    private int parseIntOrZero(String src) {

        try {
            return Integer.parseInt(src);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Appends without checking for duplicates or the five-item limit; callers are expected to
     * consult isOverMaxSelectSize first.
     */
    @Override
    public void addItemIntoSelectArray(@MotorAskPriceActivity.TabType int tabType, String shopId) {
        if (tabType == 0) {
            recommendSelectedShopIds.add(shopId);
        } else {
            nearbySelectedShopIds.add(shopId);
        }
    }

    /**
     * Records exposure and click data for an agency list: the visible rows become the view cache,
     * then a record for every item in the data set goes through the click-intercept upload, and
     * one upload is triggered at the end. Nothing is uploaded when there is no layout manager or
     * no visible row. Any exception, including a failed cast when the layout manager is not a
     * LinearLayoutManager, is caught and printed.
     */
    public void ctrAgencyList(RecyclerView recyclerView, PandoraRealRvDataSet<Agency> dataSet,
                              @MotorAskPriceActivity.TabType int tabType, String goodsId) {

        try {
            CtrRecyclerPresenter ctrRecyclerPresenter = new CtrRecyclerPresenter(recyclerView,
                    new NormalCtrCollectListener(dataSet::getRealDataSet), "P_40221", "A_40221001078");
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            List<CtrBuilder> ctrBuilderList = new ArrayList<>();
            if (lm != null) {
                int first = lm.findFirstVisibleItemPosition();
                int last = lm.findLastVisibleItemPosition();
                // Both positions are -1 when nothing is laid out, so this guard skips an empty or
                // not yet laid out list.
                if (first > -1 && last > -1 && first <= last) {
                    for (int i = first; i <= last; i++) {
                        // Adapter positions are used directly as indexes into dataSet, so the two
                        // must stay aligned.
                        CtrBuilder ctrBuilder = buildCtrBuilder(i, dataSet.getItem(i), tabType, goodsId);

                        ctrBuilderList.add(ctrBuilder);
                    }
                }
            }

            if (!Check.isListNullOrEmpty(ctrBuilderList)) {

                ctrRecyclerPresenter.setViewCache(ctrBuilderList);

                // This covers every item in the data set, not only the visible range gathered
                // above.
                for (int i = 0; i < dataSet.getCount(); i++) {
                    CtrBuilder ctrBuilder = buildCtrBuilder(i, dataSet.getItem(i), tabType, goodsId);
                    ctrRecyclerPresenter.onCtrClickInterceptUpload(ctrBuilder);
                }
                CtrRecyclerPresenter.Companion.triggerUpload();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the user-selected city if there is one, else the located city; nothing happens when
     * the view is detached.
     */
    public void fetchLastSelectLocation() {
        if (!TextUtils.isEmpty(selectedCityName)) {
            if (view != null) {
                view.displayCityInfo(selectedCityName);
            }
        } else {
            if (view != null) {
                view.displayCityInfo(locationCityName);
            }
        }
    }

    /**
     * Requests one page of up to 100 nearby agencies (category 2). type is 1 when the user picked
     * a city and 2 when the located city is used. brandId and goodsId are sent only when they
     * parse above 0, so "0", empty or non-numeric ids are left out. On success up to three
     * agencies are preselected on tab 1.
     */
    @Override
    public void fetchNearByRecommendAgencyDates(String motor_id, String goodsId) {
        Map<String, String> params = new HashMap<>();
        params.put("rows", "100");
        params.put("page", String.valueOf(1));
        if (TextUtils.isEmpty(selectedCityName)) {// 定位城市
            params.put("cityName", locationCityName);
            params.put("type", String.valueOf(2));
        } else {// 用户选择了城市
            params.put("cityName", selectedCityName);
            params.put("type", String.valueOf(1));
        }

        if (parseIntOrZero(motor_id) > 0) {
            params.put("brandId", motor_id);
        }

        // Coordinates come from the location cache as it stands and are sent as text via string
        // concatenation.
        params.put("lon", LocationManager.getInstance().getLocationCache().getLongitude() + "");
        params.put("lat", LocationManager.getInstance().getLocationCache().getLatitude() + "");
        params.put("category", String.valueOf(2));

        if (parseIntOrZero(goodsId) > 0) {
            params.put("goodsId", goodsId);
        }

        Disposable getAgencyListSub = AskApi.Factory.getInstance()
                .getAgencyList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<Agency>>() {
                    @Override
                    public void onFailure(RetrofitException ex) {
                        super.onFailure(ex);
                        if (view != null) {
                            view.displayErrorAgencyDates();
                        }
                    }

                    @Override
                    public void onSuccess(List<Agency> data) {
                        super.onSuccess(data);
                        nearbyAgencies = markDefaultAgencies(data, 1, false);
                        if (view != null) {
                            view.displayNearByAgencyDates(nearbyAgencies);
                        }
                    }
                });

        addDisposable(getAgencyListSub);
    }

    /**
     * Same request shape as the nearby load but with category 1. On success the data is first
     * merged with ad agencies and de-duplicated by AskPriceAdAgencyCache, and the returned flag
     * picks the preselect count: true preselects only the first agency, false the first three.
     */
    @Override
    public void fetchRecommendAgencyDates(String motor_id, String goodsId) {
        Map<String, String> params = new HashMap<>();
        params.put("rows", "100");
        params.put("page", String.valueOf(1));

        if (TextUtils.isEmpty(selectedCityName)) {// 定位城市
            params.put("cityName", locationCityName);
            params.put("type", String.valueOf(2));
        } else {// 用户选择了城市
            params.put("cityName", selectedCityName);
            params.put("type", String.valueOf(1));
        }

        if (parseIntOrZero(motor_id) > 0) {
            params.put("brandId", motor_id);
        }
        if (parseIntOrZero(goodsId) > 0) {
            params.put("goodsId", goodsId);
        }

        params.put("lon", LocationManager.getInstance().getLocationCache().getLongitude() + "");
        params.put("lat", LocationManager.getInstance().getLocationCache().getLatitude() + "");
        params.put("category", String.valueOf(1));

        Disposable getAgencyListSub = AskApi.Factory.getInstance()
                .getAgencyList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<Agency>>() {
                    @Override
                    public void onFailure(RetrofitException ex) {
                        super.onFailure(ex);
                        view.dismissLoadingDialog();
                        if (view != null) {
                            view.displayErrorAgencyDates();
                        }

                    }

                    @Override
                    public void onSuccess(List<Agency> data) {
                        // The pair's first value is the merged list shown to the user; its second
                        // value is passed as notExistEntity to markDefaultAgencies.
                        Pair<List<Agency>, Boolean> resultPair = AskPriceAdAgencyCache.INSTANCE
                               .appendAdsAndDistinct(1,data);
                        List<Agency> resultList = resultPair.getFirst();
                        super.onSuccess(resultList);
                        view.dismissLoadingDialog();
                        recommendAgencies = markDefaultAgencies(resultList,
                                0, resultPair.getSecond());
                        if (view != null) {
                            view.displayRecommendAgencyDates(recommendAgencies);
                        }
                    }
                });

        addDisposable(getAgencyListSub);
    }

    /**
     * Shows the loading view, then obtains the cached location synchronously and requests the
     * model detail for that place. On success the state view is dismissed and the location and
     * data are handed to the view together; on failure the error view gets a retry that reruns
     * this whole method, loading view included.
     */
    @Override
    public void fetchStyleDetailInfo(String styleId) {
        view.showLoadingView();
        useClientLocation(new AskPriceContact.OnClientLocationListener() {
            @Override
            public void onClientLocation(@Nullable LatAndLonEntity latAndLon) {
                Map<String, String> requestMap = new HashMap<>();
                requestMap.put("type", String.valueOf(1));
                requestMap.put("carId", styleId);
                // Without a cached location both city and province default to the same fixed city
                // name.
                requestMap.put("cityName", latAndLon == null ? "北京市" : latAndLon.city);
                requestMap.put("provinceName", latAndLon == null ? "北京市" : latAndLon.province);
                Disposable disposable = CarportApi.Factory.getApi().fetMotorStyleDetailInfo(requestMap)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber<CarModelInfoEntity>() {
                            @Override
                            public void onSuccess(CarModelInfoEntity data) {
                                super.onSuccess(data);
                                view.dismissStateView();
                                view.dispenseMotorStyleInfo(latAndLon, data);
                            }

                            @Override
                            public void onFailure(RetrofitException ex) {
                                super.onFailure(ex);
                                view.showErrorView(() -> retryFetchStyleDetail(styleId));
                            }

                            private void retryFetchStyleDetail(String styleId) {
                                fetchStyleDetailInfo(styleId);
                            }
                        });
                addDisposable(disposable);
            }
        });
    }

    /**
     * Joins the tab's selected ids with commas and no spaces. Example: ["12", "34"] gives "12,34";
     * an empty list gives "". Only 0 and 1 are recognised here, and any other tab value returns ""
     * even though the add and remove methods treat it as nearby.
     */
    public String getShopIds(@MotorAskPriceActivity.TabType int tabType) {
        StringBuilder strings = new StringBuilder();

        switch (tabType) {
            case 0:
                if (recommendSelectedShopIds.size() == 0) {
                    return "";
                }
                for (int i = 0; i < recommendSelectedShopIds.size(); i++) {
                    if (i == 0) {
                        strings.append(recommendSelectedShopIds.get(i));
                    } else {
                        strings.append(",").append(recommendSelectedShopIds.get(i));
                    }
                }
                return strings.toString();
            case 1:
                if (nearbySelectedShopIds.size() == 0) {
                    return "";
                }
                for (int i = 0; i < nearbySelectedShopIds.size(); i++) {
                    if (i == 0) {
                        strings.append(nearbySelectedShopIds.get(i));
                    } else {
                        strings.append(",").append(nearbySelectedShopIds.get(i));
                    }
                }
                return strings.toString();
            default:
                return "";
        }
    }

    /**
     * 是否超出了最大多选个数
     */
    public boolean isOverMaxSelectSize(@MotorAskPriceActivity.TabType int tabType) {
        // Returns true once the tab holds 5 or more ids: 4 gives false, 5 gives true. Any tab
        // value other than 0 reads the nearby list.
        switch (tabType) {
            case 0:
                return recommendSelectedShopIds.size() < 5 ? false : true;
            default:
                return nearbySelectedShopIds.size() < 5 ? false : true;
        }
    }

    /**
     * List.remove(Object) drops only the first equal string, and an id that is not present leaves
     * the list unchanged.
     */
    @Override
    public void removeItemFromSelectArray(@MotorAskPriceActivity.TabType int tabType, String shopId) {
        if (tabType == 0) {
            recommendSelectedShopIds.remove(shopId);
        } else {
            nearbySelectedShopIds.remove(shopId);
        }
    }

    /**
     * Fills the caller's map in place with the city (selected, else located), the user id, the
     * comma-joined shop ids when non-empty, and the province and city from the location cache,
     * then submits the ask. On success the view receives the city names and goods context; a
     * failure only dismisses the loading dialog, and an invalid token dismisses it and opens
     * login.
     */
    @Override
    public void updateAskData(@MotorAskPriceActivity.TabType int tabType,
                              Map<String, String> requestParamMap) {

        if (TextUtils.isEmpty(selectedCityName)) {
            requestParamMap.put("cityName", locationCityName);
        } else {
            requestParamMap.put("cityName", selectedCityName);
        }

        // The user id is read from the static holder and sent as text through string
        // concatenation.
        requestParamMap.put("autherid", IUserInfoHolder.userInfo.getUid() + "");
        if (!TextUtils.isEmpty(getShopIds(tabType))) {
            requestParamMap.put("shopIds", getShopIds(tabType));
        }

        requestParamMap.put("locationProvinceName", LocationManager.getInstance().getLocationCache().getProvince());
        requestParamMap.put("locationCityName", LocationManager.getInstance().getLocationCache().getCityName());

        Disposable updateAskInfoDis = AskApi.Factory.getInstance()
                .updateAskInfo(requestParamMap)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<AskResultEntity>>() {

                    @Override
                    public void onFailure(RetrofitException ex) {
                        super.onFailure(ex);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onTokenInvalid() {
                        super.onTokenInvalid();
                        view.dismissLoadingDialog();
                        Utility.startLogin(view.getAttachedContext());
                    }

                    @Override
                    public void onSuccess(List<AskResultEntity> data) {
                        super.onSuccess(data);
                        if (view != null) {
                            view.onAskNewResult(true, locationCityName, selectedCityName,
                                    goodsId, carName, seriesName);
                        }
                    }
                });

        addDisposable(updateAskInfoDis);

    }

    /**
     * Calls the listener immediately on the calling thread with the cached location converted to a
     * LatAndLonEntity, or with null when there is no cache; no new location fix is requested.
     */
    @Override
    public void useClientLocation(AskPriceContact.OnClientLocationListener listener) {
        if (LocationManager.getInstance().haveCache()) {
            listener.onClientLocation(LocationManager.getInstance().getLocationCache().convert2LatAndLonEntity());
        } else {
            listener.onClientLocation(null);
        }
    }
}

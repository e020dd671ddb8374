/*
 * Loads paged lists of car dealer agencies for a view, scoped to a city, a province or the whole
 * country, and hands each result or failure back through Contact.View callbacks. inject copies the
 * city, province and ids from a CarStyleIntentEntity and takes the cached device location. Each
 * fetch then builds shared parameters with buildRequestParams, adds its scope's own parameters,
 * and subscribes on the io scheduler through addDisposable. requestMode remembers the last scope
 * started so fetchAgencyListByRequestMode can repeat it. The requesting flag is shared by province
 * and country fetches, so only one of them runs at a time.
 */
package com.ralrarix.motorfans.cars.style;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.LatLng;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.api.carport.CarportApi;
import com.ralrarix.motorfans.cars.AgencyCategory;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.LocationManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Used by view. Just only using to get data list.
 *
 */
public class AgencyPresenter extends BasePresenter<Contact.View> implements Contact.Presenter{

    /**
     * 当前的分页.
     */
    public int page  = 1;

    /**
     * The city name this this page want to display.
     */
    public String cityName;

    /**
     * The province name this page want to display.
     */
    public String provinceName;


    /**
     * Agency category from the constructor; it is sent as the category parameter and stamped on
     * each agency as filterType.
     */
    @AgencyCategory private int category ;

    private LatLng latLng;
    /**
     * Device position read from LocationManager's cache in inject; it, not latLng, supplies the
     * lat and lon parameters.
     */
    private LatLng currentLocation;

    /**
     * Scope of the most recent fetch that passed its checks, starting as CITY. These values differ
     * from the request type numbers: PROVINCE is 1 here but sends type 2, and COUNTRY is 2 here
     * but sends type 0.
     */
    @RequestMode private int requestMode = RequestMode.CITY;

    private CarStyleIntentEntity intentEntity;

    /**
     * Set while a province or country request is in flight and cleared in both callbacks; city
     * fetches neither check nor set it.
     */
    private boolean requesting = false;

    public AgencyPresenter(@NonNull Contact.View view ,@AgencyCategory int category) {
        super(view);
        this.category = category;
    }

    /**
     * Builds the parameters common to all three scopes. brandId, goodsId (from carId) and carId
     * (from carStyleId) are added only when positive, followed by location, page, a fixed page
     * size of 20 and category. It dereferences intentEntity and currentLocation, so inject must
     * run first.
     */
    private Map<String, String> buildRequestParams(){
        Map<String,String> paramsAbstract = new HashMap<>();

        int brandId = intentEntity.brandId;
        if(brandId>0){
            paramsAbstract.put("brandId",String.valueOf(brandId));
        }

        int goodsId = intentEntity.carId;
        if(goodsId>0){
            paramsAbstract.put("goodsId",String.valueOf(goodsId));
        }

        int carId = intentEntity.carStyleId;
        if(carId >0){
            paramsAbstract.put("carId",String.valueOf(carId));
        }

        paramsAbstract.put("lat",String.valueOf(currentLocation.latitude));
        paramsAbstract.put("lon",String.valueOf(currentLocation.longitude));
        paramsAbstract.put("page",String.valueOf(page));
        paramsAbstract.put("rows",String.valueOf(20));
        paramsAbstract.put("category",String.valueOf(category));

        return paramsAbstract;
    }

    /**
     * Fetches agencies in the city, or in the province when no city name is set.
     */
    public void fetchAgencyList(){
        // TextUtils.isEmpty treats null and an empty name alike, so a missing city falls back to
        // the province fetch.
        if(TextUtils.isEmpty(cityName)){
            fetchAgencyListInProvince();
        }else{
            fetchAgencyListInCity();
        }
    }

    @Override
    public void fetchAgencyListInCity() {
        if(TextUtils.isEmpty(cityName)){
            return;
        }

        // Recorded before the request is sent, so a retry through fetchAgencyListByRequestMode
        // repeats the city fetch even if this one fails.
        requestMode = RequestMode.CITY;

        Map<String, String> paramsAbstract = buildRequestParams();

        // The city scope sends the city name with type 1 and always sends ifGoodShop 1.
        paramsAbstract.put("cityName",cityName);
        paramsAbstract.put("type",String.valueOf(1)); // define: 筛选类型  (0:getInCountry[忽略该条件] 1:getInCity 2:getInProvince)
        paramsAbstract.put("ifGoodShop","1");

        addDisposable(CarportApi.Factory.getApi().getAgencyList(paramsAbstract)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<Agency>>(){
                    @Override
                    public void onSuccess(List<Agency> result) {
                        if(view!=null){
                            // Only the city success hides the state view; the province and country
                            // callbacks leave it as it is.
                            view.dismissStateView();

                            view.onGetAgencyListSuccessInCity(fillGoodAndCarId2Agency(result));
                        }

                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        // The scope is passed along so the view can tell which of the three lists
                        // failed.
                        if(view!=null){
                            view
                                    .onGetAgencyListFailure(RequestMode.CITY);
                        }
                    }
                }));
    }

    @Override
    public void fetchAgencyListInCountry() {

        if(TextUtils.isEmpty(provinceName))
            return;

        // Shared with the province fetch: while either request is in flight, this call is logged
        // and dropped, not queued.
        if(requesting){
            L.d("AgencyPresenter","on requesting,ignore");
            return;
        }else {
            requesting = true;
        }

        requestMode = RequestMode.COUNTRY;

        Map<String, String> paramsAbstract = buildRequestParams();

        // The country scope sends the province name as both cityName and outCityName, with type 0.
        paramsAbstract.put("cityName",provinceName);
        paramsAbstract.put("outCityName",provinceName);
        paramsAbstract.put("type",String.valueOf(0)); // define: 筛选类型  (0:getInCountry[忽略该条件] 1:getInCity 2:getInProvince)
        paramsAbstract.put("ifGoodShop","1");

        addDisposable(CarportApi.Factory.getApi().getAgencyList(paramsAbstract)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<Agency>>(){
                    @Override
                    public void onSuccess(List<Agency> result) {
                        // Cleared before the view check, so a detached view does not leave later
                        // province or country fetches blocked.
                        requesting = false;

                        if(view !=null){
                            view.onGetAgencyListSuccessInCountry(fillGoodAndCarId2Agency(result));
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // Cleared on failure too; otherwise every later province or country call
                        // would be ignored.
                        requesting = false;
                        super.onFailure(e);
                        if(view!=null){
                            view
                                    .onGetAgencyListFailure(RequestMode.COUNTRY);
                        }
                    }
                }));

    }

    @Override
    public void fetchAgencyListInProvince() {
        if(TextUtils.isEmpty(provinceName))
            return;

        if(requesting){
            L.d("AgencyPresenter","on requesting,ignore");
            return;
        }else {
            requesting = true;
        }

        requestMode = RequestMode.PROVINCE;

        Map<String, String> paramsAbstract = buildRequestParams();

        // The province scope sends the province as cityName and, when a city is known, that city
        // as outCityName, with type 2.
        paramsAbstract.put("cityName",provinceName);

        if (!TextUtils.isEmpty(cityName)){
            paramsAbstract.put("outCityName",cityName);
        }
        paramsAbstract.put("type",String.valueOf(2)); // define: 筛选类型  (0:getInCountry[忽略该条件] 1:getInCity 2:getInProvince)
        paramsAbstract.put("ifGoodShop","1");

        addDisposable(CarportApi.Factory.getApi().getAgencyList(paramsAbstract)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<Agency>>(){
                    @Override
                    public void onSuccess(List<Agency> result) {
                        requesting = false;

                        if(view !=null){
                            view.onGetAgencyListSuccessInProvince(fillGoodAndCarId2Agency(result));
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        requesting = false;
                        super.onFailure(e);
                        if(view!=null){
                            view
                                    .onGetAgencyListFailure(RequestMode.PROVINCE);
                        }
                    }
                }));
    }

    /**
     * 如果是在车款页面的代理商页面，需要添加车款的id，用以埋点跟踪。
     */
    public List<Agency> fillGoodAndCarId2Agency(List<Agency> agencies){
        // Stamps tracking data only when an entity is injected, its carId is positive and the list
        // has items; otherwise the list comes back untouched. Agencies are changed in place and
        // the same list is returned. For example, carId 12 and carStyleId 0 give goodId "12" and
        // carId "0".
        if(intentEntity!=null
                && intentEntity.carId > 0
                && !Check.isListNullOrEmpty(agencies)){
            for(Agency agency:agencies){
                agency.goodId = String.valueOf(intentEntity.carId);
                agency.carId = String.valueOf(intentEntity.carStyleId);
                agency.filterType=category;
                agency.pageId="P_40236";
            }
        }

        return agencies;
    }

    public void inject(@NotNull CarStyleIntentEntity carStyleIntentEntity) {
        this.intentEntity = carStyleIntentEntity;
        // City and province start from the entity; later setCityName or setProvinceName calls
        // override them for the next fetch.
        this.cityName = carStyleIntentEntity.cityName;
        this.provinceName = carStyleIntentEntity.provinceName;
        this.latLng = carStyleIntentEntity.latLng;

        // Location is read only here, so later moves are not reflected until inject runs again.
        LocationCache locationCache = LocationManager.getInstance().getLocationCache();
        currentLocation = new LatLng(locationCache.getLatitude(),locationCache.getLongitude());
    }

    public void fetchAgencyListByRequestMode() {
        // Repeats whichever scope requestMode records; each branch reapplies its own empty-name
        // and in-flight checks.
        switch (requestMode){
            case RequestMode.CITY:
                fetchAgencyListInCity();
                break;
            case RequestMode.PROVINCE:
                fetchAgencyListInProvince();
                break;
            case RequestMode.COUNTRY:
                fetchAgencyListInCountry();
                break;
        }
    }

    /** The next page of the list being shown (the stage last started), e.g. after load-more or a retry. */
    public void loadNextPage() {
        // Delegates to fetchAgencyListByRequestMode, which sends whatever page value is currently
        // set.
        fetchAgencyListByRequestMode();
    }

    public void resetPage() {
        // Returns to the first page; buildRequestParams reads the value on the next fetch.
        page=1;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Int constants for the three scopes, used as requestMode values and passed to the failure
     * callback.
     */
    public @interface RequestMode {
        int CITY = 0;
        int PROVINCE = 1;
        int COUNTRY=2;
    }
}

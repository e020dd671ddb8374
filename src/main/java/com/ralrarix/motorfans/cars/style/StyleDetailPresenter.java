/*
 * Backs a car style detail screen: it fetches the style's detail info, checks whether the current
 * user has favorited it, and adds or removes that favorite, passing each result back to the view.
 * The location fields are filled by the setters and read by fetchStyleDetailInfo and the two
 * LatAndLonEntity builders, so they should be set before those calls. Each request runs on an IO
 * scheduler through RxSchedulers and is handed to addDisposable, and each callback checks that
 * view is still non-null before using it. Favorite calls are skipped entirely when the stored
 * user's uid is not positive.
 */
package com.ralrarix.motorfans.cars.style;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.LatLng;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.api.carport.CarportApi;
import com.ralrarix.motorfans.cars.api.CarportApiManager;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.entity.car.FavoriteResultEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.http.TaskNotifyRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.ralrarix.motorfans.util.LocationManager;

import java.util.HashMap;
import java.util.Map;

public class StyleDetailPresenter extends BasePresenter<DetailContact.View> implements DetailContact.Presenter{
    /**
     * City used for the detail request; when empty, the request falls back to provinceName.
     */
    public String cityName;
    public String provinceName;
    /**
     * Read by both LatAndLonEntity builders without a null check, so setLatLng must be called
     * before either of them.
     */
    public LatLng latLng;
    /**
     * Sent with the detail request only when non-empty.
     */
    public String provinceCode;//省份编码

    public StyleDetailPresenter(@NonNull DetailContact.View view) {
        super(view);
    }

    @Override
    public void addMyFavorite(String businessId) {
        // Nothing is sent and the view gets no callback unless the stored user's uid is above
        // zero; the same uid goes out as the autherid field.
        UserInfoEntity user = IUserInfoHolder.userInfo;
        if (user.getUid() > 0){
            Map<String, String> tmp = new HashMap<>();
            tmp.put("businessId", businessId);
            tmp.put("autherid", String.valueOf(user.getUid()));
            addDisposable(CarportApiManager.getApi()
                    .addFavorite(tmp)
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(new TaskNotifyRetrofitSubscriber<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            super.onSuccess(data);
                            // Only success reaches the view; a failure goes to the base subscriber
                            // and the view is not told.
                            if (null != view) view.addMyFavoriteSuccess();
                        }

                        @Override
                        public void onFailure(RetrofitException e) {
                            super.onFailure(e);
                        }
                    })
            );
        }
    }

    @Override
    public void fetchStyleDetailInfo(String styleId) {
        int type;
        String city_name;
        // With no city the request uses type 2 and puts the province name in the cityName field,
        // e.g. cityName null and provinceName "A" give type "2", cityName "A", provinceName "A";
        // with a city, type is 1 and the city is sent.
        if (TextUtils.isEmpty(cityName)){
            type = 2;
            city_name = provinceName;
        }else {
            type = 1;
            city_name = cityName;
        }
        Map<String, String> request = new HashMap<>();
        request.put("carId", styleId);
        request.put("type", type+"");
        request.put("cityName",city_name);
        request.put("provinceName", provinceName);
        // provinceCode is optional and left out of the map when empty.
        if(!TextUtils.isEmpty(provinceCode)){
            request.put("provinceCode", provinceCode);
        }
        addDisposable(CarportApi.Factory.getApi()
                .fetMotorStyleDetailInfo(request).compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<CarModelInfoEntity>() {
                    @Override
                    public void onSuccess(CarModelInfoEntity infoEntity) {
                        super.onSuccess(infoEntity);
                        if (null != view) view.displayStyleInfo(infoEntity);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        // Failure lets the view show its error state in place of the style info.
                        if (null != view){
                            view.displayStyleInfoError();
                        }
                    }
                })
        );
    }

    /**
     * Builds a location entity from the current city, province and coordinates; latLng must be
     * non-null here or the call throws NullPointerException.
     */
    public LatAndLonEntity generateLatAndLonEntity() {
        return LatAndLonEntity.newBuilder()
                .city(cityName)
                .province(provinceName)
                .lat(latLng.latitude)
                .lon(latLng.longitude).build();
    }

    /**
     * Returns the same fields as generateLatAndLonEntity, built afresh on each call.
     */
    public LatAndLonEntity getLocationInfo(){
        return LatAndLonEntity.newBuilder()
                .city(cityName)
                .province(provinceName)
                .lat(latLng.latitude)
                .lon(latLng.longitude).build();
    }

    @Override
    public void isFavorite(String businessId) {
        Map<String, String> req = new HashMap<>();
        req.put("businessId", businessId);
        UserInfoEntity user = IUserInfoHolder.userInfo;
        // autherid is put in the map before the uid check, but the map is only sent when uid is
        // positive.
        req.put("autherid", String.valueOf(user.getUid()));
        if (user.getUid() > 0){
            addDisposable(CarportApiManager.getApi()
                .getUserFavorite(req).compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<FavoriteResultEntity>() {
                    @Override
                    public void onSuccess(FavoriteResultEntity resultEntity) {
                        super.onSuccess(resultEntity);
                        if (null != view) view.isMyFavorite(resultEntity.favorite());
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // Both a network failure and a server error code are shown as not
                        // favorited, so once a request is made the view gets a false answer rather
                        // than none.
                        if (null != view) view.isMyFavorite(false);
                    }

                    @Override
                    public void onFailureCode(int code, Result result) {
                        if (null != view) view.isMyFavorite(false);
                    }
                })
        );
        }
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public void removeMyFavorite(String businessId) {
        UserInfoEntity user = IUserInfoHolder.userInfo;
        if (user.getUid() > 0){
            Map<String, String> tmp = new HashMap<>();
            tmp.put("businessId", businessId);
            tmp.put("autherid", String.valueOf(user.getUid()));
            addDisposable(CarportApiManager.getApi()
                    .removeFavorite(tmp)
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(new CommonRetrofitSubscriber<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            super.onSuccess(data);
                            // Same request shape as addMyFavorite, but the callback uses
                            // CommonRetrofitSubscriber rather than TaskNotifyRetrofitSubscriber.
                            if (null != view) view.removeMyFavoriteSuccess();
                        }

                        @Override
                        public void onFailure(RetrofitException e) {
                            super.onFailure(e);
                        }
                    })
            );
        }
    }

    /**
     * 设置城市
     * @param cityName
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * 设置省份编码
     * @param code 省份编码
     */
    public void setProvinceCode(String code) {
        this.provinceCode = code;
    }

    /**
     * 设置省份
     * @param provinceName
     */
    public void setProvinceName(String provinceName) {
        // A null or empty name is replaced by the province from the LocationManager location
        // cache, so fetchStyleDetailInfo still has a province to send.
        if(TextUtils.isEmpty(provinceName)){
            this.provinceName = LocationManager.getInstance().getLocationCache().getProvince();
        }else {
            this.provinceName = provinceName;
        }
    }
}

package com.ralrarix.motorfans.cars.adapter;

import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.cars.vo.StoreScoreVO;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.map.vo.StoreType;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A dealer as a row of the dealer lists.
 */
public interface MotorAgencyVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    int getShopId();

    String getShopName();

    String getLogo();

    /** "1" for a 4S dealer. */
    String getIs4s();

    String getProvince();

    String getCity();

    String getDistrict();

    String getAddress();

    /** Distance from the user in km, as text. */
    String getDistance();

    double getLatitude();

    double getLongitude();

    StoreScoreVO getStoreScoreVO();

    List<BrandInfo> getBrandInfoList();

    List<StoreType> getTypes();

    /** Whether the dealer is picked (e.g. for an ask-price request). */
    boolean isCheck();

    /** Whether the dealer is outside the chosen city (a recommendation). */
    boolean isOtherFlag();

    Agency asAgency();
}

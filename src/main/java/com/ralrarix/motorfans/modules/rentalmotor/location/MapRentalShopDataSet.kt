/*
 * Combines a banner list and a rental-shop list into one list data set for a RecyclerView, with
 * banners placed before shops. Shops arrive as RentalShop beans and are wrapped in
 * RentalMapShopVO2.Impl before being stored.
 */
package com.ralrarix.motorfans.modules.rentalmotor.location

import com.ralrarix.motorfans.entity.BannerListEntity
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalShop

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.WrapperDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class MapRentalShopDataSet(wrapperDataSet: WrapperDataSet<DataSet.Data<*, *>>) :
    PandoraWrapperRvDataSet<DataSet.Data<*, *>>(wrapperDataSet) {

    // banner
    private val bannerDataSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real();

    // 门店列表
    private val agencyDataSet:
            RealDataSet<DataSet.Data<*, *>> =
        Pandora.real();

    init {
        // The order of addSub fixes the order in the combined list, which getAgencyIndexInAll
        // relies on.
        addSub(bannerDataSet)
        addSub(agencyDataSet)
    }

    fun addAgencyList(list: List<RentalShop>?) {
        if (list.isNullOrEmpty()) return
        // Null or empty input returns before this point. The batch is ended silently, and then one
        // change notice is sent for the whole list.
        startTransaction()
        agencyDataSet.addAll(list.map { RentalMapShopVO2.Impl(it) }.toList())
        endTransactionSilently()
        notifyChanged()
    }

    fun addBannerList(entity: BannerListEntity) {
        bannerDataSet.add(entity);
    }

    fun clearAllAgency() {
        agencyDataSet.clearAllData();
    }

    /**
     * 从门店列表数字所属的数据集中所在的下标 转换为 聚合数据集中的下标
     */
    fun getAgencyIndexInAll(peopleIndex: Int): Int {
        // With one banner, shop index 2 maps to combined index 3.
        return bannerDataSet.dataCount + peopleIndex;
    }

    fun getAgencyListCount(): Int {
        return agencyDataSet.dataCount;
    }

}

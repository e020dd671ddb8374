package com.ralrarix.motorfans.modules.mall.main

import android.view.View
import com.ralrarix.motorfans.api.mall.dto.MallSubMergeEntity
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.modules.mall.vh.MallBrandVO2
import com.ralrarix.motorfans.modules.mall.vh.MallComplexBannerVO2
import com.ralrarix.motorfans.modules.mall.vh.MallGradientDividerVO2
import com.ralrarix.motorfans.modules.mall.vh.MallKingVO2
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * The rows of a shop tab, in this order: the gold ad slot, the icon row, the complex banner, the
 * small banner, the brands, a divider, then the list's state cell or its goods (two to a row).
 */
class MallSubDataSet : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {
    private val adSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val kingSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val complexBannerSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val smallBannerSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val brandSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val dividerSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val stateSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    val mallItemDataSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()

    init {
        addSub(adSet)
        addSub(kingSet)
        addSub(complexBannerSet)
        addSub(smallBannerSet)
        addSub(brandSet)
        addSub(dividerSet)
        addSub(stateSet)
        addSub(mallItemDataSet)
    }

    /** The ads of the complex banner (ad slot 126); null or empty: no row. */
    var complexBanner: List<AdInfoBean>? = null
        set(value) {
            field = value
            complexBannerSet.setData(value?.takeIf { it.isNotEmpty() }?.let { listOf(MallComplexBannerVO2.Impl(it)) }.orEmpty())
        }

    /** The ads of the small banner (ad slot 125), shown in the banner's second style; null or empty: no row. */
    var smallBanner: List<AdInfoBean>? = null
        set(value) {
            field = value
            smallBannerSet.setData(value?.takeIf { it.isNotEmpty() }?.let { listOf(AdBannerListVO2.Impl2("125", it)) }.orEmpty())
        }

    /**
     * The head of the tab [navigationId]: its gold ad slot (65), icon row and brands, each only when
     * it has entries, and the divider above the goods.
     */
    fun setTopInfo(entity: MallSubMergeEntity?, navigationId: String) {
        startTransaction()
        adSet.setData(entity?.adList?.takeIf { it.isNotEmpty() }?.let { listOf(AdBannerListVO2.Impl("65", it)) }.orEmpty())
        kingSet.setData(entity?.kingList?.takeIf { it.isNotEmpty() }?.let { listOf(MallKingVO2.Impl(it)) }.orEmpty())
        brandSet.setData(entity?.brandList?.takeIf { it.isNotEmpty() }?.let { listOf(MallBrandVO2.Impl(it)) }.orEmpty())
        dividerSet.setData(if (entity == null) emptyList() else listOf(MallGradientDividerVO2.Impl()))
        endTransaction()
    }

    fun clearItemData() {
        mallItemDataSet.clearAllData()
    }

    /** Appends a page of goods after those shown (left and right column in turn); the state cell goes. */
    fun addItemList(list: List<MallItemEntity>) {
        startTransaction()
        stateSet.clearAllData()
        list.forEach {
            val left = mallItemDataSet.getDataCount() % 2 == 0
            mallItemDataSet.add(if (left) MallMainItemVO2.Impl(it, 14, 6) else MallMainItemVO2.Impl(it, 6, 14))
        }
        endTransaction()
    }

    /**
     * Shows the list's [state] (StateViewVO2: 1 error, 2 empty, 4 loading) in place of the goods;
     * [retry] runs when the error cell is tapped.
     */
    fun setState(state: Int, retry: (() -> Unit)? = null) {
        mallItemDataSet.clearAllData()
        stateSet.setData(listOf(StateViewVO2.Impl(state).also { vo ->
            retry?.let { vo.setOnRetryClickListener(View.OnClickListener { _ -> it() }) }
        }))
    }
}

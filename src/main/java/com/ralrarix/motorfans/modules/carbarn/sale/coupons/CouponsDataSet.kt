/*
 * Builds the rows of a coupon sale detail screen for a Pandora recycler data set out of nine sub
 * data sets, each created and added in init. addSaleDetailInfo fills the top sections from one
 * SaleDetailEntity, keeps that entity and fires one full change. Later calls replace a single row
 * and notify its index, which they work out by summing the row counts of the subs ahead of it. The
 * indices used by notifyShopChanged and addScoreCommentList match the layout that
 * addSaleDetailInfo builds. addCarList appends paged car rows at the end.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.content.Context
import android.widget.TextView
import com.zenderen.android.util.ApplicationContext
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.common.utils.TextViewLinesUtil
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponProcessVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponScoreCntVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsAddressVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsDetailExplainQrItemVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsDetailExplainVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsEmptySubsidyImgVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsImgVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSamePriceTitleSectionVO2
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * Each sub data set added in init gives its rows in that order. The indices passed to
 * notifyItemChanged are counted from the rows held by the earlier subs.
 */
class CouponsDataSet(val context: Context) : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {


    private var imageSizeCallback: ((CouponsDataSet, Boolean, Int) -> Unit)? = null

    /**
     * Rebuilds the top sections and resets the score row to a placeholder, then fires
     * notifyChanged. After that, the callback gets whether any shop exists and how many detail
     * images were added.
     */
    fun addSaleDetailInfo(
        selectCity: String,
        locationCity: String,
        selectAgencyId: String? = null,
        saleDetailEntity: SaleDetailEntity,
        imageSizeCallBack: (CouponsDataSet, Boolean, Int) -> Unit
    ) {
        // Stored first so that later shop changes can rebuild the image row and read the shop
        // count from it.
        this.saleDetailEntity = saleDetailEntity
        clearAllData()
        val shopInfoList = saleDetailEntity.shopList
        // A null or empty shop list shows the empty-subsidy image. Otherwise the image shows the
        // first shop's subsidy, with "0" when that subsidy string is empty.
        if (shopInfoList.isNullOrEmpty()) {
            getImageDataSet().setData(
                listOf(
                    SaleCouponsEmptySubsidyImgVO2.Impl(saleDetailEntity)
                )
            )
        } else {
            getImageDataSet().setData(
                listOf(
                    SaleCouponsImgVO2.Impl(
                        saleDetailEntity,
                        saleDetailEntity.firstShopSubsidy().takeIf { it.isNotEmpty() } ?: "0")
                )
            )
        }

        // showSubsidy is true only when shops exist. The shown shop comes from
        // getDefaultDisplayAgencyInfo and can be null when selectAgencyId matches no shop.
        getAddressDataSet().setData(
            listOf(
                SaleCouponsAddressVO2.Impl(
                    selectCity = selectCity,
                    showSubsidy = !shopInfoList.isNullOrEmpty(),
                    selectShopEntity = getDefaultDisplayAgencyInfo(saleDetailEntity, selectAgencyId),
                    shopSize = saleDetailEntity.shopList?.size ?: 0
                )
            )
        )
        getProcessDataSet().setData(listOf(SaleCouponProcessVO2.Impl()))
        // The explain row pairs the shared question list with the first shop, or with null when
        // there are no shops, whatever shop selectAgencyId picked.
        if (shopInfoList.isNullOrEmpty()) {
            getExplainDataSet().setData(listOf(SaleCouponsDetailExplainVO2.Impl(explainItems, null)))
        } else {
            getExplainDataSet().setData(
                listOf(
                    SaleCouponsDetailExplainVO2.Impl(
                        explainItems,
                        saleDetailEntity.shopList!![0]
                    )
                )
            )
        }
        // The detail sub holds one info row plus one row per listInfoImg entry, so its count is 1
        // + n, and the score row index depends on this.
        getDetailInfoDataSet().setData(listOf(SaleDetailInfoVO2.Impl(saleDetailEntity)))
        saleDetailEntity.listInfoImg().forEach {
            getDetailInfoDataSet().add(it)
        }
        // Placeholder with no score; addScoreCommentList later swaps in the real MotorScore.
        getScoreCountDataSet().setData(listOf(SaleCouponScoreCntVO2.Impl(null)))
        this.notifyChanged()
        // Runs after notifyChanged, so the callback sees the filled rows.
        imageSizeCallBack.invoke(this, !shopInfoList.isNullOrEmpty(), saleDetailEntity.listInfoImg().size)
    }

    /**
     * Picks the shop to show: null for no shops, the first shop when no id is given, else the shop
     * whose shopId equals selectAgencyId. Example: ids [a, b] with selectAgencyId b gives b, and
     * with c gives null.
     */
    fun getDefaultDisplayAgencyInfo(
        saleDetailEntity: SaleDetailEntity,
        selectAgencyId: String? = null
    ): SaleShopEntity? {
        val shopInfoList = saleDetailEntity.shopList
        if (shopInfoList.isNullOrEmpty()) {
            return null
        }
        if (selectAgencyId.isNullOrEmpty()) {
            return shopInfoList[0]
        }
        shopInfoList.forEach {
            if (it.shopId.equals(selectAgencyId)) {
                return it
            }
        }
        return null
    }

    fun addScoreCommentList(motorScore: MotorScore, list: List<ScoreCommentItemBean>?) {
        // Example: one image, no comment, one address, one process, one explain and a detail sub
        // with 3 images (4 rows) put the score row at 1+0+1+1+1+4 = 8.
        getScoreCountDataSet().startTransaction()
        getScoreCountDataSet().setData(listOf(SaleCouponScoreCntVO2.Impl(motorScore)))
        getScoreCountDataSet().endTransaction()
        // The score row's index is the number of rows in the subs before it.
        notifyItemChanged(
            getImageDataSet().getDataCount() + getCommentDataSet().getDataCount() +
                getAddressDataSet().getDataCount() + getProcessDataSet().getDataCount() +
                getExplainDataSet().getDataCount() + getDetailInfoDataSet().getDataCount()
        )
    }

    /**
     * Does nothing until addSaleDetailInfo has stored an entity. A null shop or subsidy gives an
     * empty string here, not the "0" used on first load. Index 0 holds because the image sub comes
     * first and has one row.
     */
    private fun setImageData(saleShopEntity: SaleShopEntity?) {
        saleDetailEntity?.also {
            getImageDataSet().setData(
                listOf(
                    SaleCouponsImgVO2.Impl(
                        it,
                        saleShopEntity?.subsidy ?: ""
                    )
                )
            )
            notifyItemChanged(0)
        }

    }

    /**
     * Page 1 with cars adds the same-price title row and clears earlier cars, while later pages
     * append. An empty page 1 leaves the previous title and cars as they were.
     */
    fun addCarList(page: Int, list: List<SaleCarEntity>) {
        // One TextView is created once and reused only to measure how many lines each car's title
        // takes.
        if (null == measureView) {
            measureView = TextView(ApplicationContext.getApplicationContext())
        }
        getCarListDataSet().startTransaction()
        if (page == 1 && list.isNotEmpty()) {
            getSamePriceTitleDataSet().startTransaction()
            getSamePriceTitleDataSet().setData(listOf(SaleDetailSamePriceTitleSectionVO2.Impl()))
            getSamePriceTitleDataSet().endTransaction()
            getCarListDataSet().clearAllData()
        }
        list.forEach {
            // New car types use goodsCarName and others use goodsName. Null names become empty, so
            // the measured text is the brand name plus a space.
            val goodsName =
                if (it.isNewCarType()) it.goodsCarName.orEmpty() else it.goodsName.orEmpty()
            // The line count is stored on the entity itself before it is wrapped in a row.
            it.lineCnt = TextViewLinesUtil.getNewCarListLineCnt(
                measureView,
                "${it.brandName} $goodsName"
            )
            getCarListDataSet().add(
                MotorHotSameNewCarVO2.Impl(
                    it,
                    0
                )
            )
        }
        getCarListDataSet().endTransaction()
    }

    private var measureView: TextView? = null

    /**
     * Each lazy is read in init, so every sub data set is created during construction, not on
     * first use.
     */
    private val imageDataSetLazy = lazy {
        Pandora.real<DataSet.Data<*, *>>()
    }

    private val commentDataSetLazy = lazy {
        Pandora.real<DataSet.Data<*, *>>()
    }

    private val explainDataSetLazy = lazy {
        Pandora.real<DataSet.Data<*, *>>()
    }
    private val addressDataSetLazy = lazy {
        Pandora.real<DataSet.Data<*, *>>()
    }

    private val processDataSetLazy = lazy {
        Pandora.real<DataSet.Data<*, *>>()
    }

    private val detailInfoDataSetLazy = lazy {
        Pandora.real<DataSet.Data<*, *>>()
    }
    private val scoreCountDataSetLazy = lazy {
        Pandora.real<DataSet.Data<*, *>>()
    }


    /**
     * Filled in init from string resources; the same list instance is passed to every explain row.
     */
    private val explainItems = mutableListOf<SaleCouponsDetailExplainQrItemVO2.Impl>()
    private val samePriceTitleDataSetLazy = lazy {
        Pandora.real<DataSet.Data<*, *>>()
    }

    private fun getExplainDataSet() = explainDataSetLazy.value
    private fun getDetailInfoDataSet() = detailInfoDataSetLazy.value
    private fun getProcessDataSet() = processDataSetLazy.value
    private fun getAddressDataSet() = addressDataSetLazy.value
    private fun getCarListDataSet() = carListDataSetLazy.value
    private fun getSamePriceTitleDataSet() = samePriceTitleDataSetLazy.value
    private fun getScoreCountDataSet() = scoreCountDataSetLazy.value
    private val carListDataSetLazy = lazy {
        Pandora.real<DataSet.Data<*, *>>()
    }

    /**
     * Null until addSaleDetailInfo runs; setImageData skips its update while it is null.
     */
    private var saleDetailEntity: SaleDetailEntity? = null

    private fun getImageDataSet() = imageDataSetLazy.value
    private fun getCommentDataSet() = commentDataSetLazy.value

    /**
     * The addSub order fixes the row order: image, comment, address, process, explain, detail
     * info, score, same-price title, car list.
     */
    init {
        addSub(imageDataSetLazy.value)
        addSub(commentDataSetLazy.value)
        addSub(addressDataSetLazy.value)
        addSub(processDataSetLazy.value)
        addSub(explainDataSetLazy.value)
        addSub(detailInfoDataSetLazy.value)
        addSub(scoreCountDataSetLazy.value)
        addSub(samePriceTitleDataSetLazy.value)
        addSub(carListDataSetLazy.value)

        val title = context.resources.getStringArray(R.array.coupons_ask_title)
        val content = context.resources.getStringArray(R.array.coupons_ask_content)
        // Pairs titles and contents by index, so the content array needs at least as many entries
        // as the title array or this throws.
        for (i in title.indices) {
            explainItems.add(SaleCouponsDetailExplainQrItemVO2.Impl(title[i], content[i]))
        }
    }

    fun notifyShopChanged(selectCity: String, saleShopEntity: SaleShopEntity) {
        // The image, explain and address rows are each rebuilt and notified at their own
        // index.
        setImageData(saleShopEntity)
        onShopSelected(saleShopEntity)
        setExplainData(saleShopEntity)
        setAddressData(selectCity, saleShopEntity)
    }

    private fun setAddressData(selectCity: String, saleShopEntity: SaleShopEntity) {
        // Here showSubsidy is always true, and the shop count falls back to 0 when no entity is
        // stored.
        getAddressDataSet().setData(
            listOf(
                SaleCouponsAddressVO2.Impl(
                    selectCity,
                    true,
                    saleShopEntity,
                    saleDetailEntity?.shopList?.size ?: 0
                )
            )
        )
        // The address row sits after the image and comment rows, e.g. 1 + 0 = index 1.
        notifyItemChanged(getImageDataSet().getDataCount() + getCommentDataSet().getDataCount())
    }

    private fun setExplainData(saleShopEntity: SaleShopEntity?) {
        getExplainDataSet().setData(
            listOf(
                SaleCouponsDetailExplainVO2.Impl(
                    explainItems,
                    saleShopEntity
                )
            )
        )
        // Example: image 1, comment 0, address 1, process 1 gives index 3.
        notifyItemChanged(
            getImageDataSet().getDataCount() + getCommentDataSet().getDataCount() +
                getAddressDataSet().getDataCount() + getProcessDataSet().getDataCount()
        )
    }

    private fun onShopSelected(saleShopEntity: SaleShopEntity) {

    }
}

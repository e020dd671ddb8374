/*
 * Builds the sale detail list as one recycler data set made of ordered sub data sets, so each
 * section can be replaced alone while adapter positions stay contiguous. addSaleDetailInfo fills
 * the header sections in one wrapper transaction and resets the car list; addCarList then pages
 * similar cars in. addScoreCommentList, updateSelectInfo and updateCarInfoSubsidyStr each refresh
 * a single section. The positions passed to notifyItemChanged assume one image item and at most
 * one price item. CallBack tells the host whether the first shop has a subsidy.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import android.content.Context
import android.widget.TextView
import com.zenderen.android.util.ApplicationContext
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.cars.vovh.ScoreDisplayItemVO2
import com.ralrarix.motorfans.common.utils.TextViewLinesUtil
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCarDetailExplainVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsAddressVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponsDetailExplainQrItemVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailImgVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailPickAddressVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailProcessVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailSamePriceTitleSectionVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailScoreCntVO2
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.util.Check
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class SaleDetailDataSet(val context: Context) : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(
    Pandora.wrapper()
) {
    /**
     * Each section is its own real data set; its place in the list comes from the addSub order in
     * init, not from the order of these declarations.
     */
    private val priceDataSet:RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    private val detailInfoDataSet:RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    private val pickAddressDataSet:RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    private val processDataSet:RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    private val bottomDataSet:RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    private val scoreDataSet:RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }

    private val titleDataSet:RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    private val carListDataSet:RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    private val carExplainDataSet:RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }

    /**
     * Public so callers can reach the image section; addSaleDetailInfo puts exactly one image item
     * in it.
     */
    val imageDataSet:RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }

    /**
     * Optional listener; while it is null, addSaleDetailInfo skips the subsidy report.
     */
    var callback:CallBack?=null

    /**
     * Question and answer pairs built once in init and shared by each car explain item.
     */
    private val couponsItems:MutableList<SaleCouponsDetailExplainQrItemVO2.Impl> =mutableListOf()

    /**
     * Created on the first addCarList call and reused to measure how many lines each car title
     * takes.
     */
    private var measureTextView : TextView?=null
    init {
        // Adapter positions follow this order: with one image item and one price item, pick
        // address is at 2, process at 3 and score at 4; without a price item each drops by one.
        addSub(imageDataSet)
        addSub(priceDataSet)
        addSub(detailInfoDataSet)
        addSub(pickAddressDataSet)
        addSub(processDataSet)
        addSub(scoreDataSet)
        addSub(bottomDataSet)
        addSub(carExplainDataSet)
        addSub(titleDataSet)
        addSub(carListDataSet)

        val askTitleList = context.resources.getStringArray(R.array.sale_car_ask_title)
        val askContentList = context.resources.getStringArray(R.array.sale_car_content)

        // Kotlin assert only checks when JVM assertions are enabled; otherwise a content array
        // shorter than the title array fails on indexing below.
        assert(askTitleList.size==askContentList.size)

        for (position in askTitleList.indices) {
            val title = askTitleList[position]
            val content = askContentList[position]
            couponsItems.add(
                SaleCouponsDetailExplainQrItemVO2.Impl(title, content)
            )
        }
    }

    fun addCallBack(listener: CallBack){
        this.callback=listener
    }

    interface CallBack{
        fun hasSubsidy(subsidy:Boolean,imgSize:Int)
    }

    /**
     * Replaces the score section with one summary item carrying the first comment, or no comment
     * when the list is null or empty.
     */
    fun addScoreCommentList(motorScore: MotorScore, list: List<ScoreCommentItemBean>?) {
        scoreDataSet.startTransaction()

        val vo: ScoreDisplayItemVO2.Impl?
        if (Check.isListNullOrEmpty(list)) {
            vo = null
        } else {
            val motorScoreCommentList = list

            // Each comment is changed in place, copying images into img and setting its type,
            // before the first one is wrapped.
            for (temp in motorScoreCommentList!!) {
                temp.img = temp.images
                temp.type = "moment_detail"
            }
            vo = ScoreDisplayItemVO2.Impl(list!![0], true)
        }
        scoreDataSet.setData(
            listOf<DataSet.Data<*, *>>(
                SaleDetailScoreCntVO2.Impl(motorScore, vo)
            )
        )
        scoreDataSet.endTransaction()
        // Score follows image, price, pick address and process, so it is position 4 with a price
        // item, else 3.
        notifyItemChanged(if (priceDataSet.dataCount > 0) 4 else 3)
    }

    /**
     * Needs a non-empty shopList; matches the first shop's first stock color id against colorExps
     * as strings, falling back to the fixed default label when there is no id or no match.
     */
    private fun getStandardColorName(saleDetailEntity: SaleDetailEntity): String {
        val entity = saleDetailEntity.shopList[0]
        if (entity.hasStockColorIds != null && entity.hasStockColorIds.isNotEmpty()) {
            val colorID = entity.hasStockColorIds[0]
            for (colorEntity in saleDetailEntity.colorExps) {
                if (colorEntity.colorId.toString() == colorID) {
                    return colorEntity.name
                }
            }
        }
        return "标准色"
    }


    /**
     * Rebuilds the header sections and reports subsidy state, then empties the title and car list
     * so paging restarts with addCarList page 1.
     */
    fun addSaleDetailInfo(selectCity:String, locationCity:String, saleDetailEntity: SaleDetailEntity) {

        startTransaction()
        imageDataSet.clearAllData()
        priceDataSet.clearAllData()
        bottomDataSet.clearAllData()


        imageDataSet.setData(listOf(SaleDetailImgVO2.Impl(saleDetailEntity)))
        // Subsidy is true only when the first shop's intSubsidy is above zero; the image count is
        // 0 for a null or empty listInfoImg, so three info images with a subsidy of 500 give
        // hasSubsidy(true, 3).
        if (!saleDetailEntity.shopList.isNullOrEmpty() && (saleDetailEntity.shopList[0].intSubsidy() > 0)) {
            callback?.hasSubsidy(true,if (saleDetailEntity.listInfoImg().isNullOrEmpty()) 0 else saleDetailEntity.listInfoImg().size)
        }else{
            callback?.hasSubsidy(false,if (saleDetailEntity.listInfoImg().isNullOrEmpty()) 0 else saleDetailEntity.listInfoImg().size)
        }
        // The address item gets the selected city, whether any shop exists, the first shop or
        // null, and the shop count.
        pickAddressDataSet.setData(
            listOf(SaleCouponsAddressVO2.YKJImpl(
                selectCity,
                !saleDetailEntity.shopList.isNullOrEmpty(),
                if (saleDetailEntity.shopList.isNullOrEmpty()) null else saleDetailEntity.shopList[0],
                    saleDetailEntity.shopList?.size ?: 0
                    )
            )

        )
        processDataSet.setData(
            listOf(SaleDetailProcessVO2.Impl())
        )

        // Without shops the explain section keeps whatever an earlier call put there.
        if (!saleDetailEntity.shopList.isNullOrEmpty()) {
            carExplainDataSet.clearAllData()
            carExplainDataSet.setData(
                listOf(SaleCarDetailExplainVO2.Impl(couponsItems,saleDetailEntity.shopList[0]))
            )
        }

        endTransaction()

        // Cleared after endTransaction; the full notifyChanged picks these changes up.
        carListDataSet.clearAllData()
        titleDataSet.clearAllData()
        notifyChanged()
    }


    /**
     * Appends one page of cars; page 1 with items also shows the section title and drops earlier
     * cars, while page 1 with no items leaves both sections unchanged.
     */
    fun addCarList(page:Int, list:List<SaleCarEntity>){


        if(measureTextView==null){
            measureTextView= TextView(ApplicationContext.getApplicationContext())
        }

        carListDataSet.startTransaction()

        if(page==1&&list.isNotEmpty()){
            titleDataSet.startTransaction()
            titleDataSet.setData(listOf(SaleDetailSamePriceTitleSectionVO2.Impl()))
            titleDataSet.endTransaction()
            carListDataSet.clearAllData()
        }

        list.forEach {
            val vo = MotorHotSameNewCarVO2.Impl(it, 0)
            // Lines are measured on the brand name plus goodsCarName for new car types or
            // goodsName otherwise, with a null name taken as empty.
            it.lineCnt= TextViewLinesUtil.getNewCarListLineCnt(measureTextView,"${it.brandName} ${if(it.isNewCarType()){
                it.goodsCarName.orEmpty()
            }else{
                it.goodsName.orEmpty()
            } }")
            carListDataSet.add(vo)
        }

        carListDataSet.endTransaction()

    }

    /**
     * Swaps the pick address item for one built around the given shop; the shop is passed only
     * when the entity has shops, and the count is 0 for a null entity.
     */
    fun updateCarInfoSubsidyStr(selectCity:String,saleDetailEntity: SaleDetailEntity?,saleShopEntity: SaleShopEntity){
        pickAddressDataSet.setData(
            listOf(SaleCouponsAddressVO2.YKJImpl(selectCity,
                !saleDetailEntity?.shopList.isNullOrEmpty(),
                if (saleDetailEntity?.shopList.isNullOrEmpty()) null else saleShopEntity,
                saleDetailEntity?.shopList?.size ?: 0
                ))
            )

    }

    var selectStr:String?=null
    /**
     * Stores and returns an empty string when there are no shops or the selected city differs from
     * the location city; otherwise the shop name, color name and deposit label joined by spaces.
     */
    private fun buildSelectStr(selectCityInfo:String,locationCity:String,saleDetailEntity: SaleDetailEntity):String{
        selectStr = if(saleDetailEntity.shopList.isNullOrEmpty()||selectCityInfo!=locationCity){
            ""
        }else{
            "${saleDetailEntity.shopList[0].shopName} ${getStandardColorName(saleDetailEntity)} 定金"
        }
        return selectStr?:""
    }

    /**
     * Expects the first pick address item to be a SaleDetailPickAddressVO2.Impl; updates it in
     * place and refreshes its position, 2 with a price item or 1 without.
     */
    fun updateSelectInfo(selectInfo:String){
        pickAddressDataSet.startTransaction()
        (pickAddressDataSet.getDataByIndex(0) as SaleDetailPickAddressVO2.Impl).setSelectInfo(selectInfo)
        pickAddressDataSet.endTransaction()
        notifyItemChanged(if (priceDataSet.dataCount > 0) 2 else 1)
    }

}

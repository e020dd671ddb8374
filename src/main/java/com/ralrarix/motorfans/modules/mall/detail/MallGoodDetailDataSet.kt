/*
 * Builds the item list for a mall goods detail screen as one wrapper data set made of four
 * sub-lists in a fixed order: header (media banner and info row), SKU choices, detail content and
 * recommendations. Callers fill the sections through addDetailInfo, bindSkuInfo and
 * appendRecommendInfo, and the first two keep tabPosition in step with the rows they add. The
 * banner's VideoFullScreenPagerHelper is kept so scrolling can play or pause its video.
 * skuToTitleMap links each SKU row to its title row so that selection changes rewrite the title
 * text.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import com.zenderen.android.log.L
import com.zenderen.android.util.GsonUtil
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemVO2
import com.ralrarix.motorfans.modules.detail.bean.ContentBean
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import com.ralrarix.motorfans.modules.mall.detail.bean.MallGoodDetailMediaPagerItem
import com.ralrarix.motorfans.modules.mall.detail.bean.MallImageInfo
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuResultEntity
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailTitleVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailVideoBannerVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuItemVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuRvVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuTitleSectionVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.SkuItemVO2
import com.ralrarix.motorfans.modules.mall.vh.MallDetailRecommendTitleSectionVO2
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVO2
import com.ralrarix.motorfans.view.media.pager.VideoBP
import com.ralrarix.motorfans.view.media.pager.VideoFullScreenPagerHelper
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class MallGoodDetailDataSet(
        private val activity: AppCompatActivity?,
        private val goodId:String
) : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {
    private var videoPagerHelper: VideoFullScreenPagerHelper? = null
    private val headerDataSet: RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    val skuData: RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    private val detailDataSet: RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    private val recommendDataSet: RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real() }
    /**
     * Start indices for the three tabs; the 2 at index 1 skips the two header rows. Example: two
     * SKU props make it [0,6,4], then a prop row plus three images give [0,7,11].
     */
    var tabPosition:Array<Int> = arrayOf(0,2,0)

    /**
     * Filled by bindSkuInfo and never cleared, so a repeated bind keeps the older entries too.
     */
    private val skuToTitleMap = ArrayMap<MallDetailSkuRvVO2, MallDetailSkuTitleSectionVO2>()

    /**
     * The order of addSub sets the order of the sections in the flattened list, which the index
     * math in tabPosition and the index-0 and index-1 lookups depend on.
     */
    init {
        this.addSub(headerDataSet)
        this.addSub(skuData)
        this.addSub(detailDataSet)
        this.addSub(recommendDataSet)
    }

    fun addDetailInfo(bean: GoodDetailBean, skuInfoEntity: SkuInfoEntity?) {
        // The adds below are batched inside a single transaction that endTransaction closes.
        startTransaction()
        // The video, when present, comes before the rotation images in the banner pager.
        val mMedias = ArrayList<MallGoodDetailMediaPagerItem>()
        val videoInfo = bean.videoInfo
        if (videoInfo != null) {
            mMedias.add(videoInfo)
        }
        bean.rotationImg?.forEach {
            mMedias.add(MallImageInfo(it.imgUrl600, it.imgOrgUrl))
        }
        val bp = VideoBP("A_SC0059002986", "A_SC0059002987", "A_SC0059002990", "A_SC0059002988", "A_SC0059002991",
                mutableListOf(Pair.create("id", goodId)))
        val helper = VideoFullScreenPagerHelper(activity,bp)
        helper.setData(mMedias)
        headerDataSet.add(DetailVideoBannerVO2.Impl(helper))
        // Kept for checkIfPlayOrPauseVideo; a second call replaces the earlier helper.
        videoPagerHelper = helper
        // This info row is header index 1, where updateDetailTitlePriceInfo looks for it.
        headerDataSet.add(DetailInfoVO2.Impl(bean,skuInfoEntity, bean.goodsName ?: ""))
        if (!bean.baseServiceInfo.isNullOrEmpty()) {
            detailDataSet.add(MallDetailSkuPropVO2.Impl(bean))
        }

        var desc = bean.goodsDesc
        // A blank description is treated as absent, so only non-blank text reaches the JSON
        // parser.
        if (desc?.isBlank() == true) {
            desc = null
        }

        val infoList = if (desc != null) {
            // A parse failure is logged and leaves infoList null, so no detail title or images are
            // added.
            try {
                GsonUtil.fromJsonForList(desc, ContentBean::class.java)
            } catch (e: Exception) {
                L.e(e)
                null
            }
        } else null

        if (infoList != null) {
            val filteredList = arrayListOf<ContentBean>().apply {
                infoList.forEach {
                    // Only entries of type "2" or "3" are kept, and each one becomes an image row
                    // built from its img.
                    if (it.type == "2" || it.type == "3") {
                        add(it)
                    }
                }
            }
            if (filteredList.isNotEmpty()) {
                detailDataSet.add(DetailTitleVO2.Impl("商品详情"))
                filteredList.forEach {
                    detailDataSet.add(SaleDetailInfoImgItemVO2.Impl(it.img))
                }
                // The detail tab moves past the prop row when it was added; the recommend tab
                // starts after the title and images. SKU shifts already applied are kept.
                tabPosition[1] = tabPosition[1] + if (bean.baseServiceInfo.isNullOrEmpty()) 0 else 1
                tabPosition[2] = tabPosition[1] + 1 + filteredList.size
            }
        }

        endTransaction()
    }

    fun bindSkuInfo(data:SkuResultEntity?){
        // Only the SKU sub-list is batched here; notifyChanged below then refreshes the whole set.
        skuData.startTransaction()
        data?.propList?.forEachIndexed { index, prop ->
            val title = MallDetailSkuTitleSectionVO2.Impl("选择${prop.name}", if (index == 0) "查看全部${prop.name}" else "")
            val propData = MallDetailSkuRvVO2.Impl(prop, prop.skuItemList as ArrayList<MallDetailSkuItemVO2.Impl>)
            skuToTitleMap[propData] = title
            skuData.add(title)
            skuData.add(propData)
            // Each prop adds a title row and a list row, so the detail and recommend starts both
            // move by 2.
            tabPosition[1] = tabPosition[1]+2
            tabPosition[2] = tabPosition[2]+2
        }
        skuData.endTransaction()
        this.notifyChanged()
    }

    fun appendRecommendInfo(data:List<MallItemEntity>?){
        startTransaction()
        if (!data.isNullOrEmpty()) {
            // The section title is added only when there is at least one item.
            recommendDataSet.add(MallDetailRecommendTitleSectionVO2.Impl())
        }
        data?.forEachIndexed { index, bean ->
            if (index % 2 == 0){
                recommendDataSet.add(MallMainItemVO2.Impl(bean, 14,6))
            }else {
                recommendDataSet.add(MallMainItemVO2.Impl(bean, 6,14))
            }
        }
        endTransaction()
    }

    fun checkIfPlayOrPauseVideo(firstVisibleIndex:Int){
        val size = count
        // Out-of-range indices, including -1 and any index on an empty list, are ignored.
        if (firstVisibleIndex < 0 || size <= firstVisibleIndex) return
        // The video resumes when the banner is the first visible row and pauses otherwise.
        if (getDataByIndex(firstVisibleIndex) is DetailVideoBannerVO2) {
           videoPagerHelper?.scrollIn()
        } else videoPagerHelper?.scrollOut()
    }

    /**
     * If row 0 is not the banner, because the header is not yet filled, nothing happens.
     */
    fun tryAutoPlay(){
        (getDataByIndex(0) as? DetailVideoBannerVO2)?.tryAutoPlay()
    }

    fun displaySingleBannerInfo(bean: GoodDetailBean,skuImg: String?,isSelect: Boolean){
       (getDataByIndex(0) as? DetailVideoBannerVO2)?.let {
           // Selecting with a blank image leaves the banner as it is; deselecting hides the SKU
           // image.
           if (isSelect) {
               if (!skuImg.isNullOrBlank()) it.setSingleSkuImage(skuImg)
           } else it.hideSingleSkuImage()
      }
    }

    /**
     * 设置标题选中种类信息文本
     */
    fun isSelectSku(impl: SkuItemVO2.Impl){
        // Finds the first SKU row whose prop id matches the item's prop id and updates only that
        // title.
        for (it in skuToTitleMap.keys) {
          if ( it.propInfoEntity.pid  == impl.propId ){
              skuToTitleMap[it]?.apply {
                  if (impl.isSelect()) setSelectedData("已选“${impl.propInfoValue.name}”"," ")
                  else unSelected()
              }
              break
          }
        }
    }

    /**
     * Looks up the title by the SKU row instance itself; rows not in the map are ignored.
     */
    fun isSelectedSku(sku: MallDetailSkuRvVO2, item: MallDetailSkuItemVO2,isSelected:Boolean){
       skuToTitleMap[sku]?.apply {
           if (isSelected) setSelectedData("已选“${item.propInfoValue.name}”"," ")
           else unSelected()
       }
    }

    fun updateDetailTitlePriceInfo(bean: GoodDetailBean, selectPropInfo: ArrayList<BaseSkuItemVo>, skuInfo: SkuInfoEntity?){
        try {
            // Example: goodsName "Helmet" with selections "Red" and "L" gives "Helmet /Red/L".
            var skuItemName  = StringBuilder()
            selectPropInfo.forEach {
                skuItemName.append("/").append(it.propInfoValue.name)
            }
            val goodName = (bean.goodsName ?: "") + " " + skuItemName
            (headerDataSet.getDataByIndex(1) as? DetailInfoVO2.Impl)?.apply {
                this.goodName = goodName
                this.skuInfoEntity = skuInfo
                notifyItemChanged(1)
            }
        } catch (e: Exception) {
        }
    }

}

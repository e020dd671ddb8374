/*
 * Builds the scrolling list for a mall goods detail page by stacking four sub data sets, whose
 * order fixes where each section appears: banner and title, then SKU choices and comments, then
 * shop and description images, then recommended goods. addDetailInfo fills the first and third,
 * bindSkuInfo the second, and appendRecommendInfo the last, each inside a transaction so the list
 * updates once per call. As rows are added, tabPosition records the list positions that tabs jump
 * to. mapSkuToTitle pairs each SKU list row with its title row so later selection calls can
 * rewrite the title, and the banner's pager helper is kept to drive video playback and banner
 * images afterwards.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import com.zenderen.android.log.L
import com.ralrarix.motorfans.appinit.impl.HubCollectInitializer
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.modules.mall.base.MallConst
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import com.ralrarix.motorfans.modules.mall.detail.bean.MallGoodDetailMediaPagerItem
import com.ralrarix.motorfans.modules.mall.detail.bean.MallImageInfo
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuResultEntity
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailCommentTitleVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailDecorationVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoBVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailInfoVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailTitleVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.DetailVideoBannerVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuCommentMoreVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuItemVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuPropVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuRvVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuShopVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuTitleSectionVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailsSkuCommentVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallImageAdjustVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.SkuItemVO2
import com.ralrarix.motorfans.modules.mall.vh.MallDetailRecommendTitleSectionVO2
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVO2
import com.ralrarix.motorfans.view.media.pager.VideoBP
import com.ralrarix.motorfans.view.media.pager.VideoFullScreenPagerHelper
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * Fixed positions used below, such as 0 for the banner and 1 for the title and price row, hold
 * because detailData is the first sub data set.
 */
class JDMallGoodDetailDataSet(private val activity: AppCompatActivity?, private val goodId: String) : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {

    /**
     * Created on first access, which happens in init through addSub.
     */
    private val detailData by lazy { Pandora.real<DataSet.Data<*, *>>() }
    val skuData: RealDataSet<DataSet.Data<*, *>> by lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val imageData by lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val recommendData by lazy { Pandora.real<DataSet.Data<*, *>>() }

    private var videoPagerHelper: VideoFullScreenPagerHelper? = null

    /**
     * Three list positions for the tabs: the top, the description images title, and the
     * recommendation title. addDetailInfo assigns the last two outright, while bindSkuInfo only
     * shifts them forward, so the shift holds only when SKU rows are bound after the detail info.
     */
    var tabPosition = arrayOf(0, 2, 0)

    /**
     * Filled by bindSkuInfo; each SKU list row maps to the title row shown above it.
     */
    private val mapSkuToTitle = ArrayMap<MallDetailSkuRvVO2, MallDetailSkuTitleSectionVO2>()

    /**
     * The order of these addSub calls is the order of the sections on screen.
     */
    init {
        addSub(detailData)
        addSub(skuData)
        addSub(imageData)
        addSub(recommendData)
    }

    fun addDetailInfo(bean: GoodDetailBean, skuInfoEntity: SkuInfoEntity?) {
        startTransaction()

        // 添加视频组件 和 图片组件
        val bannerList = mutableListOf<MallGoodDetailMediaPagerItem>()
        // Banner items go video first, then each rotation image; MallImageInfo gets the same URL
        // for both arguments.
        bean.videoInfo?.let {
            bannerList.add(it)
        }

        bean.rotationImageInfo?.forEach {
            bannerList.add(MallImageInfo(it.imgUrl, it.imgUrl))
        }

        val trace = mutableListOf(Pair.create("id", goodId))

        val bp = VideoBP("A_SC0594003230", null, "A_SC0594003230", "A_SC0594003230", "A_SC0594003230", trace)
        val videoFullScreenPagerHelper = VideoFullScreenPagerHelper(activity, bp)
        videoFullScreenPagerHelper.setData(bannerList)
        detailData.add(DetailVideoBannerVO2.Impl(videoFullScreenPagerHelper))
        // Kept for changeBannerData, checkIfPlayOrPauseVideo, displaySingleBannerInfo and
        // tryAutoPlay; it stays null until this method runs.
        videoPagerHelper = videoFullScreenPagerHelper

        // 商品标题 和 价格
        if (HubCollectInitializer.confirmShopDetailAB()) {
            // The AB check picks which title and price row type is built, which is why
            // updateDetailTitlePriceInfo tests for both types.
            detailData.add(DetailInfoVO2.Impl(bean, skuInfoEntity, bean.goodsName ?: ""))
        } else {
            // 商品标题 和 价格
            detailData.add(DetailInfoBVO2.Impl(bean, skuInfoEntity, bean.goodsName ?: ""))
        }

        // 商品选择和店铺
        var startTag = 2
        // startTag counts rows ahead of the description title while no SKU rows exist: banner and
        // title give 2, the prop row makes 3 whether it sits at the end of detailData or the head
        // of imageData, and the shop row makes 4.
        if (HubCollectInitializer.confirmShopDetailAB()) {
            // 商品选择
            imageData.add(MallDetailSkuPropVO2.Impl(bean))
            startTag = startTag.inc()
        } else {
            // 商品选择
            detailData.add(MallDetailSkuPropVO2.Impl(bean))
            startTag = startTag.inc()
        }
        imageData.add(MallDetailSkuShopVO2.Impl(bean))
        startTag = startTag.inc()

        // 商品详情
        val imageList = bean.goodsDescImg?.takeIf { it.startsWith("http") }?.split(",")?.takeIf {
            it.isNotEmpty()
        }
        imageList?.run {
            imageData.add(DetailTitleVO2.Impl("商品详情"))
            forEach {
                imageData.add(MallImageAdjustVO2.Impl(it))
            }
            // Example: with three images the title sits at 4 and the recommendation title at 4 + 1
            // + 3 = 8, before bindSkuInfo shifts both. Without images, tabPosition keeps its
            // earlier values.
            tabPosition[1] = startTag
            tabPosition[2] = startTag + 1 + this.size
        }

        endTransaction()
    }

    fun appendRecommendInfo(list: List<MallItemEntity>?) {
        startTransaction()
        // The header row is added only when at least one item follows it, which
        // getRecDataCtrLocation relies on when it subtracts 1.
        if (!list.isNullOrEmpty()) {
            recommendData.add(MallDetailRecommendTitleSectionVO2.Impl())
        }

        list?.let {
            val impls = it.map { bean -> MallMainItemVO2.Impl(bean) }
            recommendData.addAll(impls)
        }

        endTransaction()
    }

    fun bindSkuInfo(skuData: SkuResultEntity?, item: GoodDetailBean?) {
        // Only the skuData transaction is opened here, so notifyChanged is called once it ends.
        this.skuData.startTransaction()

        if (skuData != null) {
            skuData.propList?.let {
                // 商品选择
                var sheetTitle: String
                var viewMore: String

                for ((index, prop) in it.withIndex()) {
                    // 处理尺码详情
                    val propInfo = prop

                    // The size explanation URL is attached only to props that MallConst treats as
                    // size props; others get null.
                    val sizeExplain = if (MallConst.isSizeProp(propInfo.name)) item?.sizeExplainUrl else null

                    sheetTitle = "选择${propInfo.name}"
                    viewMore = ""

                    // Only the first prop's title carries the view-all text.
                    if (index == 0) {
                        viewMore = "查看全部${propInfo.name}"
                    }

                    val skuTitle = MallDetailSkuTitleSectionVO2.Impl(sheetTitle, viewMore, sizeExplain)

                    // The prop's item list must be an ArrayList at runtime for this cast to
                    // succeed.
                    val skuList = propInfo.skuItemList as ArrayList<MallDetailSkuItemVO2.Impl>

                    val skuRv = MallDetailSkuRvVO2.Impl(prop, skuList)

                    mapSkuToTitle[skuRv] = skuTitle

                    this.skuData.add(skuTitle)
                    this.skuData.add(skuRv)
                    // Each prop inserts a title row and a list row ahead of both tab targets, so
                    // both move by 2. Example: two props, the decoration, and three comments
                    // (title, two shown, more, decoration) move them by 4 + 1 + 1 + 2 + 2 = 10.
                    tabPosition[1] += 2
                    tabPosition[2] += 2
                }
            }
            // Added whenever skuData is non-null, even if propList is null.
            this.skuData.add(DetailDecorationVO2.Impl())
            tabPosition[1] += 1
            tabPosition[2] += 1

            item?.run {
                // 商品评价
                if ((this.commentInfos?.size ?: 0) > 0) {
                    this@JDMallGoodDetailDataSet.skuData.add(DetailCommentTitleVO2.Impl("商品评价"))
                    tabPosition[1] += 1
                    tabPosition[2] += 1
                }

                this.commentInfos?.forEachIndexed { index, commentEntity ->

                    // 最多展示两条评论
                    if (index < 2) {
                        // A null or blank image string gives an empty list; otherwise it is split
                        // on commas.
                        val comments = commentEntity.images?.run {
                            takeIf { it.isNotBlank() }?.split(",")
                        } ?: emptyList()

                        val mallDetailsSkuCommentVO2 = MallDetailsSkuCommentVO2.Impl(comments, commentEntity.content, false)
                        this@JDMallGoodDetailDataSet.skuData.add(mallDetailsSkuCommentVO2)
                        tabPosition[1] += 1
                        tabPosition[2] += 1
                    }
                }

                if ((this.commentInfos?.size ?: 0) > 0) {
                    this@JDMallGoodDetailDataSet.skuData.add(MallDetailSkuCommentMoreVO2.Impl())
                    tabPosition[1] += 1
                    tabPosition[2] += 1
                    this@JDMallGoodDetailDataSet.skuData.add(DetailDecorationVO2.Impl())
                    tabPosition[1] += 1
                    tabPosition[2] += 1
                }
            }
        }

        this.skuData.endTransaction()
        notifyChanged()
    }

    fun changeBannerData(skuInfoEntity: SkuInfoEntity) {
        val bannerList = mutableListOf<MallGoodDetailMediaPagerItem>()
        skuInfoEntity.videoInfo?.let {
            bannerList.add(it)
        }
        skuInfoEntity.rotationImgInfo?.forEach {
            bannerList.add(MallImageInfo(it.imgUrl, it.imgUrl))
        }

        // Does nothing before addDetailInfo has run, as the helper is still null.
        videoPagerHelper?.resetData(bannerList)
    }

    fun checkIfPlayOrPauseVideo(selectedTabIndex: Int) {
        // The argument is used as a list position; out-of-range values change nothing, and any
        // non-banner position pauses the video.
        if (selectedTabIndex >= 0 && selectedTabIndex < count) {
            // 该位置是否为视频组件
            if (getDataByIndex(selectedTabIndex) is DetailVideoBannerVO2) {
                videoPagerHelper?.scrollIn()
            } else {
                videoPagerHelper?.scrollOut()
            }
        }
    }

    fun displaySingleBannerInfo(bean: GoodDetailBean, skuId: String?, displaySingeInfo: Boolean) {
        (getDataByIndex(0) as? DetailVideoBannerVO2)?.run {
            if (displaySingeInfo) {
                if (!skuId.isNullOrBlank()) {
                    this.setSingleSkuImage(skuId)
                }
            } else {
                this.hideSingleSkuImage()
            }
        }
    }

    fun isSelectSku(impl: SkuItemVO2.Impl) {
        // forEach is inline, so the return below leaves the whole method after the first prop
        // whose pid matches; at most one title is updated.
        mapSkuToTitle.keys.forEach { sku ->
            if (sku.propInfoEntity.pid == impl.propId) {
                mapSkuToTitle[sku]?.let {
                    if (impl.isSelect) {
                        it.setSelectedData("已选“${impl.propInfoValue.name}”", " ")
                    } else {
                        it.unSelected()
                    }
                }

                return
            }
        }
    }

    fun isSelectedSku(sku: MallDetailSkuRvVO2, item: MallDetailSkuItemVO2, flag: Boolean) {
        // Rows that bindSkuInfo did not map have no title, so the call does nothing for them,
        // including the scroll target.
        mapSkuToTitle[sku]?.run {
            if (flag) {
                setSelectedData(formatSelectedText(item.propInfoValue.name), " ")
                sku.setScrollVid(item.propInfoValue.vid)
            } else {
                unSelected()
            }
        }
    }

    fun setSelectedPropTile(propList: ArrayList<BaseSkuItemVo>) {
        // Unlike isSelectSku, every matching pair is handled, setting both the title text and the
        // list row's scroll target.
        mapSkuToTitle.keys.forEach { sku ->
            propList.forEach {
                if (it.propId == sku.propInfoEntity.pid) {
                    mapSkuToTitle[sku]?.run {
                        setSelectedData(formatSelectedText(it.propInfoValue.name), " ")
                    }
                    sku.setScrollVid(it.propInfoValue.vid)
                }
            }
        }
    }

    fun updateDetailTitlePriceInfo(bean: GoodDetailBean, title: String, skuData: SkuInfoEntity?): String {
        try {
            // Index 1 of detailData is the title and price row after the banner; as detailData
            // comes first, 1 is also its position in the whole list for notifyItemChanged. Only
            // one of the two casts matches, depending on which type addDetailInfo built.
            val detailInfoVO2 = detailData.getDataByIndex(1)
            (detailInfoVO2 as? DetailInfoVO2.Impl)?.run {
                goodName = title
                skuInfoEntity = skuData
                notifyItemChanged(1)
            }
            val detailInfoB = detailData.getDataByIndex(1)
            (detailInfoB as? DetailInfoBVO2.Impl)?.run {
                goodName = title
                skuInfoEntity = skuData
                notifyItemChanged(1)
            }
            // Returns the SKU name, or an empty string when there is none or any step throws; the
            // exception is logged.
            return skuData?.skuName ?: ""
        } catch (e: Exception) {
            L.e(e)
            return ""
        }
    }

    private fun formatSelectedText(name: String) = "已选“${name}”"

    fun getRecDataCtrLocation(bean: MallMainItemVO2.Impl): Int {
        // Subtracting 1 skips the header row, so the first recommended item gives 0; an item not
        // in recommendData gives -2.
        return (recommendData.indexOf(bean)).minus(1)
    }

    /**
     * Delegates to the banner only when position 0 holds it.
     */
    fun tryAutoPlay() {
        (getDataByIndex(0) as? DetailVideoBannerVO2)?.tryAutoPlay()
    }
}

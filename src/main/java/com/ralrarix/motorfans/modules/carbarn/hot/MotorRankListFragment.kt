/*
 * Shows one ranking list in a RecyclerView, picking popular, score or brand ranking from pageType.
 * initView creates the presenter, links the shared dataSet to the adapter, registers a view-holder
 * creator per item type, adds divider, rank-number and ad decorations, then hands the RecyclerView
 * and dataSet to the presenter. The first time the page becomes visible it shows loading and asks
 * the presenter for data. The presenter then calls back into the set*List methods, which fill
 * dataSet. Clicks on items send tracking events tagged with title and open brand or motor detail
 * screens.
 */
package com.ralrarix.motorfans.modules.carbarn.hot

import android.os.Bundle
import android.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.AbsViewPagerFragment
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.business.ad.vh.AdCarPortItemVO2
import com.ralrarix.motorfans.cars.MotorDetailActivity2
import com.ralrarix.motorfans.cars.view.RankAdMotorDecoration
import com.ralrarix.motorfans.cars.view.RankAdMotorIgnore
import com.ralrarix.motorfans.cars.view.RankIndexDecoration
import com.ralrarix.motorfans.cars.view.RankIndexIgnore
import com.ralrarix.motorfans.cars.vovh.BrandRankBottomSectionVHCreator
import com.ralrarix.motorfans.cars.vovh.BrandRankBottomSectionVO2
import com.ralrarix.motorfans.cars.vovh.BrandRankViewItemItemInteract
import com.ralrarix.motorfans.cars.vovh.BrandRankViewItemVHCreator
import com.ralrarix.motorfans.cars.vovh.BrandRankViewItemVO2
import com.ralrarix.motorfans.cars.vovh.CarPortRankViewedItemItemInteract
import com.ralrarix.motorfans.cars.vovh.CarPortRankViewedItemVHCreator
import com.ralrarix.motorfans.cars.vovh.CarPortRankViewedItemVO2
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.modules.carbarn.CarType
import com.ralrarix.motorfans.modules.carbarn.HomeMotorBarnFragment
import com.ralrarix.motorfans.modules.carbarn.brand.BrandDetailActivity
import com.ralrarix.motorfans.modules.carbarn.hot.entity.BrandRankingEntity
import com.ralrarix.motorfans.modules.carbarn.hot.entity.PopularRankingEntity
import com.ralrarix.motorfans.modules.carbarn.hot.entity.ScoreRankingEntity
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.log.MotorLogManager
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.PandoraBoxAdapter
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * Constructor values are also copied into arguments by newInstance, and getIntentInfo reads them
 * back from there.
 */
class MotorRankListFragment(@CarType private var motorTypes: String = "", var title: String = "",var pageType:Int=-1 ) : AbsViewPagerFragment(), Contract2.View {

    /**
     * Stays null when pageType matches none of the three page constants, such as the default -1,
     * so no data is ever requested or bound.
     */
    private var presenter :Contract2.Presenter?=null

    companion object {
        fun newInstance(@CarType motorType: String,title:String,pageType:Int):MotorRankListFragment=MotorRankListFragment(motorType,title,pageType).apply {
            // These keys must match the ones getIntentInfo reads.
            arguments = Bundle().apply { putString("motorTypes", motorType); putString("title", title); putInt("pageType", pageType) }
        }
    }

    /**
     * Shared by the adapter, the decorations and the presenter; every list setter writes into it.
     */
    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())
    private val adapter = RvAdapter2<PandoraRealRvDataSet<DataSet.Data<*, *>>>(dataSet)

    override fun getIntentInfo() {
        // A fragment the system rebuilds gets its ranking back from the arguments.
        arguments?.let { motorTypes = it.getString("motorTypes", motorTypes); title = it.getString("title", title); pageType = it.getInt("pageType", pageType) }
    }

    override fun initData() {

    }

    override fun setContentViewId(): Int {
        return R.layout.app_fg_carport_hot_motors
    }

    /**
     * initPresenter runs first because bindDataSet at the end needs the presenter; any exception
     * in the block is printed and the remaining setup steps are skipped.
     */
    override fun initView() {
        initPresenter()
        try {
            Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet as PandoraBoxAdapter<*>, adapter)

            dataSet.registerDVRelation(BrandRankViewItemVO2.Impl::class.java, BrandRankViewItemVHCreator(object : BrandRankViewItemItemInteract {
                override fun navigate2Detail(brandId: String?) {
                    MotorLogManager.track("A_40154001483",
                            Pair.create("brandid", brandId ?: ""),
                            Pair.create("tag", title))
                    // A null brandId still sends the tracking event but opens no screen.
                    brandId?.let { BrandDetailActivity.startActivity(context,it.toInt(),"") }
                }
            }))
            dataSet.registerDVRelation(BrandRankBottomSectionVO2.Impl::class.java, BrandRankBottomSectionVHCreator())
            dataSet.registerDVRelation(CarPortRankViewedItemVO2.Impl::class.java, CarPortRankViewedItemVHCreator(object : CarPortRankViewedItemItemInteract {
                override fun navigate2DetailActivity(carId: String) {
                    // Only the week and day pages send a tracking event; any other pageType
                    // navigates without one.
                    when(pageType){
                        HomeMotorBarnFragment.PAGE_WEEK-> MotorLogManager.track("A_40154000648",
                                Pair.create("carid", carId),
                                Pair.create("tag", title))
                        HomeMotorBarnFragment.PAGE_DAY-> MotorLogManager.track("A_40154001481",
                                Pair.create("carid", carId),
                                Pair.create("tag", title))
                    }
                    MotorDetailActivity2.Starter.start(this@MotorRankListFragment.context, carId)
                }

            }))

            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager=LinearLayoutManager(this@MotorRankListFragment.context)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
            requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(Divider.generalRvDividerM14(context,1,object :Divider.IgnoreDelegate{
                // Only positions inside the data set get a divider; a position equal to count or
                // higher is skipped.
                override fun isIgnore(position: Int): Boolean=position>=dataSet.count
            }))
            requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RankIndexDecoration(RankIndexDecoration.getDefaultTypeFace(context),object:RankIndexIgnore{
                // With PopularListPresenter the number comes from the presenter's index for that
                // item; otherwise it is position plus one, so position 0 shows 1.
                override fun rankIndex(pos: Int): Int {
                    presenter?.let {
                        if(it is PopularListPresenter){
                            return it.getDataIndex(dataSet.getItem(pos) as DataSet.Data<*, *>)
                        }
                        return pos+1
                    }
                    return pos+1
                }
                // Items past the end, and items that are neither car nor brand rank entries, such
                // as the brand bottom section, get no rank number.
                override fun ignore(pos: Int): Boolean=pos>dataSet.count-1||(dataSet.getDataByIndex(pos) !is CarPortRankViewedItemVO2&&dataSet.getDataByIndex(pos) !is BrandRankViewItemVO2)
            }))
            requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RankAdMotorDecoration(object:RankAdMotorIgnore{
                // The ad decoration is drawn only on AdCarPortItemVO2 items.
                override fun ignore(pos: Int): Boolean=pos>dataSet.count-1||dataSet.getDataByIndex(pos) !is AdCarPortItemVO2
            }))

            presenter?.bindDataSet(requireView().findViewById<RecyclerView>(R.id.recyclerView),dataSet)
        }catch (e:Exception){

            e.printStackTrace()
        }

    }

    override fun initListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown.
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Appends popular items as type 0 with browse counts, between startTransaction and
     * endTransaction; a null list opens and closes an empty transaction. The name joins brand and
     * model with a space, so "A" and "B" become "A B".
     */
    override fun setPopularList(list: List<PopularRankingEntity>?) {
        dataSet.startTransaction()
        list?.forEach {
            dataSet.add(CarPortRankViewedItemVO2.Impl.Builder().apply {
                setBrandAppendCarName(it.brandName + " " + it.goodName)
                setMinPrice(it.intMinPrice())
                setMaxPrice(it.intMaxPrice())
                setDiscount(it.intDiscount())
                setGoodPic(it.goodPic)
                setGoodId(it.goodId)
                setBrowseCount(it.browseCount)
                setType(0)
            }.build())
        }
        dataSet.endTransaction()

    }

    /**
     * Replaces the data set's whole content with the given list, unlike the other setters, which
     * add.
     */
    override fun setDataList(list: List<DataSet.Data<*, *>>) {
        dataSet.data=list
    }
    /**
     * A bottom section item is always added last, even when the list is null or empty.
     */
    override fun setBrandList(list: List<BrandRankingEntity>?) {
        dataSet.startTransaction()
        list?.forEach {
            dataSet.add(BrandRankViewItemVO2.Impl(it.brandId.toString(),it.brandName,it.browseCount.toString(),
                    it.grade.toString(),it.gradeCount,it.brandLogo))
        }
        dataSet.add(BrandRankBottomSectionVO2.Impl())
        dataSet.endTransaction()
    }

    /**
     * Score items use type 1 and carry grade and grade count instead of browse count.
     */
    override fun setScoreList(list: List<ScoreRankingEntity>?) {
        dataSet.startTransaction()
        list?.forEach {
            dataSet.add(CarPortRankViewedItemVO2.Impl.Builder().apply {
                setBrandAppendCarName(it.brandName + " " + it.goodName)
                setMinPrice(it.intMinPrice())
                setMaxPrice(it.intMaxPrice())
                setDiscount(it.intDiscount())
                setGoodPic(it.goodPic)
                setGoodId(it.goodId)
                setGradeCount(it.gradeCount)
                setGrade(it.grade)
                setType(1)
            }.build())
        }
        dataSet.endTransaction()
    }

    override fun initPresenter() {
        // Only the week page's presenter receives motorTypes when it is created.
        when(pageType){
            HomeMotorBarnFragment.PAGE_WEEK->presenter= PopularListPresenter(motorTypes,this)
            HomeMotorBarnFragment.PAGE_DAY->presenter= ScoreListPresenter(this)
            HomeMotorBarnFragment.PAGE_ORIGIN->presenter= BrandListPresenter(this)
        }
    }

    /**
     * Data is fetched on first user visibility, not in initView, so pages that are never shown
     * make no request.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        showLoadingView()
        // motorTypes is passed again here, although PopularListPresenter already received it when
        // created.
        presenter?.getNewMotorList(motorTypes)
    }


}

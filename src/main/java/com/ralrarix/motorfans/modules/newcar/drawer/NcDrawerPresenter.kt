/*
 * Runs an end-side filter drawer for new-car conditions, with a 12-span grid of sections (price,
 * brand, vehicle type, displacement) beside a list of section titles. bindViews stores the views,
 * wires the buttons, builds both lists, locks the drawer closed and creates the brand controller,
 * whose callback fills the brand section. openDraw shows the caller's conditions, queries brands,
 * opens the drawer and scrolls to the top. Taps in the grid add or remove conditions in
 * dataSet.conditionDataSet, and confirm passes that set to onConfirmClick. Grid scrolling moves
 * the title highlight, and title clicks move the grid.
 */
package com.ralrarix.motorfans.modules.newcar.drawer

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import com.ralrarix.motorfans.modules.carbarn.sale.SaleRequestType
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.SaleDrawerTitleTipsItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.SaleDrawerTitleTipsVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.SaleDrawerTitleTipsVO2
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.SaleDrawerTitleVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.SaleDrawerTitleVO2
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.SingleItemItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.SingleItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.SingleItemVO2
import com.ralrarix.motorfans.modules.newcar.sub.NcConditionsDataSet
import com.ralrarix.motorfans.modules.newcar.sub.cache.NcFilterBrandController
import com.ralrarix.motorfans.modules.usedmotor.index.view.FilterGridLayoutManager
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorBrandsRecommendItemItemInteract
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorBrandsRecommendItemVHCreator
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorBrandsRecommendItemVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexFilterPriceItemInteract
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexFilterPriceVHCreator
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexFilterPriceVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Open so that a subclass can add rows through registerExtraRows and reach the protected views.
 */
open class NcDrawerPresenter : LifecycleObserver {

    protected var recyclerView: RecyclerView? = null
    private var titleRecyclerView: RecyclerView? = null
    protected var cancelButton: Button? = null
    private var confirmButton: Button? = null
    protected var drawerLayout: DrawerLayout? = null

    /**
     * Null until bindViews, so queryBrands and onDestroy do nothing before then.
     */
    private var filterBrandController: NcFilterBrandController? = null

    /**
     * Holds both the grid rows and the selected conditions, which the item callbacks below change.
     */
    protected val dataSet: NcDrawerDataSet = NcDrawerDataSet()

    /**
     * Receives dataSet.conditionDataSet when confirm is tapped.
     */
    var onConfirmClick: ((NcConditionsDataSet) -> Unit)? = null

    /**
     * Fields are assigned first because bindListeners and setupRecyclerViews read them through
     * safe calls; a field still unset at that point would silently get no listener or adapter.
     */
    open fun bindViews(rootView: View,
                  drawLayout: DrawerLayout,
                  recyclerTitleView: RecyclerView?,
                  recyclerView: RecyclerView,
                  cancelButton: Button,
                  confirmButton: Button) {
        this.recyclerView = recyclerView
        this.titleRecyclerView = recyclerTitleView
        this.cancelButton = cancelButton
        this.confirmButton = confirmButton
        drawerLayout = drawLayout

        // Registers only when the view's context is itself an AppCompatActivity; any other context
        // is skipped.
        registerLifecycle(rootView.context)

        bindListeners()
        setupRecyclerViews()

        //禁止滑出
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Each brand result replaces the brand section's data.
        filterBrandController=NcFilterBrandController()
        filterBrandController?.setOnBrandListCallBack {
            //设置品牌数据源
            dataSet.setBrandInfo(it)
        }
    }

    /**
     * Releases the brand controller; a no-op if bindViews never ran.
     */
    fun onDestroy(){
        filterBrandController?.onDestroy()
    }

    /**
     * Must follow bindViews, since until then the drawer, list and controller are null and every
     * step here is skipped.
     */
    fun openDraw(cityName: String,
                 provinceName: String,
                 conditionDataSet: NcConditionsDataSet, @SaleRequestType type: String) {
        dataSet.notifyConditionsDisplay(conditionDataSet)

        //数据源查询
        queryBrands(cityName, provinceName, type)

        drawerLayout?.openDrawer(Gravity.END)

        // Every opening starts at the first section, whatever the last scroll position was.
        recyclerView?.scrollToPosition(0)
    }

    private fun queryBrands(cityName: String,
                            provinceName: String,
                            @SaleRequestType cityRequestType: String) {


        filterBrandController?.queryBrandList(cityName,provinceName,cityRequestType)
    }

    private fun registerLifecycle(context: Context) {
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
    }

    private fun bindListeners() {
        // Cancel clears the selections but leaves the drawer open.
        cancelButton?.setOnClickListener {
            dataSet.reset()
        }

        // onDrawerClosed fires only after the close finishes, so the callback gets the selections
        // before the listener below resets them.
        confirmButton?.setOnClickListener {
            drawerLayout?.closeDrawer(Gravity.END)
            onConfirmClick?.invoke(dataSet.conditionDataSet)
        }

        // Any close, confirmed or not, resets the drawer's state, so openDraw must pass the
        // conditions in again.
        drawerLayout?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                dataSet.reset()
            }
        })
    }

    /**
     * Backs the title list, one item per MENU_LIST entry.
     */
    private var realRvDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())
    /**
     * False just after a title click, so that the scroll it causes doesn't overwrite the
     * highlight; onScrolled sets it back to true.
     */
    private var syncTitleOnScroll = true

    /**
     * 12 spans, split by the span lookup in setupRecyclerViews.
     */
    val gridLayoutManager = FilterGridLayoutManager(recyclerView?.context, 12)
    val saleDrawerTitleTipsVHCreator = SaleDrawerTitleTipsVHCreator(object : SaleDrawerTitleTipsItemInteract {
        override fun onItemClick(itemIndex: Int) {
            // 点击跳转 需要取消同步滚动标题
            syncTitleOnScroll = false
            // The section at the clicked title's index gives its first grid row, e.g. index 1
            // gives the first brand row; a missing section falls back to row 0.
            val startIndex = dataSet.dataSet.getChild(itemIndex)?.startIndex ?: 0
            gridLayoutManager.scrollToPositionWithOffset(startIndex, 0)
            realRvDataSet.notifyChanged()
        }
    }, BuryPointContextWrapper.createDefault())

    /** Registers the rows a subclass adds to the sections (they take a full grid row). */
    protected open fun registerExtraRows() {
    }

    /**
     * Subclass relations are registered before the built-in ones; the spans, adapters, scroll sync
     * and title items are set up here once.
     */
    private fun setupRecyclerViews() {

        registerExtraRows()
        dataSet.registerDVRelation(SaleDrawerTitleVO2.Impl::class.java, SaleDrawerTitleVHCreator())
        //价格
        dataSet.registerDVRelation(UsedMotorIndexFilterPriceVO2.Impl::class.java,
                UsedMotorIndexFilterPriceVHCreator(
                        object : UsedMotorIndexFilterPriceItemInteract {
                            // The grid stops scrolling while the price control is pressed, so a
                            // drag adjusts the price, and onUp turns scrolling back on.
                            override fun onDown() {
                                gridLayoutManager.setEnableScroll(false)
                            }

                            override fun onSelect(select: Boolean, selectRange: RangeCondition) {
                                // A range with both bounds null counts as no selection and removes
                                // the condition by group index 2 instead of adding it.
                                if (select && (selectRange.min != null || selectRange.max != null)) {
                                    dataSet.conditionDataSet.addCondition(selectRange)
                                }else{
                                    dataSet.conditionDataSet.removeConditionByGroupIndex(2)
                                }
                            }

                            override fun onUp() {
                                gridLayoutManager.setEnableScroll(true)
                            }

                        },
                        BuryPointContextWrapper.createDefault(),
                        400000
                ))

        //品牌
        dataSet.registerDVRelation(SingleItemVO2.BrandImpl::class.java, SingleItemVHCreator(
                object : SingleItemItemInteract {
                    override fun itemClick(isSelected: Boolean, vo: SingleItemVO2, pos: Int) {
                        // Only a selection is handled; a tap that deselects a brand changes no
                        // condition. A null typeId becomes id 0.
                        if (isSelected) {
                            dataSet.conditionDataSet.addCondition(IdCondition.brand(vo.typeId?.toInt() ?: 0, vo.name))
                            dataSet.notifyBrandItemSelect(vo)
                        }
                    }

                }))
        //车辆类型
        dataSet.registerDVRelation(SingleItemVO2.TypeImpl::class.java, SingleItemVHCreator(
                object : SingleItemItemInteract {
                    override fun itemClick(isSelected: Boolean, vo: SingleItemVO2, pos: Int) {
                        // The row is redrawn first; select adds and deselect removes an
                        // IdCondition built from the same id and name.
                        dataSet.notifyItemChanged(pos)
                        if (isSelected) {
                            dataSet.conditionDataSet.addCondition(IdCondition.goodType(vo.typeId?.toInt() ?: 0, vo.name))
                        } else {
                            dataSet.conditionDataSet.removeCondition(IdCondition.goodType(vo.typeId?.toInt() ?: 0, vo.name))
                        }
                    }

                }
        ))
        //排量
        dataSet.registerDVRelation(UsedMotorBrandsRecommendItemVO2.Impl::class.java,
                UsedMotorBrandsRecommendItemVHCreator(object : UsedMotorBrandsRecommendItemItemInteract {
                    override fun onSelectItem(item: UsedMotorBrandsRecommendItemVO2) {
                        // The displacement section is updated first, then the condition follows
                        // item.hasSelect(): added when selected, removed (built from the same
                        // bounds) otherwise.
                        dataSet.notifyGoodVolumeSelect(item)

                        if (item.hasSelect()) {
                            dataSet.conditionDataSet.addCondition(RangeCondition.volume(
                                    "volume", item.minCC(), item.maxCC()))
                        }else{
                            dataSet.conditionDataSet.removeCondition(RangeCondition.volume(
                                    "volume", item.minCC(), item.maxCC()))
                        }
                    }

                }, BuryPointContextWrapper.createDefault()))

        //品牌为空
        dataSet.registerDVRelation(SingleItemVO2.EmptyImpl::class.java, SingleItemVHCreator(null))

        // Out of 12 spans, titles and the price row take a full row (12), items take 4 (three per
        // row) and anything else (a subclass's rows) a full row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if ((dataSet.getDataByIndex(position) is SaleDrawerTitleVO2)
                        || dataSet.getDataByIndex(position) is UsedMotorIndexFilterPriceVO2) {
                    12
                } else if (dataSet.getDataByIndex(position) is SingleItemVO2) {
                    4
                } else if (dataSet.getDataByIndex(position) is UsedMotorBrandsRecommendItemVO2) {
                    4
                } else {
                    12
                }
            }
        }

        recyclerView?.layoutManager = gridLayoutManager

        // The adapter listens to dataSet.dataSet, so changes made through dataSet reach the grid.
        val rvAdapter = RvAdapter2(dataSet)
        Pandora.bind2RecyclerViewAdapter(dataSet.dataSet, rvAdapter)
        recyclerView?.adapter = rvAdapter
        // Without an animator, notifyChanged redraws rows without change animations.
        recyclerView?.itemAnimator = null

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Gives -1 when no row is visible.
                val firstVisibleItemIndex = gridLayoutManager.findFirstVisibleItemPosition()
                val wrapperDataSet = dataSet.dataSet

                // The index of the section (sub data set) that holds the first visible row, e.g. 2
                // for a row of "车辆类型".
                val section = wrapperDataSet.retrieveAdapterByDataIndex2(firstVisibleItemIndex)?.first
                // If the row's section is not found, indexOfFirst gives -1, which coerceAtLeast
                // turns into 0, the price title.
                val selectIndex = (0 until wrapperDataSet.childCount)
                        .indexOfFirst { wrapperDataSet.getChild(it) === section }.coerceAtLeast(0)

                // Only the first scroll event after a title click is skipped; it resets the flag,
                // and the next events sync again.
                if (syncTitleOnScroll) {
                    if (saleDrawerTitleTipsVHCreator.selectIndex != selectIndex) {
                        saleDrawerTitleTipsVHCreator.selectIndex = selectIndex
                        realRvDataSet.notifyChanged()
                    }
                } else {
                    syncTitleOnScroll = true
                }

                // Runs on every scroll event, even the skipped one, so the selected title stays in
                // view.
                titleRecyclerView?.scrollToPosition(selectIndex)
            }
        })


        //标题
        @Suppress("UNCHECKED_CAST")
        realRvDataSet.registerDVRelation(SaleDrawerTitleTipsVO2.Impl::class.java, saleDrawerTitleTipsVHCreator)
        // Titles are laid out in a vertical list.
        titleRecyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            val titleAdapter = RvAdapter2(realRvDataSet)
            Pandora.bind2RecyclerViewAdapter(realRvDataSet.realDataSet, titleAdapter)
            adapter = titleAdapter
            this.itemAnimator = null
        }
        // The transaction batches the clear and the four adds into one update, and notifyChanged
        // then redraws the titles.
        realRvDataSet.startTransaction()
        realRvDataSet.clearAllData()
        MENU_LIST.forEach { realRvDataSet.add(SaleDrawerTitleTipsVO2.Impl(it)) }
        realRvDataSet.endTransaction()
        realRvDataSet.notifyChanged()
    }

    companion object {
        /**
         * The order must match the order of the grid's sections, because the scroll listener uses
         * the section index as an index here.
         */
        val MENU_LIST = arrayListOf(
                "价格", "品牌", "车辆类型", "排量"
        )
    }

}

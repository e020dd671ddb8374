/*
 * Builds the scrollable list for a new-car listing from six stacked sub-lists held by one wrapper
 * data set. Filter and condition rows sit at the top, then a single state row, the car results, a
 * recommendation title and the recommended cars. Callers page in results with appendCarList, add
 * recommendations with appendRecommendTitle and appendRecommendList, or switch to a state view
 * with state(), which empties the result sections.
 */
package com.ralrarix.motorfans.modules.newcar.sub

import android.view.ViewGroup
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMoreRecSectionVO2
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import lazyinit.LazyFactory
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class NcSubDataSet : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {

    /**
     * Each sub-list is created on first access; init reads all six getters, so every one exists
     * once construction ends.
     */
    private val stateDataSetLazy = LazyFactory.lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val filterDataSetLazy = LazyFactory.lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val conditionsDataSetLazy = LazyFactory.lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val carListDataSetLazy = LazyFactory.lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val recommendTitleDataSetLazy = LazyFactory.lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val recommendDataSetLazy = LazyFactory.lazy { Pandora.real<DataSet.Data<*, *>>() }

    private val carListDataSet: RealDataSet<DataSet.Data<*, *>>
        get() {
            return carListDataSetLazy.value
        }

    private val recommendDataSet: RealDataSet<DataSet.Data<*, *>>
        get() {
            return recommendDataSetLazy.value
        }

    /**
     * 推荐标题
     */
    private val recommendTitleDataSet: RealDataSet<DataSet.Data<*, *>>
        get() {
            return recommendTitleDataSetLazy.value
        }

    private val stateDataSet: RealDataSet<DataSet.Data<*, *>>
        get() {
            return stateDataSetLazy.value
        }

    val conditionsDataSet: RealDataSet<DataSet.Data<*, *>>
        get() {
            return conditionsDataSetLazy.value
        }

    val filterDataSet: RealDataSet<DataSet.Data<*, *>>
        get() {
            return filterDataSetLazy.value
        }

    var filterIdList = ArrayList<String>()

    /**
     * The order of addSub calls sets the on-screen order, so a state row always appears above car
     * and recommendation rows and below filter and condition rows.
     */
    init {
        addSub(filterDataSet)
        addSub(conditionsDataSet)

        // # 以下4个占位dataSet
        addSub(stateDataSet)
        addSub(carListDataSet)
        addSub(recommendTitleDataSet)
        addSub(recommendDataSet)
    }

    /**
     * One state view object is shared by every state() call; only its state field changes, while
     * the empty layout and message stay fixed.
     */
    private val stateImplLazy = LazyFactory.lazy {
        StateViewVO2.Impl(
                4,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.emptyLayout=R.layout.sale_empty_view
            it.msg="当前地区暂无在售车辆";
        }
    }

    val stateImpl: StateViewVO2.Impl
        get() {
            return stateImplLazy.value
        }

    /**
     * Page 1 replaces the car list and drops the recommendation title and rows; later pages
     * append. For example, page 1 with 3 cars gives 3 car rows, then page 2 with 2 cars gives 5.
     */
    fun appendCarList(list: List<SaleCarEntity>, page: Int) {
        startTransaction()
        if (page == 1) {
            carListDataSet.clearAllData()
            recommendTitleDataSet.clearAllData()
            recommendDataSet.clearAllData()
        }
        
        // Runs on every page, even an empty one, so any state row disappears as soon as results
        // arrive.
        stateDataSet.clearAllData()
        
        list.forEach {
            carListDataSet.add(MotorHotSameNewCarVO2.Impl(it))
            // Each shown car's itemId is recorded; page 1 does not empty this list.
            filterIdList.add(it.itemId)
        }                     
        endTransaction()
    }

    /**
     * 追加推荐车型
     */
    fun appendRecommendList(list: List<SaleCarEntity>) {
        // Appends without clearing, so repeated calls stack their rows.
        recommendDataSet.startTransaction()
        list.forEach {
            recommendDataSet.add(MotorHotSameNewCarVO2.Impl(it))
        }
        recommendDataSet.endTransaction()
    }

    /**
     * 添加推荐标题
     */
    fun appendRecommendTitle() {
        recommendTitleDataSet.startTransaction()
        // Clearing first keeps at most one title row however often this is called.
        recommendTitleDataSet.clearAllData()
        recommendTitleDataSet.add(SaleMoreRecSectionVO2.Impl())
        recommendTitleDataSet.endTransaction()
    }

    /**
     * 是否搜索不到车型
     */
    fun emptyFilterAndRecommendList(): Boolean {
        // Only car and recommendation rows count; title, state, filter and condition rows are
        // ignored.
        return carListDataSet.getDataCount() == 0 && recommendDataSet.getDataCount() == 0
    }

    /**
     * 状态
     */
    fun state(state: Int) {
        stateImpl.state = state
        // The state row replaces any earlier one, and the result sections are cleared while filter
        // and condition rows stay.
        stateDataSet.setData(arrayListOf(stateImpl))
        carListDataSet.clearAllData()
        recommendTitleDataSet.clearAllData()
        recommendDataSet.clearAllData()
        notifyChanged()
    }
}

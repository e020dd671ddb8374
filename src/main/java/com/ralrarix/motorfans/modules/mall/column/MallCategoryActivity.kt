/*
 * Lists every first-level category of the shop, each row drawing the grid of its second-level
 * categories, and scrolls to the row named by the "index" extra. The single queryCategoryList call
 * in initData fills the Pandora data set. The registered MallColumn1DetailVHCreator draws each row
 * and passes taps on its inner cells to column2ItemInteract, which opens MallSearchActivity with
 * the tapped category's name and id. The page can also be reached by its router path.
 */
package com.ralrarix.motorfans.modules.mall.column

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.api.mall.bean.FirstCategoryBean
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.mall.column.widget.MallColumn1DetailItemInteract
import com.ralrarix.motorfans.modules.mall.column.widget.MallColumn1DetailVHCreator
import com.ralrarix.motorfans.modules.mall.column.widget.MallColumn1DetailVO2
import com.ralrarix.motorfans.modules.mall.column.widget.MallColumn2ItemInteract
import com.ralrarix.motorfans.modules.mall.column.widget.MallColumn2VO2
import com.ralrarix.motorfans.modules.mall.search.MallSearchActivity
import com.sankuai.waimai.router.annotation.RouterUri
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The shop's categories: each first-level category with the grid of its second-level ones, from
 * the one at extra "index" on; a second-level category searches the shop's goods by its name.
 */
@RouterUri(path = ["/mall/category"])
class MallCategoryActivity : CommonActivity() {

    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())
    private val disposables = CompositeDisposable()
    /**
     * Null until initView finds the list; the ?. in the success callback skips the scroll while it
     * is null.
     */
    private var list: RecyclerView? = null

    override fun setContentViewId(): Int = R.layout.activity_mall_category

    override fun initPresenter() {
    }

    override fun initView() {
        dataSet.registerDVRelation(MallColumn1DetailVO2.Impl::class.java, MallColumn1DetailVHCreator(object : MallColumn1DetailItemInteract {
            // This interaction is passed down through the row's creator, so every grid cell in
            // every row reports its taps to this activity.
            override val column2ItemInteract: MallColumn2ItemInteract = object : MallColumn2ItemInteract {
                override fun onItemClick(vo: MallColumn2VO2) {
                    MallSearchActivity.actionStart(this@MallCategoryActivity, vo.bean.name, vo.bean.id)
                }
            }
        }, BuryPointContextWrapper.createDefault()))
        list = findViewById<RecyclerView>(R.id.rv_mall_category).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = RvAdapter2(dataSet)
        }
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Defaults to 0, the first row, when the extra is missing.
        val index = intent.getIntExtra("index", 0)
        disposables.add(MallApi.Factory.getApi().queryCategoryList().compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<FirstCategoryBean>>() {
                    override fun onSuccess(data: List<FirstCategoryBean>?) {
                        // setData replaces all rows; a null list shows none.
                        dataSet.setData(data.orEmpty().map { MallColumn1DetailVO2.Impl(it) })
                        // An index out of range is ignored; e.g. with 5 categories, index 7 leaves
                        // the list at the top, while index 3 scrolls to the fourth row.
                        if (index in data.orEmpty().indices) list?.scrollToPosition(index)
                    }
                }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}

/*
 * Shows one brand: its header from queryBrandDetail and its first page of goods from
 * queryBrandGoods. Both requests start together in initData and do not depend on each other. Each
 * good is wrapped as a MallMainItemVO2.Impl row in a Pandora data set, and the view-holder creator
 * registered for that type draws the rows in a two-column grid behind RvAdapter2. A tap on a good
 * goes through MallDetailStarter, which picks the detail page from the good's source type. Only
 * page 1, with up to PAGE_SIZE goods, is loaded.
 */
package com.ralrarix.motorfans.modules.mall.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.entity.mall.MallBrandEntity
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.mall.detail.MallDetailStarter
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemItemInteract
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVO2
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RxSchedulers
import ext.loadImg
import io.reactivex.disposables.CompositeDisposable
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/** A brand of the shop: its logo and name over its goods (two to a row); a good opens its detail. */
class MallBrandActivity : CommonActivity() {

    companion object {
        const val KEY_BRAND_ID = "brandId"
        private const val PAGE_SIZE = 20

        /** [tag]: the name of the shop tab the brand was tapped on. Nothing opens without a brand id. */
        fun actionStart(context: Context, brandId: String?, tag: String) {
            // A null, empty or whitespace-only id returns before any intent is built.
            if (brandId.isNullOrBlank()) return
            context.startActivity(Intent(context, MallBrandActivity::class.java).putExtra(KEY_BRAND_ID, brandId))
        }
    }

    /**
     * Holds the rows the adapter shows; initView registers the holder creator for
     * MallMainItemVO2.Impl, the only row type added here.
     */
    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())
    private val disposables = CompositeDisposable()
    /**
     * Read once, on first use; a missing extra becomes an empty string, which is still sent to
     * both queries.
     */
    private val brandId: String by lazy { intent.getStringExtra(KEY_BRAND_ID) ?: "" }

    override fun setContentViewId(): Int = R.layout.activity_mall_brand

    override fun initPresenter() {
    }

    override fun initView() {
        dataSet.registerDVRelation(MallMainItemVO2.Impl::class.java, MallMainItemVHCreator(object : MallMainItemItemInteract {
            override fun onItemClick(itemVO2: MallMainItemVO2) {
                MallDetailStarter(itemVO2.item.sourceType, itemVO2.item.id).start(this@MallBrandActivity)
            }
        }))
        val list = findViewById<RecyclerView>(R.id.rv_mall_brand_goods)
        // Two cells per row, so even indices fill the left column and odd indices the right one.
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = RvAdapter2(dataSet)
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val api = MallApi.Factory.getApi()
        disposables.add(api.queryBrandDetail(brandId).compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<MallBrandEntity>() {
                    override fun onSuccess(data: MallBrandEntity?) {
                        // A null body leaves the header as the layout drew it.
                        data ?: return
                        findViewById<TextView>(R.id.tv_mall_brand_name).text = data.brandName
                        findViewById<ImageView>(R.id.iv_mall_brand_logo).loadImg(data.logo)
                    }
                }))
        disposables.add(api.queryBrandGoods(brandId, 1, PAGE_SIZE).compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<MallItemEntity>>() {
                    override fun onSuccess(data: List<MallItemEntity>?) {
                        // The rows are added inside one transaction of the data set;
                        // endTransaction follows every start, including when the list is empty.
                        dataSet.startTransaction()
                        data.orEmpty().forEachIndexed { index, item ->
                            dataSet.add(if (index % 2 == 0) MallMainItemVO2.Impl(item, 14, 6) else MallMainItemVO2.Impl(item, 6, 14))
                        }
                        dataSet.endTransaction()
                    }
                }))
    }

    override fun onDestroy() {
        // Unlike clear, dispose also rejects any later add, which is fine here because the page is
        // ending.
        disposables.dispose()
        super.onDestroy()
    }
}

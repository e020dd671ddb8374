/*
 * Shows one store's header and the first page of its goods. newInstance puts the store id and
 * channel into the intent, and the lazy shopId and channel read them back, falling back to empty
 * text. initView registers the good card on dataSet and attaches it to a two-column grid. initData
 * then fires two independent requests, one for the header and one for the goods; either may finish
 * first, and each writes only its own views. Both subscriptions are held in disposables, which
 * onDestroy disposes before the base class tears down.
 */
package com.ralrarix.motorfans.modules.mall.main.home.shop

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
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.entity.mall.MallShopEntity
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

/** A store of the shop: its name and logo over its goods (two to a row); a good opens its detail. */
class ShopDetailsActivity : CommonActivity() {

    companion object {
        const val KEY_SHOP_ID = "shopId"
        const val KEY_CHANNEL = "channel"
        /**
         * Only page 1 of this size is ever requested here; no further pages load on this screen.
         */
        private const val PAGE_SIZE = 20

        /** [channel]: the store's platform ("2" JD). Nothing opens without a store id. */
        fun newInstance(context: Context?, shopId: String, channel: String) {
            // A null context or a blank id returns silently, but an empty channel still opens the
            // page.
            if (context == null || shopId.isBlank()) return
            context.startActivity(Intent(context, ShopDetailsActivity::class.java)
                    .putExtra(KEY_SHOP_ID, shopId).putExtra(KEY_CHANNEL, channel))
        }
    }

    /**
     * Filled only by the goods request; the card relation is registered on it in initView.
     */
    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())
    private val disposables = CompositeDisposable()
    /**
     * Lazy, so the intent is read on first use rather than during construction, when an activity
     * has no intent attached yet.
     */
    private val shopId: String by lazy { intent.getStringExtra(KEY_SHOP_ID) ?: "" }
    private val channel: String by lazy { intent.getStringExtra(KEY_CHANNEL) ?: "" }

    override fun setContentViewId(): Int = R.layout.activity_mall_shop_details

    override fun initPresenter() {
    }

    override fun initView() {
        // A tap on a card opens that good's detail, chosen by its sourceType and id.
        dataSet.registerDVRelation(MallMainItemVO2.Impl::class.java, MallMainItemVHCreator(object : MallMainItemItemInteract {
            override fun onItemClick(itemVO2: MallMainItemVO2) {
                MallDetailStarter(itemVO2.item.sourceType, itemVO2.item.id).start(this@ShopDetailsActivity)
            }
        }))
        val list = findViewById<RecyclerView>(R.id.rv_mall_shop_goods)
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = RvAdapter2(dataSet)
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val api = MallApi.Factory.getApi()
        // Added to disposables so that leaving the page stops this callback from writing to views
        // being destroyed.
        disposables.add(api.queryShopDetail(shopId, channel).compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<MallShopEntity>() {
                    override fun onSuccess(data: MallShopEntity?) {
                        // A null body leaves the header as the layout draws it.
                        data ?: return
                        findViewById<TextView>(R.id.tv_mall_shop_name).text = data.shopName
                        findViewById<TextView>(R.id.tv_mall_shop_desc).text = data.shopDesc
                        findViewById<ImageView>(R.id.iv_mall_shop_logo).loadImg(data.shopLogo)
                    }
                }))
        disposables.add(api.queryShopGoods(shopId, channel, 1, PAGE_SIZE).compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<MallItemEntity>>() {
                    override fun onSuccess(data: List<MallItemEntity>?) {
                        // Nothing is cleared first, so each success appends; this request runs
                        // once per page open.
                        dataSet.startTransaction()
                        // Null data adds nothing. Even indexes (the left column of the two-column
                        // grid) get (14, 6) and odd ones get (6, 14). Items 0 and 1 share the
                        // first row as a mirrored pair, and item 2 starts the next row.
                        data.orEmpty().forEachIndexed { index, item ->
                            dataSet.add(if (index % 2 == 0) MallMainItemVO2.Impl(item, 14, 6) else MallMainItemVO2.Impl(item, 6, 14))
                        }
                        dataSet.endTransaction()
                    }
                }))
    }

    override fun onDestroy() {
        // Disposing before super keeps pending callbacks from touching the views being torn down.
        disposables.dispose()
        super.onDestroy()
    }
}

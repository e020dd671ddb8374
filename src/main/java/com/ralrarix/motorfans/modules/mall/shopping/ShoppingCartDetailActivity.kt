/*
 * Lists the signed-in user's cart goods in a plain RecyclerView built in code. onCreate sets up
 * the list over the goods field, then requests the cart for the current uid. On success, the
 * callback replaces goods and redraws the whole list. The single request is kept in request and
 * disposed in onDestroy.
 */
package com.ralrarix.motorfans.modules.mall.shopping

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.Disposable

/** The signed-in user's shopping cart: each good's name and price. */
class ShoppingCartDetailActivity : AppCompatActivity() {

    private val goods = ArrayList<MallItemEntity>()
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "购物车"
        val rv = RecyclerView(this)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                            .inflate(android.R.layout.simple_list_item_2, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // A missing name shows empty, and a missing price leaves just the ¥ sign.
                holder.itemView.findViewById<TextView>(android.R.id.text1).text = goods[position].goodsName ?: ""
                holder.itemView.findViewById<TextView>(android.R.id.text2).text = "¥${goods[position].sellPrice ?: ""}"
            }

            override fun getItemCount(): Int = goods.size
        }
        setContentView(rv)
        request = MallApi.Factory.getApi().queryCartGoods(IUserInfoHolder.userInfo.uid.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<MallItemEntity>>() {
                    override fun onSuccess(data: List<MallItemEntity>?) {
                        // Clearing before adding replaces the cart instead of appending; null data
                        // leaves it empty.
                        goods.clear()
                        data?.let { goods.addAll(it) }
                        // The whole list may differ, so every row is rebound.
                        rv.adapter?.notifyDataSetChanged()
                    }
                })
    }

    override fun onDestroy() {
        // Disposing keeps the callback from running into a finished activity.
        request?.dispose()
        super.onDestroy()
    }

    companion object {
        fun newInstance(context: Context) {
            val intent = Intent(context, ShoppingCartDetailActivity::class.java)
            // Android requires NEW_TASK to start an activity from a non-Activity context and
            // throws without it.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

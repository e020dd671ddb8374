/*
 * Pages through one order state's list for the signed-in user. newInstance stores the state only
 * when it is non-null, and orderStatus reads it back as null when the key is absent, which asks
 * for every state. onViewCreated wires the list and fires the first page. After that, the scroll
 * listener calls loadNextPage whenever the last row shows, and loading and hasMore let only one
 * request run at a time, ending once a short page comes back. orders is shared by the adapter and
 * the callbacks; it and the paging counters outlive the view, so a recreated view continues from
 * nextPage.
 */
package com.ralrarix.motorfans.modules.mall.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.entity.mall.MallOrderEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One tab of the shop's order list: the signed-in user's orders of one state (null: all of them),
 * a page at a time; the next page loads when the list reaches its end.
 */
class OrderListFragment : Fragment() {

    companion object {
        private const val KEY_ORDER_STATUS = "orderStatus"
        private const val PAGE_SIZE = 20

        fun newInstance(orderStatus: Int?): OrderListFragment {
            return OrderListFragment().apply {
                arguments = Bundle().apply {
                    // Skipping the key for null is what lets orderStatus tell "all states" apart
                    // from state 0, since getInt on a missing key returns 0.
                    orderStatus?.let { putInt(KEY_ORDER_STATUS, it) }
                }
            }
        }
    }

    private val orders = ArrayList<MallOrderEntity>()
    private val disposables = CompositeDisposable()
    /**
     * The page the next request asks for. It advances only on success, so a failed page is asked
     * for again on the next scroll.
     */
    private var nextPage = 1
    private var loading = false
    /**
     * Turns false once a page comes back shorter than PAGE_SIZE; no request is sent after that.
     */
    private var hasMore = true
    private var emptyView: TextView? = null
    private val adapter = OrderAdapter()

    /** The state whose orders this tab shows, or null for all. */
    val orderStatus: Int?
        get() = arguments?.takeIf { it.containsKey(KEY_ORDER_STATUS) }?.getInt(KEY_ORDER_STATUS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mall_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.tv_mall_orders_empty)
        val list = view.findViewById<RecyclerView>(R.id.rv_mall_orders)
        val layoutManager = LinearLayoutManager(view.context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With no orders, size - 1 is -1, and an empty list's last visible position
                // (NO_POSITION, -1) also passes. loadNextPage's guards drop the repeat calls this
                // fires on every scroll.
                if (layoutManager.findLastVisibleItemPosition() >= orders.size - 1) loadNextPage()
            }
        })
        loadNextPage()
    }

    private fun loadNextPage() {
        // The guards stop duplicate requests while one is in flight and any request after the last
        // page.
        if (loading || !hasMore) return
        loading = true
        // Captured so the callback sets nextPage from the page it actually asked for.
        val page = nextPage
        val uid = IUserInfoHolder.userInfo.uid.toString()
        disposables.add(MallApi.Factory.getApi().queryOrderList(uid, orderStatus, page, PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<MallOrderEntity>?>() {
                    override fun onSuccess(data: List<MallOrderEntity>?) {
                        loading = false
                        val items = data ?: emptyList()
                        // Example: 20 items keep hasMore true and move nextPage from 1 to 2, while
                        // 13 items end paging.
                        hasMore = items.size >= PAGE_SIZE
                        nextPage = page + 1
                        // Only the new range is announced, so rows that are already bound stay in
                        // place.
                        val start = orders.size
                        orders.addAll(items)
                        adapter.notifyItemRangeInserted(start, items.size)
                        // The text is set either way; the view shows only while orders is empty.
                        showEmptyIfNone(getString(R.string.mall_orders_empty))
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        loading = false
                        // Orders already loaded stay visible on failure. The message shows only
                        // when there are none, and the empty text is used when the error has no
                        // msg.
                        showEmptyIfNone(e?.msg ?: getString(R.string.mall_orders_empty))
                    }
                }))
    }

    private fun showEmptyIfNone(text: String) {
        emptyView?.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
        emptyView?.text = text
    }

    override fun onDestroyView() {
        // clear, not dispose, so a later onViewCreated can still add requests. loading is reset
        // because the cleared request's callback will never run.
        disposables.clear()
        loading = false
        super.onDestroyView()
    }

    private inner class OrderAdapter : RecyclerView.Adapter<OrderHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder =
                OrderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mall_order, parent, false))

        override fun getItemCount(): Int = orders.size

        override fun onBindViewHolder(holder: OrderHolder, position: Int) = holder.bind(orders[position])
    }

    private class OrderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.tv_mall_order_goods_name)
        private val status: TextView = view.findViewById(R.id.tv_mall_order_status)
        private val amount: TextView = view.findViewById(R.id.tv_mall_order_amount)
        private val time: TextView = view.findViewById(R.id.tv_mall_order_time)

        fun bind(order: MallOrderEntity) {
            name.text = order.goodsName
            status.text = order.statusName()
            // A missing pay or income amount shows as "0".
            amount.text = itemView.context.getString(R.string.format_mall_order_amount,
                    order.payAmount ?: "0", order.incomeAmount ?: "0")
            // A formatter in the device locale is built on each bind.
            time.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(order.createTime))
        }
    }
}

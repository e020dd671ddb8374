/*
 * Loads one used-motorcycle order by its order number and fills the page with it. The number comes
 * from the intent extra, which startFromOrderNum sets through the router, and initData starts the
 * request. The state view over the content frame shows loading first. It then shows empty or an
 * error with retry, or is dismissed once the order is drawn.
 */
package com.ralrarix.motorfans.modules.usedmotor.order

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.usedmotor.UsedMotorApi
import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorOrderEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.TimeUtil
import io.reactivex.disposables.CompositeDisposable
import java.util.Date

/**
 * A used motorcycle's order ("/common/orderDetail", extra "orderNum"), opened from a sold
 * motorcycle of the seller's list: the order number, the motorcycle, the price, the status and
 * when it was placed.
 */
@RouterUri(path = ["/common/orderDetail"], exported = true)
class UsedMotorOrderDetailActivity : CommonActivity() {

    companion object {
        private const val EXTRA_ORDER_NUM = "orderNum"

        @JvmStatic
        fun startFromOrderNum(context: Context, orderNum: String) {
            // Opens the page by path through the router, the same route the RouterUri annotation
            // registers.
            DefaultUriRequest(context, "/common/orderDetail")
                    .putExtra(EXTRA_ORDER_NUM, orderNum)
                    .start()
        }
    }

    private var orderNum = ""
    private val disposables = CompositeDisposable()

    override fun setContentViewId(): Int = R.layout.app_activity_used_motor_order_detail

    override fun getIntentInfo() {
        super.getIntentInfo()
        // A missing extra leaves it empty, and the request is still sent with it.
        orderNum = intent.getStringExtra(EXTRA_ORDER_NUM) ?: ""
    }

    override fun initPresenterOnCreate(): Boolean = false

    override fun initView() {
        // The loading, empty and error views are drawn over this frame.
        stateView = StateView.bind(findViewById<FrameLayout>(R.id.fl_content))
    }

    override fun initListener() {
        findViewById<View>(R.id.id_back).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        queryOrder()
    }

    private fun queryOrder() {
        showLoadingView()
        disposables.add(UsedMotorApi.Factory.getApi().orderDetail(orderNum)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<UsedMotorOrderEntity>() {
                    override fun onSuccess(data: UsedMotorOrderEntity?) {
                        super.onSuccess(data)
                        // A success with no body counts as no order, so it shows the empty view
                        // and draws nothing.
                        if (data == null) {
                            showEmptyView()
                            return
                        }
                        dismissStateView()
                        showOrder(data)
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        // Retry runs the whole query again, so loading shows anew and another
                        // subscription joins the same container.
                        showErrorView { queryOrder() }
                    }
                }))
    }

    private fun showOrder(order: UsedMotorOrderEntity) {
        // Falls back to the number the page was opened with when the reply has none.
        findViewById<TextView>(R.id.um_order_num).text = getString(R.string.um_order_num, order.orderNum ?: orderNum)
        findViewById<TextView>(R.id.um_order_status).text = getString(R.string.um_order_status, order.status ?: "")
        findViewById<TextView>(R.id.um_order_motor_title).text = order.motor?.title ?: ""
        val image = findViewById<ImageView>(R.id.um_order_motor_image)
        Glide.with(image).load(order.motor?.cover).into(image)
        // With no price the field is left blank rather than formatting a missing value.
        findViewById<TextView>(R.id.um_order_price).text = order.price?.let { getString(R.string.um_order_price, it) } ?: ""
        // createTime is read as epoch milliseconds, which Date's constructor takes. Zero or less
        // leaves the time blank, e.g. 0 shows nothing.
        findViewById<TextView>(R.id.um_order_time).text =
                if (order.createTime > 0) getString(R.string.um_order_time, TimeUtil.formatDate(Date(order.createTime), "yyyy-MM-dd HH:mm")) else ""
    }

    override fun onDestroy() {
        // Drops a pending query so its callbacks do not touch the views of a destroyed page.
        disposables.clear()
        super.onDestroy()
    }
}

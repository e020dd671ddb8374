/*
 * Shows the current user's wallet records as a list that loads 50 at a time whenever the user
 * reaches the bottom. initData asks for page 1, and the scroll listener asks for nextPage each
 * time the list can no longer scroll down. loadPage uses the loading flag to drop calls made while
 * a request is still running, and uses hasMore to stop paging after a short page. Results pile up
 * in records, the one list the inner adapter reads, and every change to it is followed by
 * notifyDataSetChanged. Requests are kept in disposables and cleared in onDestroy.
 */
package com.ralrarix.motorfans.modules.mall.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.entity.mall.MallAccountRecordEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The moves of the shop wallet (commissions credited, amounts taken out), newest first. */
class MallAccountListActivity : CommonActivity() {

    companion object {
        private const val PAGE_SIZE = 50

        /**
         * A null context is ignored and nothing opens.
         */
        fun actionStart(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, MallAccountListActivity::class.java))
        }
    }

    private val records = ArrayList<MallAccountRecordEntity>()
    private val disposables = CompositeDisposable()
    private val adapter = RecordAdapter()
    /**
     * The page asked for on the next scroll to the bottom; it becomes page + 1 after each
     * successful load.
     */
    private var nextPage = 1
    /**
     * Becomes false once a page comes back shorter than PAGE_SIZE; e.g. 50 rows and then 12 rows:
     * the 12-row page ends paging.
     */
    private var hasMore = true
    /**
     * Set while a request runs and reset in doFinally on success, error or cancel, so scrolling
     * again can retry a page that failed.
     */
    private var loading = false

    override fun setContentViewId(): Int = R.layout.activity_mall_account_list

    override fun initPresenter() {
    }

    override fun initView() {
        val list = findViewById<RecyclerView>(R.id.rv_mall_account_records)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initListener() {
        findViewById<RecyclerView>(R.id.rv_mall_account_records).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom edge; onScrolled keeps firing
                // there, and the guards in loadPage drop the repeats.
                if (!recyclerView.canScrollVertically(1)) loadPage(nextPage)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        // Page 1 always passes the hasMore check, so a reload from the top stays possible; later
        // pages wait until the previous request ends.
        if (loading || (page > 1 && !hasMore)) return
        loading = true
        disposables.add(MallApi.Factory.getApi()
                .queryAccountRecords(IUserInfoHolder.userInfo.uid.toString(), page, PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .doFinally { loading = false }
                .subscribeWith(object : CommonRetrofitSubscriber<List<MallAccountRecordEntity>?>() {
                    override fun onSuccess(data: List<MallAccountRecordEntity>?) {
                        // A first page replaces the list; later pages are appended.
                        if (page == 1) records.clear()
                        records.addAll(data ?: emptyList())
                        nextPage = page + 1
                        // A null or short page ends paging; a full page of exactly 50 keeps it
                        // open even if the next page turns out empty.
                        hasMore = (data?.size ?: 0) >= PAGE_SIZE
                        adapter.notifyDataSetChanged()
                        // The empty hint depends on the whole list, not on this page, so an empty
                        // later page keeps the earlier rows visible.
                        findViewById<View>(R.id.tv_mall_account_records_empty).visibility =
                                if (records.isEmpty()) View.VISIBLE else View.GONE
                    }
                }))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private inner class RecordAdapter : RecyclerView.Adapter<RecordHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecordHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_mall_account_record, parent, false))

        override fun getItemCount(): Int = records.size

        override fun onBindViewHolder(holder: RecordHolder, position: Int) = holder.bind(records[position])
    }

    private class RecordHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.tv_mall_record_title)
        private val amount: TextView = view.findViewById(R.id.tv_mall_record_amount)
        private val time: TextView = view.findViewById(R.id.tv_mall_record_time)

        fun bind(record: MallAccountRecordEntity) {
            title.text = record.title
            amount.text = record.amount
            // createTime is read as epoch milliseconds and shown in the device's default time zone
            // and locale.
            time.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(record.createTime))
        }
    }
}

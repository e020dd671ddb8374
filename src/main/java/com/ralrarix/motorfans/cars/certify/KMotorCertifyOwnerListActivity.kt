/*
 * Lists the owners certified for one model, fetched from GoodsApi in pages of PAGE_SIZE. initData
 * loads the first page. After that, the scroll listener calls loadPage each time the list can't
 * scroll further down. loadPage's loading and hasMore flags allow only one request at a time and
 * stop paging after a short page. Each reply is appended to owners, which the adapter reads
 * directly. Requests are held in disposables until onDestroy.
 */
package com.ralrarix.motorfans.cars.certify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.carport.goods.GoodsApi
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.entity.base.AuthorEntityStyle1
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The owners certified for a motor model, a page at a time as the list reaches its end; a tap
 * opens the owner's page.
 */
class KMotorCertifyOwnerListActivity : CommonActivity() {

    companion object {
        private const val EXTRA_GOOD_ID = "extra_str_good_id"
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun actionStart(context: Context?, goodId: String?) {
            // There is nothing to list without a model id, so the page isn't opened for a null or
            // empty one.
            if (context == null || goodId.isNullOrEmpty()) return
            val intent = Intent(context, KMotorCertifyOwnerListActivity::class.java).putExtra(EXTRA_GOOD_ID, goodId)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var goodId = ""
    private val owners = ArrayList<AuthorEntityStyle1>()
    private val disposables = CompositeDisposable()
    /**
     * The next page to ask for, 1-based. It moves on only after a success, so a failed page is
     * asked for again on the next scroll.
     */
    private var page = 1
    private var loading = false
    /**
     * Becomes false once a reply has fewer than PAGE_SIZE rows. From then on loadPage does
     * nothing.
     */
    private var hasMore = true
    private lateinit var list: RecyclerView

    override fun getIntentInfo() {
        super.getIntentInfo()
        // A missing extra becomes "", and the request is still sent with it.
        goodId = intent.getStringExtra(EXTRA_GOOD_ID) ?: ""
    }

    override fun setContentViewId(): Int = R.layout.activity_motor_certify_owner_list

    override fun initView() {
        list = findViewById(R.id.rv_certify_owners)
        list.layoutManager = LinearLayoutManager(this)
        // The adapter has no list of its own; it binds straight from owners, so every change to
        // owners must be followed by a notify.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                            .inflate(R.layout.app_item_certify_owner, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val owner = owners[position]
                val avatar = holder.itemView.findViewById<ImageView>(R.id.iv_certify_avatar)
                ImageLoader.Factory.with(avatar).loadImg(avatar, owner.autherimg, R.drawable.agency_moren)
                holder.itemView.findViewById<TextView>(R.id.tv_certify_name).text = owner.auther
                // A tap opens the owner's profile page by autherid.
                holder.itemView.setOnClickListener { UserBio2Activity.startActivity(this@KMotorCertifyOwnerListActivity, owner.autherid) }
            }

            override fun getItemCount(): Int = owners.size
        }
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom, and also when the rows don't fill
                // the screen. onScrolled also fires with 0, 0 after a layout, so a short first
                // page asks for the next page at once unless hasMore is already false.
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadPage()
    }

    private fun loadPage() {
        // Drops calls while a request is in flight or after the last page. Bottom scrolls fire
        // many times, so without this guard the same page would be asked for repeatedly.
        if (loading || !hasMore) return
        loading = true
        disposables.add(GoodsApi.Factory.getApi().fetchCarAuthList(goodId, page, PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<AuthorEntityStyle1>>() {
                    override fun onSuccess(data: List<AuthorEntityStyle1>?) {
                        super.onSuccess(data)
                        loading = false
                        val got = data.orEmpty()
                        // A full page means there may be more. For example, 20 rows gives hasMore
                        // true and page 2 next; 7 rows gives hasMore false.
                        hasMore = got.size >= PAGE_SIZE
                        // The empty view is shown only when the first page is empty. An empty
                        // later page just ends the paging.
                        if (page == 1 && got.isEmpty()) showEmptyView()
                        page++
                        owners.addAll(got)
                        list.adapter?.notifyDataSetChanged()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        loading = false
                        // Only a first-page failure shows the error view, whose retry calls
                        // loadPage again. Later failures leave the list as it is.
                        if (page == 1) showErrorView { loadPage() }
                    }
                }))
    }

    override fun onDestroy() {
        // Disposing cancels pending replies, so their callbacks can't touch the views after the
        // activity is gone.
        disposables.dispose()
        super.onDestroy()
    }
}

/*
 * Pages the zone recommend list into a RecyclerView. fetch sends one request, and an anonymous
 * PaginationRetrofitSubscriber3 answers it by updating moments, the adapter, the load-more footer,
 * the state view and pageIndex. MomentAdapter reads moments directly, so the list and the
 * adapter's notifications must change together. initView must run before initListener, which
 * registers the load-more callback on the LoadMoreSupport that initView creates. Each request
 * joins disposables, which onDestroy disposes.
 */
package com.ralrarix.motorfans.modules.zone.index

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.zone.ZoneApi
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber3
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.home.HomeBaseFragment
import com.ralrarix.motorfans.util.IntentUtil
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.TimeUtil
import com.zenderen.base.LoadMoreSupport
import io.reactivex.disposables.CompositeDisposable

/**
 * The "摩友圈" (zone) page of the home tab (AbCasesV315.createPages): the moments recommended in
 * all zones (the zone recommend list with an empty zone id), newest first, 20 a page, loaded when
 * the page is first seen and page by page as the list scrolls to its end. A row shows its author,
 * time, text and first picture; a tap opens the moment through the app's content router.
 */
class ZoneIndexFragment : HomeBaseFragment() {

    /**
     * Both stay null until initView runs, and loadMoreSupport is used only through safe calls.
     */
    private var recyclerView: RecyclerView? = null
    private var loadMoreSupport: LoadMoreSupport? = null
    /**
     * Holds every fetch subscription so onDestroy can cancel the ones still running.
     */
    private val disposables = CompositeDisposable()

    /** The moments shown, in order. */
    val moments = ArrayList<IndexDTO>()
    private val adapter = MomentAdapter()

    /** The next page to ask for (advances only when a page came). */
    var pageIndex: Int = 1
        private set

    /**
     * Given to each subscriber. onRetryClick asks again for pageIndex, and setPage overwrites
     * pageIndex when called.
     */
    private val retryClickListener: OnRetryClickListener = object : OnRetryClickListener {
        override fun onRetryClick() = fetch(pageIndex)

        override fun setPage(page: Int) {
            pageIndex = page
        }
    }

    override fun setContentViewId(): Int = R.layout.app_fragment_zone_index

    override fun initView() {
        val list: RecyclerView = rootView.findViewById(R.id.zone_index_rv)
        recyclerView = list
        list.layoutManager = LinearLayoutManager(context)
        stateView = StateView.bind(rootView.findViewById<ViewGroup>(R.id.zone_index_state_stub))
        // Created here because initListener, which runs later, registers its load-more callback on
        // it.
        loadMoreSupport = LoadMoreSupport.attachedTo(list).withAdapter(adapter)
    }

    override fun initListener() {
        loadMoreSupport?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            // pageIndex is the page after the last one that arrived. For example, once page 2 has
            // come, scrolling to the end asks for page 3.
            override fun onLoadMore() = fetch(pageIndex)
        })
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        fetch(1)
    }

    /** Asks for one page; page 1 replaces the list. */
    fun fetch(page: Int) {
        // Guests send no uid.
        val uid: Int? = IUserInfoHolder.userInfo.takeIf { it.hasLogin() }?.uid
        // The empty string is sent as the zone id, and uid is null for guests. The flow passes
        // through applyFlowableIo before reaching the subscriber, and the subscription joins
        // disposables.
        disposables.add(ZoneApi.Factory.getApi()
            .zoneRecommendList("", uid, page, PAGE_SIZE)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : PaginationRetrofitSubscriber3<List<IndexDTO>>(page, retryClickListener) {
                override fun onStart() {
                    super.onStart()
                    // Covers the list only while there is nothing on screen.
                    if (isFirstPage && moments.isEmpty()) showLoadingView()
                }

                // A failure while nothing is shown covers the list with the error view. Otherwise
                // only the footer shows the error. Both retry the same page number.
                override fun dispatchRetryListener(listener: OnRetryClickListener?) {
                    if (isFirstPage && moments.isEmpty()) {
                        showErrorView { fetch(page) }
                    } else {
                        loadMoreSupport?.showError { fetch(page) }
                    }
                }

                // Shows the empty view and calls setNoMore(false), the same value onSuccess passes
                // when the list ends up empty.
                override fun onAlwaysEmpty() {
                    showEmptyView()
                    loadMoreSupport?.setNoMore(false)
                }

                // A null page, or one shorter than PAGE_SIZE, ends paging. For example, page 3
                // with 12 moments appends them, calls setNoMore(true) and sets pageIndex to 4. A
                // full page of 20 only ends the footer's loading. super.onSuccess runs after the
                // local state is updated.
                override fun onSuccess(data: List<IndexDTO>?) {
                    if (isFirstPage) {
                        dismissStateView()
                        // Only the first page clears, so a reload of page 1 replaces the moments
                        // instead of appending to them.
                        moments.clear()
                    }
                    data?.let { moments.addAll(it) }
                    adapter.notifyDataSetChanged()
                    if (data == null || data.size < PAGE_SIZE) {
                        loadMoreSupport?.setNoMore(moments.isNotEmpty())
                    } else {
                        loadMoreSupport?.endLoadMore()
                    }
                    // Advances even on a short or null page.
                    pageIndex = page + 1
                    super.onSuccess(data)
                }
            }))
    }

    override fun onDestroy() {
        // Cancels pending requests before the base class's own teardown.
        disposables.dispose()
        super.onDestroy()
    }

    private inner class MomentAdapter : RecyclerView.Adapter<MomentVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentVH =
            MomentVH(LayoutInflater.from(parent.context).inflate(R.layout.app_item_zone_index_moment, parent, false))

        override fun onBindViewHolder(holder: MomentVH, position: Int) = holder.bind(moments[position])

        override fun getItemCount(): Int = moments.size
    }

    private class MomentVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatar: ImageView = itemView.findViewById(R.id.zone_moment_avatar)
        private val name: TextView = itemView.findViewById(R.id.zone_moment_name)
        private val time: TextView = itemView.findViewById(R.id.zone_moment_time)
        private val content: TextView = itemView.findViewById(R.id.zone_moment_content)
        private val image: ImageView = itemView.findViewById(R.id.zone_moment_image)

        /**
         * Every view is reset on each bind because holders are recycled. The picture is hidden
         * when missing, and the click listener is replaced with one for this moment.
         */
        fun bind(dto: IndexDTO) {
            val author = dto.userInfo
            name.text = author?.auther ?: ""
            Glide.with(avatar).load(author?.autherimg).into(avatar)
            // The server's dateline is in seconds.
            time.text = if (dto.dateline > 0) TimeUtil.getTime(dto.dateline * 1000) else ""
            // Falls back to subject when content is null or empty. If both are missing, nothing is
            // shown.
            content.text = if (dto.content.isNullOrEmpty()) dto.subject ?: "" else dto.content
            val firstImage = dto.img?.firstOrNull()?.imgUrl
            image.visibility = if (firstImage.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!firstImage.isNullOrEmpty()) Glide.with(image).load(firstImage).into(image)
            itemView.setOnClickListener { IntentUtil.toIntent(it.context, dto.id.toString(), dto.type) }
        }
    }

    companion object {
        /**
         * Serves both as the page size requested and as the threshold below which a page counts as
         * the last.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(): ZoneIndexFragment = ZoneIndexFragment()
    }
}

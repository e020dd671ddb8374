/*
 * Shows a dealer's score page. initData requests the store score, and showBoard turns the result
 * into a board row and a comment-section title. Comment pages of PAGE_SIZE are then appended by
 * loadComments, first from showBoard and later whenever the list cannot scroll further down. The
 * page, loading and hasMore fields are shared between these calls and keep at most one comment
 * request in flight. Every request goes into one CompositeDisposable that onDestroy disposes.
 */
package com.ralrarix.motorfans.modules.carbarn.score

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.api.CarportApiManager
import com.ralrarix.motorfans.cars.vovh.ScoreDisplayItemVHCreator
import com.ralrarix.motorfans.cars.vovh.ScoreDisplayItemVO2
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean
import com.ralrarix.motorfans.modules.carbarn.score.dto.StoreScore
import com.ralrarix.motorfans.modules.carbarn.score.widget.ScoreBoardVH2
import com.ralrarix.motorfans.modules.carbarn.score.widget.ScoreBoardVO2
import com.ralrarix.motorfans.modules.carbarn.score.widget.ScoreCommentSectionVH2
import com.ralrarix.motorfans.modules.carbarn.score.widget.ScoreCommentSectionVO2
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * A dealer's score: the board (overall, service, environment, price) and the users' comments,
 * a page of them at a time as the list is scrolled to its end.
 */
class ScoreDisplayActivity : CommonActivity() {

    companion object {
        /**
         * These are the intent extra keys that launchStoreDisplay writes and getIntentInfo reads
         * back.
         */
        private const val EXTRA_SHOP_ID = "extra_str_shop_id"
        private const val EXTRA_SHOP_NAME = "extra_str_shop_name"
        private const val EXTRA_BRAND_AUTH = "extra_bool_brand_auth"
        /**
         * This many rows are asked for per comment page; a page shorter than this ends paging.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun launchStoreDisplay(context: Context?, shopId: String?, shopName: String?, brandAuth: Boolean) {
            // Returns without starting anything when there is no context or no shop id.
            if (context == null || shopId.isNullOrEmpty()) return
            val intent = Intent(context, ScoreDisplayActivity::class.java)
                    .putExtra(EXTRA_SHOP_ID, shopId)
                    .putExtra(EXTRA_SHOP_NAME, shopName)
                    .putExtra(EXTRA_BRAND_AUTH, brandAuth)
            // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var shopId: String = ""
    private var shopName: String? = null
    private var brandAuth = false

    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())
    private val disposables = CompositeDisposable()
    /**
     * The next comment page to request, counted from 1; showBoard resets it and only a successful
     * page advances it.
     */
    private var page = 1
    private var loading = false
    private var hasMore = true
    private var commentCount = 0

    override fun getIntentInfo() {
        super.getIntentInfo()
        shopId = intent.getStringExtra(EXTRA_SHOP_ID) ?: ""
        shopName = intent.getStringExtra(EXTRA_SHOP_NAME)
        brandAuth = intent.getBooleanExtra(EXTRA_BRAND_AUTH, false)
    }

    override fun setContentViewId(): Int = R.layout.activity_score_display

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_score_display_title).text = shopName
        findViewById<View>(R.id.tv_score_display_auth).visibility = if (brandAuth) View.VISIBLE else View.GONE

        // Each item class must be registered with its creator before the adapter binds it; these
        // are the three classes this page puts in dataSet.
        dataSet.registerDVRelation(ScoreBoardVO2.StoreScoreImpl::class.java, ScoreBoardVH2.Creator())
        dataSet.registerDVRelation(ScoreCommentSectionVO2.Impl::class.java, ScoreCommentSectionVH2.Creator())
        dataSet.registerDVRelation(ScoreDisplayItemVO2.Impl::class.java, ScoreDisplayItemVHCreator())
        val list = findViewById<RecyclerView>(R.id.rv_score_display)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = RvAdapter2(dataSet)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom and also when the list is too
                // short to scroll, so this fires on any scroll event there; the guards in
                // loadComments turn repeated calls into no-ops.
                if (!recyclerView.canScrollVertically(1)) loadComments()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The uid and token go with the request only when the user is logged in; otherwise both
        // are null.
        val user = IUserInfoHolder.userInfo
        disposables.add(CarportApiManager.getApi()
                .getStoreScore(shopId, if (user.hasLogin()) user.uid else null, if (user.hasLogin()) user.token else null)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<StoreScore>() {
                    override fun onStart() {
                        super.onStart()
                        showLoadingView()
                    }

                    override fun onSuccess(data: StoreScore?) {
                        super.onSuccess(data)
                        dismissStateView()
                        // An empty response still builds a board from a blank StoreScore, whose
                        // totalNum of 0 makes the board show its no-score text.
                        showBoard(data ?: StoreScore())
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        dismissStateView()
                        // Retry re-runs the whole request; showBoard then clears dataSet, so old
                        // rows and comments are not duplicated.
                        showErrorView { initData(null) }
                    }
                }))
    }

    private fun showBoard(score: StoreScore) {
        commentCount = score.totalNum
        dataSet.startTransaction()
        // Clearing inside the transaction replaces the board, the title and any loaded comments in
        // one update.
        dataSet.clearAllData()
        dataSet.add(ScoreBoardVO2.StoreScoreImpl(getString(R.string.score_display_store_title), score,
                getString(R.string.score_display_service), getString(R.string.score_display_environment),
                getString(R.string.score_display_price)))
        dataSet.add(ScoreCommentSectionVO2.Impl(getString(R.string.score_display_comments, commentCount)))
        dataSet.endTransaction()
        // Paging restarts from page 1 for the fresh list, and the loadComments call that follows
        // asks for that page.
        page = 1
        hasMore = true
        loadComments()
    }

    private fun loadComments() {
        // Skips the call while a page is loading, after the last page, and before showBoard has
        // put the board in dataSet, since scroll events can arrive earlier.
        if (loading || !hasMore || dataSet.dataCount == 0) return
        loading = true
        val query = mapOf("page" to page.toString(), "rows" to PAGE_SIZE.toString())
        disposables.add(CarportApiManager.getApi().fetchStoreComments(shopId, query)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<ScoreCommentItemBean>>() {
                    override fun onSuccess(data: List<ScoreCommentItemBean>?) {
                        super.onSuccess(data)
                        loading = false
                        val comments = data.orEmpty()
                        // For example, 45 comments arrive in pages of 20, 20 and 5; the third page
                        // sets hasMore to false and scrolling stops asking.
                        hasMore = comments.size >= PAGE_SIZE
                        page++
                        dataSet.addAll(comments.map { ScoreDisplayItemVO2.Impl(it, false) })
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        // Only the flag is reset and page stays unchanged, so the next time the
                        // list reaches its end the same page is asked for again.
                        loading = false
                    }
                }))
    }

    override fun onDestroy() {
        // Disposing cancels pending requests, so their callbacks no longer touch the views or
        // dataSet after destroy.
        disposables.dispose()
        super.onDestroy()
    }
}

/*
 * Shows one circle's moments by filling in the paging hooks of FeedMomentListActivity.
 * requestMoments builds a ShortTopicApi query from the circle's id and type plus a lastPartId
 * cursor. onMomentsArrived moves that cursor and sets the title from the moments' circle labels.
 * showMomentsLoading drives the page's own progress bar. newInstance puts the two extras that
 * getIntentInfo reads.
 */
package com.ralrarix.motorfans.modules.global.widget.circle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.widget.circle.request.ShortTopicDetailRequestEntity
import com.ralrarix.motorfans.ui.widget.FixedSwipeRefreshLayout
import com.ralrarix.motorfans.view.FollowStatusView
import com.zenderen.android.http.Result
import io.reactivex.Flowable

/**
 * A circle's (short topic's) page: the moments posted in it as feed cards, newest first, more as
 * the list reaches its end; pull to refresh (FeedMomentListActivity). Opened with the circle's id and
 * type (newInstance). A card's label of a circle opens that circle's page.
 */
class ShortTopicDetailActivity : FeedMomentListActivity() {

    /**
     * Every use of these views below goes through a safe call, so a field that is still null skips
     * that step instead of failing.
     */
    @JvmField var layoutToolbar: RelativeLayout? = null
    @JvmField var imgBack: ImageView? = null
    @JvmField var imgTitleIcon: ImageView? = null
    @JvmField var txtTitle: TextView? = null
    @JvmField var imgPublish: ImageView? = null
    @JvmField var imgRight2: ImageView? = null
    @JvmField var vTopFollowView: FollowStatusView? = null
    @JvmField var shortTopicRV: RecyclerView? = null
    @JvmField var ptrLayout: FixedSwipeRefreshLayout? = null
    @JvmField var progressBar: ProgressBar? = null

    private var topicId: String = ""
    private var shortType: String = ""
    /**
     * Paging cursor: the id of the last moment shown. 0 asks for the first page, because toParams
     * leaves lastPartId out unless it is above 0.
     */
    private var lastPartId = 0

    override fun getIntentInfo() {
        // A missing extra becomes an empty string, which requestMoments then sends as id 0.
        topicId = intent.getStringExtra(EXTRA_ID) ?: ""
        shortType = intent.getStringExtra(EXTRA_TYPE) ?: ""
    }

    override fun setContentViewId(): Int = R.layout.app_activity_short_topic_detail

    override fun initView() {
        setUpMomentList(shortTopicRV, ptrLayout)
        vTopFollowView?.visibility = View.GONE
        imgPublish?.visibility = View.GONE
        txtTitle?.text = getString(R.string.short_topic_detail_title)
    }

    override fun initListener() {
        imgBack?.setOnClickListener { finish() }
    }

    /** The first page (refresh) or the page after the last moment shown. */
    override fun requestMoments(refresh: Boolean): Flowable<Result<List<IndexDTO>>> {
        // This must run before the request is built, so that a pull to refresh starts again from
        // the newest moment.
        if (refresh) lastPartId = 0
        val request = ShortTopicDetailRequestEntity.Builder()
            .autherid(IUserInfoHolder.userInfo.uid.toLong())
            .topicId(topicId.toIntOrNull() ?: 0)
            .shortType(shortType.toIntOrNull() ?: 0)
            .limit(PAGE_SIZE)
            .lastPartId(lastPartId)
            .build()
        return ShortTopicApi.Factory.getApi().fetchContentList(ShortTopicApi.toParams(request))
    }

    override fun onMomentsArrived(list: List<IndexDTO>, refresh: Boolean) {
        // An empty page keeps the cursor. For example, a page of 20 moments ending with id 812
        // makes the next request send lastPartId=812.
        if (list.isNotEmpty()) lastPartId = list.last().id
        showTitle(list)
    }

    override fun showMomentsLoading(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The circle's name, as its moments' labels carry it. */
    private fun showTitle(list: List<IndexDTO>) {
        // Walks the labels of all moments in order, treating a null label list as none. It stops
        // at the first label whose shortTopicId equals this circle's id string.
        val name = list.asSequence().flatMap { it.circleList.orEmpty().asSequence() }
            .firstOrNull { it.shortTopicId == topicId }?.name
        // Without a name the current title stays, so a later page can still set it.
        if (!name.isNullOrEmpty()) txtTitle?.text = name
    }

    companion object {
        const val EXTRA_ID = "extra_str_short_topic_id"
        const val EXTRA_TYPE = "extra_str_short_topic_type"

        /** Opens the circle with that id and type (a label's idStr/type). */
        @JvmStatic
        fun newInstance(context: Context?, id: String?, type: String?) {
            if (context == null || id.isNullOrEmpty()) return
            val intent = Intent(context, ShortTopicDetailActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TYPE, type ?: "")
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

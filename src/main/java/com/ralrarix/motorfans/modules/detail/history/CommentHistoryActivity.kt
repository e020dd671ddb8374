/*
 * Shows one comment thread, loaded from the forum API, as a plain list. Starter packs the launch
 * options into intent extras, and initView, initListener and loadHistory read them back from this
 * activity's intent, so the extras are the only link between caller and page. enableViewSource is
 * a one-shot setting kept in the Starter object: it is copied into the next intent built and then
 * reset to true. loadHistory disposes of any earlier request before it starts a new one, and
 * onDestroy disposes of the current one.
 */
package com.ralrarix.motorfans.modules.detail.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CommonUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.detail.DetailActivity2
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl
import com.ralrarix.motorfans.modules.usedmotor.UsedMotorDetailActivity2
import com.ralrarix.motorfans.view.bar.BarStyle4
import io.reactivex.disposables.Disposable

/**
 * A comment's history: the comment that began a thread (sourceId) and the replies to it, under the
 * content repostId of type (forum getCommentHistory). "查看原文", when the opener enabled it, opens
 * that content: its detail page, or the second-hand car's page for a thread started with
 * startForUsedMotor.
 */
class CommentHistoryActivity : CommonActivity() {

    object Starter {
        /**
         * Held in the singleton object, not per call: a setEnableViewSource(false) that no start
         * call follows applies to whichever page is started next, from any caller.
         */
        private var enableViewSource = true

        /** Whether the page started next shows "查看原文". */
        fun setEnableViewSource(enable: Boolean) {
            enableViewSource = enable
        }

        /**
         * Opens the thread sourceId under the content repostId of type: withSourceComment puts the
         * thread's first comment on top, oldestFirst orders the comments from the oldest, and
         * scrollToEnd shows the last one once loaded.
         */
        fun start(context: Context?, sourceId: String, repostId: String, withSourceComment: Boolean,
                  oldestFirst: Boolean, type: String, scrollToEnd: Boolean) {
            context?.startActivity(intent(context, sourceId, repostId, withSourceComment, oldestFirst, type, scrollToEnd))
        }

        /** As start, for a thread (usedMotorSourceId, else sourceId) under the second-hand car usedMotorId. */
        fun startForUsedMotor(context: Context?, sourceId: String, repostId: String, withSourceComment: Boolean,
                              oldestFirst: Boolean, type: String, scrollToEnd: Boolean,
                              usedMotorSourceId: String?, usedMotorId: Int?) {
            // A non-null usedMotorSourceId replaces sourceId, and a null usedMotorId is stored as
            // 0, which the "查看原文" click reads as "no car". For example, usedMotorId null gives the
            // extra 0, so the content's detail page opens instead.
            context?.startActivity(intent(context, usedMotorSourceId ?: sourceId, repostId, withSourceComment,
                    oldestFirst, type, scrollToEnd).putExtra(EXTRA_USED_MOTOR_ID, usedMotorId ?: 0))
        }

        private fun intent(context: Context, sourceId: String, repostId: String, withSourceComment: Boolean,
                           oldestFirst: Boolean, type: String, scrollToEnd: Boolean): Intent {
            val intent = Intent(context, CommentHistoryActivity::class.java)
                    .putExtra(EXTRA_SOURCE_ID, sourceId)
                    .putExtra(EXTRA_REPOST_ID, repostId)
                    .putExtra(EXTRA_TYPE, type)
                    .putExtra(EXTRA_WITH_SOURCE, withSourceComment)
                    .putExtra(EXTRA_OLDEST_FIRST, oldestFirst)
                    .putExtra(EXTRA_SCROLL_TO_END, scrollToEnd)
                    .putExtra(EXTRA_VIEW_SOURCE, enableViewSource)
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Reset only after the value is copied into the extras, so the setting reaches this
            // one intent alone.
            enableViewSource = true
            return intent
        }
    }

    /**
     * The adapter is given this same list. loadHistory clears and refills it in place and then
     * notifies, so the adapter is never replaced.
     */
    private val comments = ArrayList<CommentVoImpl>()
    /**
     * Kept so that a retry and onDestroy can dispose of the running request.
     */
    private var disposable: Disposable? = null
    private lateinit var recyclerView: RecyclerView

    override fun setContentViewId(): Int = R.layout.app_activity_comment_history

    override fun decorRootView(rootView: View): View {
        stateView = StateView.bind(rootView.findViewById<ViewGroup>(R.id.fl_comment_history))
        return rootView
    }

    override fun initView() {
        findViewById<BarStyle4>(R.id.comment_history_bar).apply {
            setTitle("评论详情")
            displayLeft(R.drawable.ic_back, View.OnClickListener { onBackPressed() })
        }
        // Defaults to visible when the extra is absent, for example when the page was started
        // without Starter.
        findViewById<View>(R.id.tv_view_source).visibility =
                if (intent.getBooleanExtra(EXTRA_VIEW_SOURCE, true)) View.VISIBLE else View.GONE
        recyclerView = findViewById(R.id.rv_comment_history)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = CommentTextAdapter(comments)
    }

    override fun initListener() {
        // A second-hand car's thread opens the car's page, any other the content's detail page.
        findViewById<View>(R.id.tv_view_source).setOnClickListener {
            val usedMotorId = intent.getIntExtra(EXTRA_USED_MOTOR_ID, 0)
            if (usedMotorId != 0) {
                UsedMotorDetailActivity2.start(this, usedMotorId.toString())
            } else {
                // repostId travels as a string. A missing or non-numeric value opens id 0, for
                // example "abc" becomes 0.
                DetailActivity2.newInstance(this, intent.getStringExtra(EXTRA_REPOST_ID)?.toIntOrNull() ?: 0,
                        intent.getStringExtra(EXTRA_TYPE))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadHistory()
    }

    private fun loadHistory() {
        // A missing source id becomes "", which is both sent to the API and compared against in
        // the filter below.
        val sourceId = intent.getStringExtra(EXTRA_SOURCE_ID) ?: ""
        showLoadingView()
        // Disposes of the earlier request first, so a retry never leaves two responses racing to
        // fill comments.
        disposable?.dispose()
        disposable = ForumApi.Factory.getApi()
                .getCommentHistory(sourceId, intent.getStringExtra(EXTRA_REPOST_ID), intent.getStringExtra(EXTRA_TYPE))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<CommentVoImpl>>() {
                    override fun onSuccess(data: List<CommentVoImpl>?) {
                        super.onSuccess(data)
                        val withSource = intent.getBooleanExtra(EXTRA_WITH_SOURCE, true)
                        // When withSource is false, the comment whose id matches sourceId is
                        // dropped, compared as strings. For example, sourceId "12" with ids 12, 15
                        // and 20 leaves 15 and 20.
                        val shown = CommonUtil.nonnullList(data).filter { withSource || it.id.toString() != sourceId }
                        comments.clear()
                        // With oldestFirst the server's order is kept; otherwise asReversed gives
                        // a reversed view that addAll copies, so [a, b, c] becomes [c, b, a].
                        comments.addAll(if (intent.getBooleanExtra(EXTRA_OLDEST_FIRST, true)) shown else shown.asReversed())
                        recyclerView.adapter?.notifyDataSetChanged()
                        if (comments.isEmpty()) showEmptyView() else dismissStateView()
                        // The non-empty check matters because an empty list would make the target
                        // size - 1 = -1. With 3 comments the page scrolls to position 2.
                        if (comments.isNotEmpty() && intent.getBooleanExtra(EXTRA_SCROLL_TO_END, false)) {
                            recyclerView.scrollToPosition(comments.size - 1)
                        }
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        // Retry runs loadHistory again, which shows the loading view and reads
                        // every extra afresh.
                        showErrorView(StateView.OnRetryClickListener { loadHistory() })
                    }
                })
    }

    override fun onDestroy() {
        // Disposing here stops a late response from touching recyclerView after the page is gone.
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * Starter writes these keys and the activity reads them back, so both sides must use the same
     * names.
     */
    companion object {
        private const val EXTRA_SOURCE_ID = "sourceId"
        private const val EXTRA_REPOST_ID = "repostId"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_WITH_SOURCE = "withSourceComment"
        private const val EXTRA_OLDEST_FIRST = "oldestFirst"
        private const val EXTRA_SCROLL_TO_END = "scrollToEnd"
        private const val EXTRA_VIEW_SOURCE = "enableViewSource"
        private const val EXTRA_USED_MOTOR_ID = "usedMotorId"
    }
}

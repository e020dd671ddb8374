/*
 * Shows comment items in a paged list and, on a tap, opens the comment history screen for the
 * item's source and logs a tracking event. initView sets up the title bar and calls initPresenter,
 * which creates the presenter and asks it for the first page. mountDataResource binds the
 * presenter's data set to the RecyclerView. Each later page is requested through the load-more
 * listener, and the View callbacks move the footer between loading, error, no-more and reset
 * states. loadMoreSupport is assigned only in mountDataResource, so initListener and those
 * callbacks throw UninitializedPropertyAccessException if they run before it.
 */
package com.ralrarix.motorfans.modules.mine.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.modules.detail.history.CommentHistoryActivity
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.log.MotorLogManager

import kotlinx.android.synthetic.main.activity_mine_comment.*

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.pager.TrackedPager

@TrackedPager(pagerPoint = "P_50444")
class MineCommentListActivity : CommonActivity(), MineCommentListContract.View {

    companion object {
        /**
         * A null context starts nothing.
         */
        fun newInstance(context: Context?) {
            context?.startActivity(Intent(context, MineCommentListActivity::class.java))
        }
    }

    private var presenter: MineCommentListContract.Presenter? = null
    private lateinit var loadMoreSupport: LoadMoreSupport

    override fun decorRootView(rootView: View): View {
        // The state view is bound to rl_container and the root view is returned unchanged.
        stateView = StateView.bind(rl_container)
        return rootView
    }

    override fun initListener() {
        // Each load-more trigger calls getCommentList again; before initPresenter has run, the
        // presenter is null and the call does nothing.
        loadMoreSupport.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.getCommentList()
            }

        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setContentViewId(): Int = R.layout.activity_mine_comment

    // initView makes the presenter itself; a second one would ask for the first page twice
    override fun initPresenterOnCreate(): Boolean = false

    override fun initPresenter() {
        presenter = MineCommentListPresenter(this)
        presenter?.getCommentList()
    }

    override fun initView() {
        mine_comment_bar.title = "我的评论"
        mine_comment_bar.displayLeft(R.drawable.ic_back, View.OnClickListener { onBackPressed() })
        initPresenter()
    }

    /**
     * When the record has a sourceReply, history opens for that reply, or for the second-hand
     * motor entry when isSecondHandMotor is set. reality_id is then taken from essayId, else
     * secondHandCarId, else the record's repostid. For example, essayData with essayId 12 logs
     * "12".
     */
    private fun openSourceDetail(itemData: MineArticleCommentVO2) {
        var realId = itemData.realDate.repostid.toString()
        var sourceId = itemData.realDate.sourceid

        val oSourceReply = itemData.realDate.sourceReply
        if (oSourceReply != null) {
            val sourceReply = oSourceReply
            CommentHistoryActivity.Starter.apply {
                setEnableViewSource(true)
                if (itemData.isSecondHandMotor) {
                    this.startForUsedMotor(context, itemData.realDate.sourceid ?: "", sourceReply.repostid.toString(),
                            true, true, itemData.realDate.type, false, itemData.realDate.sourceid, sourceReply.repostid)
                } else {
                    this.start(context, sourceReply.sourceid ?: "", sourceReply.repostid.toString(), true, true, sourceReply.type, false)
                }
            }

            realId = itemData.realDate.essayData?.let {
                itemData.realDate.essayData?.essayId.toString()
            } ?: itemData.realDate.secondHandCarData?.let {
                itemData.realDate.secondHandCarData?.secondHandCarId.toString()
            } ?: realId
        } else {
            (itemData.realDate.essayData)?.let {
                CommentHistoryActivity.Starter.apply {
                    // Viewing the source is allowed only when redPacketFlag is not 1.
                    setEnableViewSource(it.redPacketFlag != 1)
                }.start(context, itemData.realDate.sourceid ?: "", itemData.realDate.repostid.toString(),
                        true, true, itemData.realDate.type, false)
            }
            (itemData.realDate.secondHandCarData)?.let {
                CommentHistoryActivity.Starter.apply {
                    setEnableViewSource(true)
                }.startForUsedMotor(context, itemData.realDate.sourceid ?: "", it.secondHandCarId?.toString() ?: "",
                        true, true, itemData.realDate.type, false, itemData.realDate.sourceid, it.secondHandCarId)
            }
            // In this branch the record's sourceid is not logged.
            sourceId = ""
        }
        // The event is logged on every call, even when no screen was started.
        MotorLogManager.track("A_50444002549",
                Pair("reality_type", itemData.realDate.type),
                Pair("reality_id", realId),
                Pair("reply_id", itemData.realDate.id.toString()),
                Pair("source_id", sourceId))
    }

    @Suppress("UNCHECKED_CAST")
    override fun mountDataResource(realData: PandoraRealRvDataSet<DataSet.Data<*, *>>) {

        // Both tap callbacks lead to openSourceDetail. A tap on the comment target of an abnormal
        // item shows abnormalText instead.
        realData.registerDVRelation(MineArticleCommentVO2.Impl::class.java,
                MineArticleCommentVHCreator(object : MineArticleCommentItemInteract {
                    override fun onClickUserInfo(itemData: MineArticleCommentVO2) {
                        openSourceDetail(itemData)
                    }

                    override fun onClickCommentTarget(itemData: MineArticleCommentVO2) {
                        if (itemData.isAbnormal) {
                            CenterToast.showToast(itemData.abnormalText)
                        } else {
                            openSourceDetail(itemData)
                        }
                    }
                }, BuryPointContextWrapper.createDefault())
        )

        // RvAdapter2 is the inner adapter. HeaderFooterAdapter wraps it so the load-more footer
        // can be added.
        val finalAdapter = RvAdapter2(realData)
        val builder = LoadMoreSupport.attachedTo(rv_comment_list).withAdapter(HeaderFooterAdapter(finalAdapter))
        loadMoreSupport = builder

        // Data-set changes are sent to the inner adapter, while the RecyclerView is given the
        // outer adapter that loadMoreSupport holds.
        Pandora.bind2RecyclerViewAdapter(realData.realDataSet, finalAdapter)
        rv_comment_list.layoutManager = LinearLayoutManager(this)
        rv_comment_list.adapter = loadMoreSupport.adapter
        // NeverIgnoreDelegate makes the divider draw under every position.
        rv_comment_list.addItemDecoration(Divider.generalRvDividerM14(context, 1, NeverIgnoreDelegate))
    }

    /**
     * Closes the loading dialog and ends the current load. When hasMore is false, the footer is
     * also marked no-more, and showTail is passed to both calls.
     */
    override fun onLoadMoreEnd(hasMore: Boolean, showTail: Boolean) {
        dismissLoadingDialog()

        loadMoreSupport.endLoadMore(showTail)
        if (!hasMore) {
            loadMoreSupport.setNoMore(showTail)
        }
    }

    /**
     * The retry listener comes from the presenter, so a tap on the error footer goes back to it.
     */
    override fun onLoadMoreErr(listener: LoadMoreLayout.OnRetryClickListener) {
        dismissLoadingDialog()

        loadMoreSupport.showError(listener)
    }

    override fun resetLoadMore() {
        // Returns the footer to its initial state so that paging can start again.
        loadMoreSupport.reset()
    }

    object NeverIgnoreDelegate : Divider.IgnoreDelegate {
        override fun isIgnore(position: Int): Boolean {
            return false
        }
    }
}

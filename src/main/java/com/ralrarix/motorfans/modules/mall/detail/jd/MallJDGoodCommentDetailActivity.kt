/*
 * Shows a list of product comments, received through the launching intent, as rows of text with
 * image thumbnails, and tapping an image opens a full-screen viewer. newInstance puts the list
 * into the intent as a parcelable extra under COMMENT_DATA, and initData reads it back. initData
 * then registers the row creator, binds the data set to the adapter and fills it inside one
 * transaction. recyclerView is only assigned in initView, so if initData ran first, every ?. call
 * on it would skip the adapter setup without error.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.CommonActivity
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.ui.widget.ImageActivity
import com.ralrarix.motorfans.entity.base.CommentEntity
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailsSkuCommentItemInteract
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailsSkuCommentVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailsSkuCommentVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.pager.TrackedPager

@TrackedPager(pagerPoint = "P_SC0620", autoReport = true)
class MallJDGoodCommentDetailActivity : CommonActivity() {
    companion object {
        const val COMMENT_DATA = "commentData"

        /**
         * Starts the screen straight away rather than returning it; putParcelableArrayListExtra
         * requires CommentEntity to be Parcelable.
         */
        fun newInstance(context: Context, comment: java.util.ArrayList<CommentEntity>) {
            val intent = Intent(context, MallJDGoodCommentDetailActivity::class.java)
                .putParcelableArrayListExtra(COMMENT_DATA, comment)
            context.startActivity(intent)
        }
    }


    var commentData: ArrayList<CommentEntity>? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Backs the adapter and is also read by the divider predicate below, so its count must reflect
     * the rows actually shown.
     */
    val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

    override fun setContentViewId(): Int {
        return R.layout.activity_detail_good_mall_comment
    }

    override fun initData(bundle: Bundle?) {
        // Null when the extra is absent, in which case the forEach below adds nothing and the list
        // stays empty.
        commentData = intent.getParcelableArrayListExtra(COMMENT_DATA)

        val interact: MallDetailsSkuCommentItemInteract =
            object : MallDetailsSkuCommentItemInteract {
                override fun onSkuTipClick(
                    position: Int,
                    view: View,
                    vo: MallDetailsSkuCommentVO2
                ) {
                    // Copies the row's URLs into a new ArrayList and hands them, with the position
                    // from the view holder, to the image viewer.
                    val urls = ArrayList<String>(
                        vo.urls
                    )
                    ImageActivity.startSelf(this@MallJDGoodCommentDetailActivity, view, urls, position, false)
                }

                override fun onItemClick() {}
            }
        dataSet.registerDVRelation(
            MallDetailsSkuCommentVO2.Impl::class.java,
            MallDetailsSkuCommentVHCreator(interact)
        )
        val adapter = RvAdapter2(dataSet)
        // Links the underlying data set to the adapter so that notifyChanged reaches the
        // RecyclerView.
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)


        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The predicate is true only for the last row: with 3 comments, position 2 gives 2 >= 2.
        recyclerView?.addItemDecoration(
            Divider.generalRvDividerM14(
                this, 1
            ) { position -> position >= dataSet.count - 1 }
        )

        // Clearing first and batching the adds in a transaction means the list is notified once,
        // at the end.
        dataSet.clearAllData()
        dataSet.startTransaction()

        commentData?.forEach {
            var urls: List<String> = emptyList()
            // Images arrive as one comma-separated string: "a.jpg,b.jpg" gives two URLs, while
            // null or blank gives none; parts are not trimmed.
            it.images?.takeIf { !it.isNullOrBlank() }?.let { str ->
                urls = str.split(",")
            }
            dataSet.add(
                MallDetailsSkuCommentVO2.Impl(
                    urls,
                    it.content,
                    true
                )
            )
        }

        dataSet.endTransaction()
        dataSet.notifyChanged()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    override fun initPresenter() {
    }

    override fun initView() {
        recyclerView = findViewById(R.id.rv_content)
    }
}

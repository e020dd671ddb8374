/*
 * Hands one PandoraRealRvDataSet to the view when the presenter is made; each getCommentList call
 * then requests the page held in nextPage for the uid in IUserInfoHolder.userInfo. The
 * PaginationRetrofitSubscriber3 built with that page number answers, and its overrides use
 * isFirstPage to pick either the whole-page state views or the list footer. Its retry listener
 * calls getCommentList again.
 */
package com.ralrarix.motorfans.modules.mine.comment

import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CommonUtil
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber3
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * Loads the user's comments page by page: the first page fills the list (nothing: the empty view;
 * a failure: the error view, whose retry asks again), each later page is appended (a failure: the
 * footer's retry). The next page moves on only when a page came.
 */
class MineCommentListPresenter(view: MineCommentListContract.View) :
        BasePresenter<MineCommentListContract.View>(view), MineCommentListContract.Presenter {

    private val dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())
    private var nextPage = 1

    init {
        // Runs in the constructor, so the view must be able to attach its adapter before any page
        // is asked for.
        view.mountDataResource(dataSet)
    }

    override fun getCommentList() {
        // The page is captured so that success sets nextPage from it and a failure leaves nextPage
        // alone: if page 3 fails, the retry asks for 3 again, and only its success moves on to 4.
        val current = nextPage
        addDisposable(ForumApi.Factory.getApi()
                .getUserCommentList(IUserInfoHolder.userInfo.uid, current, PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : PaginationRetrofitSubscriber3<List<MineReplyEntity>>(current, OnRetryClickListener { getCommentList() }) {
                    override fun onStart() {
                        super.onStart()
                        if (isFirstPage) view?.showLoadingView()
                    }

                    override fun dispatchRetryListener(listener: OnRetryClickListener) {
                        if (isFirstPage) view?.showErrorView(listener) else view?.onLoadMoreErr(listener)
                    }

                    override fun onAlwaysEmpty() {
                        view?.showEmptyView()
                    }

                    override fun onSuccess(data: List<MineReplyEntity>?) {
                        val rows = CommonUtil.nonnullList(data).map { MineArticleCommentVO2.Impl(it) }
                        if (isFirstPage) {
                            view?.dismissStateView()
                            view?.resetLoadMore()
                            dataSet.setData(rows)
                        } else {
                            dataSet.addAll(rows)
                        }
                        nextPage = current + 1
                        // A full page of 20 rows means more may follow, while 12 rows ends the
                        // list; the footer shows only when the set holds rows.
                        view?.onLoadMoreEnd(rows.size >= PAGE_SIZE, dataSet.dataCount > 0)
                        super.onSuccess(data)
                    }
                }))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/*
 * Loads and removes users on the auto-reply blacklist and reports the results to the view.
 * Building the presenter gives the view its list data set right away. userAutoBlackDetailInfo
 * fetches one page of 20 from MineIndexApi on the IO scheduler. It then picks the empty view, the
 * error view or a load-success callback from the page number and the result. userBlackRemoveAudit
 * sends an unblock request and then posts a BlackUserChangedEvent on the default EventBus. Each
 * subscription is added to the presenter's disposables.
 */
package com.ralrarix.motorfans.mine.autoreply

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber3
import com.ralrarix.motorfans.mine.bean.BlackItemEntity
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.mine.bio.BlackUserChangedEvent
import com.ralrarix.motorfans.modules.mine.index.MineIndexApi
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class BlacklistPresent(view: BlackContact.View) : BasePresenter<BlackContact.View>(view), BlackContact.Presenter {
    /**
     * This object is created once per presenter and handed to the view, so the view's list and the
     * presenter share it.
     */
    private val dataSet :PandoraRealRvDataSet<DataSet.Data<*,*>> = PandoraRealRvDataSet<DataSet.Data<*,*>>(
            Pandora.real()
    )
    init {
        view.backResource(dataSet)
    }
    /**
     * 自动回复黑名单用户
     */
    override fun userAutoBlackDetailInfo(uid: Int, page: Int, retryClickListener: OnRetryClickListener) {
        // The page size of 20 is also passed to onLoadSuccess below, so change both together.
        val subscription: Disposable? = MineIndexApi.Factory.getInstance().userBlacklist(uid, page, 20)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : PaginationRetrofitSubscriber3<List<BlackItemEntity>?>(page,retryClickListener) {
                    override fun onAlwaysEmpty() {
                        view?.showEmptyView()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view?.dismissStateView()
                    }

                    override fun onSuccess(date: List<BlackItemEntity>?) {
                        // Only a non-null empty list on page 1 counts as empty; for example, an
                        // empty page 2 still calls onLoadSuccess(2, 20, 0).
                        if (date == null || date.isNotEmpty() || page != 1){
                            /**
                             * 加载数据
                             */
                            view?.run {
                                // A null result reports a size of 0, and displayBlackDetailInfo is
                                // skipped.
                                onLoadSuccess(page, 20, date?.size ?: 0)
                                date?.let { displayBlackDetailInfo(it) }
                                dismissStateView()
                            }
                        }else{
                            view?.run {
                                showEmptyView()
                            }
                            // The base subscriber's onSuccess runs only on this empty branch,
                            // after the empty view is shown.
                            super.onSuccess(date)
                        }
                    }

                    // The listener passed in is not used; the retryClickListener given to
                    // userAutoBlackDetailInfo is shown instead. On the first page it shows the
                    // full error view, and on later pages a list loading failure.
                    override fun dispatchRetryListener(listener: OnRetryClickListener?) {
                        if (isFirstPage){
                            view?.run {
                                showErrorView(retryClickListener)
                            }
                        }else{
                            view?.onLoadingFailure(retryClickListener)
                        }
                    }
                })

        // The disposable is registered so that the presenter's disposable handling covers the
        // request.
        subscription?.let { this.addDisposable(it) }
    }

    /**
     * 删除自动回复黑名单用户
     */
    override fun userBlackRemoveAudit(blackid: String) {
        // The current user's uid from IUserInfoHolder is sent as a string, together with the id of
        // the user to unblock.
        val disposable: Disposable = MineIndexApi.Factory.getInstance().updateUnBlackUser(IUserInfoHolder.userInfo.uid.toString(), blackid)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Int?>() {
                    override fun onSuccess(date: Int?) {
                        super.onSuccess(date)
                        // The event carries the removed blackid, which listeners such as the
                        // view's onBlackUserChangedEvent can use to drop that row.
                        EventBus.getDefault().post(BlackUserChangedEvent(0, blackid))
                    }
                })
        this.addDisposable(disposable)
    }

}

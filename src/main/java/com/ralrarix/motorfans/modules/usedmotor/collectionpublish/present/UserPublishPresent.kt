/*
 * Presenter for a user's list of used-motorcycle listings. It loads the list page by page and
 * sends three single-listing actions to UsedMotorApi: mark as sold, delete and refresh. Each
 * request goes through RxSchedulers.applyFlowableIo and is registered with addDisposable, and its
 * result goes back to PublishContact.View. The view also receives the shared dataSet when the
 * presenter is built. The three actions show a loading dialog when the request starts and dismiss
 * it on success or failure.
 */
package com.ralrarix.motorfans.modules.usedmotor.collectionpublish.present

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.api.usedmotor.UsedMotorApi
import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber3
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserOldCarPublishItemVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class UserPublishPresent (view: PublishContact.View) : BasePresenter<PublishContact.View>(view),
    PublishContact.Presenter {
    /**
     * Backing list is created once per presenter and handed to the view in init, so the view and
     * this presenter share the same data set.
     */
    private val dataSet = Pandora.real<DataSet.Data<*, *>>().let { PandoraRealRvDataSet<DataSet.Data<*, *>>(it) }
    init {
        view.backResource(dataSet)
    }
    /**
     * Requests one page of the user's listings with a fixed page size of 20; the same 20 is passed
     * to onLoadSuccess together with the number of items actually returned, e.g. page 2 with 7
     * items gives onLoadSuccess(2, 20, 7).
     */
    override fun userPublishDetailInfo(uid: Int, page: Int,retryClickListener: OnRetryClickListener) {
        val call = UsedMotorApi.Factory.getApi().userpublishlist(uid, page, 20)

        addDisposable(call.compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : PaginationRetrofitSubscriber3<List<UsedMotorDetailEntity>>(page, retryClickListener) {
                    override fun onSuccess(data: List<UsedMotorDetailEntity>?) {
                        // Only an empty, non-null first page shows the empty view; an empty later
                        // page or a null list takes the else branch and reports a count of 0 to
                        // onLoadSuccess.
                        if (data != null && data.size == 0 && page == 1) {
                            view?.showEmptyView()
                            super.onSuccess(data)
                        } else {
                            view?.onLoadSuccess(page, 20, data?.size ?: 0)
                            // displayPublishDetailInfo is skipped when data is null, while the
                            // state view is still dismissed.
                            data?.apply { view?.displayPublishDetailInfo(data) }
                            view?.dismissStateView()
                        }
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                    }

                    // A failure on page 1 replaces the content with an error view whose retry uses
                    // the listener given to userPublishDetailInfo; on later pages the view is only
                    // told that loading more failed.
                    override fun dispatchRetryListener(listener: OnRetryClickListener?) {
                        if (isFirstPage) {
                            view?.showErrorView(retryClickListener as StateView.OnRetryClickListener)
                        } else {
                            view?.onLoadingFailure(retryClickListener)
                        }
                    }

                    override fun onAlwaysEmpty() {
                        view?.showEmptyView()
                    }
                }))
    }

    /**
     * Marks the listing as sold on the server using vo.Id(), the passed userId and the logged-in
     * uid from IUserInfoHolder; the item VO is updated locally only after the request succeeds.
     */
    override fun userPublishSale(vo: UserOldCarPublishItemVO2, userId: Int) {
        addDisposable(UsedMotorApi.Factory.getApi().saleUsedMotor(vo.Id(),userId,IUserInfoHolder.userInfo.getUid())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoadingDialog();
                }
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // apply on a nullable receiver without ?. runs even when data is null, so a
                    // success with no body still dismisses the dialog and marks the item as sold.
                    data.apply {
                        view?.apply{
                            dismissLoadingDialog()
                            vo.setsell()
                        }
                    }

                }

                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    view?.dismissLoadingDialog()
                }

            }))
    }
    /**
     * Deletes a listing by id, sent as a string, and calls onDeleteSuccess on the view once the
     * server accepts it.
     */
    override fun userPublishDelete(id: Int, userId: Int) {
        addDisposable(UsedMotorApi.Factory.getApi().deleteUsedMotorInfo(id.toString(),userId,IUserInfoHolder.userInfo.getUid())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoadingDialog();
                }
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    data.apply {
                        view?.apply{
                            dismissLoadingDialog()
                            onDeleteSuccess()
                        }
                    }

                }

                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    view?.dismissLoadingDialog()
                }

            }))
    }

    /**
     * Refreshes a listing with the same request arguments and dialog handling as
     * userPublishDelete.
     */
    override fun userPublishRefresh(id: Int, userId: Int) {
        addDisposable(UsedMotorApi.Factory.getApi().refreshUsedMotorInfo(id.toString(),userId,IUserInfoHolder.userInfo.getUid())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoadingDialog();
                }
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    data.apply {
                        view?.apply{
                            dismissLoadingDialog()
                            onRfreshSuccess()
                        }
                    }

                }

                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    // Only failures with code 1000 show their server message as a centered toast;
                    // other codes get no extra handling here beyond dismissing the dialog.
                    if (null != e && e.code == 1000){
                        CenterToast.showToast(e.msg)
                    }
                    view?.dismissLoadingDialog()
                }

            }))
    }
}

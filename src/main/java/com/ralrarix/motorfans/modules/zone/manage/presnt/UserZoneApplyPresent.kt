/*
 * Drives the zone apply list from ForumApi.zoneManager and personAudit. Each request runs through
 * RxSchedulers.applyFlowableIo, is registered with addDisposable, and updates the ApplyContact
 * view from its subscriber callbacks. userZoneApplyDetailInfo is the paged load: its subscriber
 * receives the requested id and the caller's retry listener, and it routes failures to an error
 * view or to onLoadingFailure. userZoneApplyrefres fetches a page with a plain subscriber.
 * userZoneAudit sends a decision while a loading dialog shows, and it posts a ZoneApplyEvent on
 * approval.
 */
package com.ralrarix.motorfans.modules.zone.manage.presnt

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.OrangeToast
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber3
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.zone.manage.bean.UserZoneEntity
import com.ralrarix.motorfans.modules.zone.manage.bean.ZoneApplyEvent
import org.greenrobot.eventbus.EventBus
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class UserZoneApplyPresent (view: ApplyContact.View) : BasePresenter<ApplyContact.View>(view), ApplyContact.Presenter{

    /**
     * A val built once per presenter and handed to the view from init, before any request method
     * can run, so the view binds this one instance.
     */
    private val dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())

    init {
        view.backResource(dataSet)
    }


    /**
     * lastId goes both into the request and into the subscriber's constructor; refresh only
     * changes the outcome when lastId is 1.
     */
    override fun userZoneApplyDetailInfo(hoopId: Int, lastId: Int, retryClickListener: OnRetryClickListener, refresh:Boolean) {
        // The 20 here is also passed to each onLoadSuccess call below, so keep the two equal when
        // changing either.
        addDisposable(
                ForumApi.Factory.getApi()
                        .zoneManager(hoopId, lastId, 20 , null)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(object : PaginationRetrofitSubscriber3<UserZoneEntity>(lastId, retryClickListener) {

                            override fun onSuccess(data: UserZoneEntity?) {
                                // An empty first page shows the empty view and stops here. A null
                                // entity, null list or empty later page falls through and reports
                                // its size.
                                data?.list?.let {
                                    if (it.size == 0 && isFirstPage()){
                                        view?.showEmptyView()
                                        // This is the only path in this callback that calls
                                        // super.onSuccess.
                                        super.onSuccess(data)
                                        return
                                    }
                                }
                                // Example: lastId 1, refresh false and five entries give
                                // onLoadSuccess(1, 20, 5) and hide the state view without
                                // displaying the entity; with refresh true the entity is displayed
                                // as well. A null entity reports size 0.
                                if (lastId == 1 && !refresh){
                                    view?.run {
                                        onLoadSuccess(lastId, 20, data?.list?.size ?: 0)
                                        dismissStateView()
                                    }
                                 }else{
                                    view?.run {
                                        onLoadSuccess(lastId, 20, data?.list?.size ?: 0)
                                        data?.let {
                                            displayUserApplyZonerDetailInfo(data)
                                        }
                                        dismissStateView()
                                    }
                                }
                            }

                            override fun onAlwaysEmpty() {
                                view?.showEmptyView()
                            }

                            override fun onFailure(e: RetrofitException?) {
                                super.onFailure(e)
                                view?.dismissStateView()
                            }

                            // Ignores its listener argument and uses the retryClickListener passed
                            // to userZoneApplyDetailInfo. On the first page it becomes a full
                            // error view; otherwise it goes to onLoadingFailure.
                            override fun dispatchRetryListener(listener: OnRetryClickListener?) {
                                if (isFirstPage()) {
                                    view?.showErrorView(retryClickListener)
                                } else {
                                    view?.onLoadingFailure(retryClickListener)
                                }
                            }
                        })
        )

    }

    /**
     * Uses a plain subscriber: there is no page tracking, no retry listener and no onLoadSuccess
     * call, so the view's paging state is left alone.
     */
    override fun userZoneApplyrefres(hoopId: Int, page: Int) {
        addDisposable(
                ForumApi.Factory.getApi()
                        .zoneManager(hoopId, page, 20 , null)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(object : CommonRetrofitSubscriber<UserZoneEntity>() {

                            override fun onSuccess(data: UserZoneEntity?) {
                                data?.list?.let {
                                    // Unlike the paged load, an empty list shows the empty view on
                                    // any page. A null entity or list falls through, and a null
                                    // entity is then not displayed.
                                    if (it.size == 0){
                                        view?.showEmptyView()
                                        super.onSuccess(data)
                                        return
                                    }
                                }
                                 view?.run {
                                        data?.let {
                                            displayUserApplyZonerDetailInfo(data)
                                        }
                                        dismissStateView()
                                        // Sits inside view?.run, so it runs only while view is
                                        // non-null.
                                        super.onSuccess(data)
                                    }
                            }


                            override fun onFailure(e: RetrofitException?) {
                                super.onFailure(e)
                                view?.dismissStateView()
                            }

                        })
        )

    }

    /**
     * Each id must be a decimal integer string. toInt() runs before the request is built and
     * throws NumberFormatException otherwise, so no request or loading dialog follows.
     */
    override fun userZoneAudit(hoopId: String, autherid: String, applyId:String, status: Int) {
        addDisposable(
                ForumApi.Factory.getApi()
                        .personAudit(hoopId.toInt(), autherid.toInt(),applyId.toInt(),status)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(object : CommonRetrofitSubscriber<String>() {

                            // The dialog opened here is closed in both onSuccess branches and in
                            // onFailure.
                            override fun onStart() {
                                super.onStart()
                                view?.showLoadingDialog()
                            }

                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                // Both branches do the same UI work in a different order. Example:
                                // status 1 shows the first toast and posts ZoneApplyEvent("2");
                                // any other status, such as 2, shows the second toast and posts
                                // nothing.
                                if (data == null) {
                                    view?.run {
                                        /* success 弹出成功*/
                                        displayUserAuditZonerDetailInfo()
                                        dismissLoadingDialog()
                                        dismissStateView()
                                        if(status ==1){
                                            OrangeToast.showToast("已通过")
                                            // Posted inside view?.run, so no event goes out when
                                            // view is null.
                                            EventBus.getDefault().post(ZoneApplyEvent("2"))
                                        }else{
                                            OrangeToast.showToast("已拒绝")
                                        }
                                    }
                                }else{
                                    view?.run {
                                        dismissStateView()
                                        displayUserAuditZonerDetailInfo()
                                        dismissLoadingDialog()
                                        if(status ==1){
                                            OrangeToast.showToast("已通过")
                                            EventBus.getDefault().post(ZoneApplyEvent("2"))
                                        }else{
                                            OrangeToast.showToast("已拒绝")
                                        }
                                    }
                                }
                            }

                            override fun onFailure(e: RetrofitException?) {
                                super.onFailure(e)
                                view?.run {
                                    dismissStateView()
                                    dismissLoadingDialog()
                                }
                            }
                        })
        )
    }

}

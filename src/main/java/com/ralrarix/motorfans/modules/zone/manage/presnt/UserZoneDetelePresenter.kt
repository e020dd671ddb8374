/*
 * Runs three member actions against ForumApi. jinyanManager sends a status for a user in a hoop,
 * removeProgress removes a user from a hoop, and setcancelManager sends a type for a user together
 * with the current user's uid. Every call shows the view's loading dialog in onStart, closes it on
 * success or failure, and shows a success toast. The view's onSuccess callback fires only when the
 * response data is null. jinyanManager and setcancelManager also post an EventBus event on every
 * success. Each subscriber answers true to needInterceptFailureMsg for every result code.
 */
package com.ralrarix.motorfans.modules.zone.manage.presnt

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.zone.manage.ZoneUserSpeakStatusChangedEvent
import com.ralrarix.motorfans.modules.zone.manage.manager.ZoneManagerChangedEvent
import org.greenrobot.eventbus.EventBus

class UserZoneDetelePresenter(view: AContact.View) : BasePresenter<AContact.View>(view), AContact.Presenter {

    /**
     * status must be a decimal integer string, since status.toInt() runs before the request is
     * built and throws NumberFormatException otherwise. autherid is already an Int, so its toInt()
     * changes nothing.
     */
    override fun jinyanManager(autherid: Int, status: String, essayOwnerId: Int, hoopId: Int) { //禁言 autherid 被操作人id , hoopId  圈子id  status 禁言状态
        addDisposable(
                ForumApi.Factory.getApi()
                        .jingyanManager(autherid.toInt(), status.toInt(), essayOwnerId, hoopId)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                // The request already parsed status, so toIntOrNull here yields
                                // that same number. The event goes out before any view work, even
                                // when view is null.
                                status.toIntOrNull()?.run {
                                    EventBus.getDefault().post(ZoneUserSpeakStatusChangedEvent(hoopId, this, essayOwnerId))
                                }
                                // Both branches close the dialog and show the same toast; only a
                                // null body also calls the view's onSuccess. Example: null data
                                // gives the toast plus onSuccess(), while a non-null body gives
                                // just the toast.
                                if (data == null){
                                    view?.run {
                                        dismissLoadingDialog()
                                        CenterToast.showToast("操作成功")
                                        onSuccess()
                                    }
                                }else {
                                    view?.run {
                                        dismissLoadingDialog()
                                        CenterToast.showToast("操作成功")
                                    }
                                }
                            }

                            override fun onStart() {
                                super.onStart()
                                view?.showLoadingDialog()
                            }

                            override fun onFailure(e: RetrofitException?) {
                                super.onFailure(e)
                                view?.run {
                                    dismissLoadingDialog()
                                }
                            }

                            // Returns true for every result code, not only chosen ones; the other
                            // two subscribers override it the same way.
                            override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                                return true
                            }
                        })
        )
    }

    /**
     * removePerson takes hoopId as a String, so it is converted here; autherid and userId go
     * through as Int.
     */
    override fun removeProgress(hoopId: Int, autherid: Int, userId:Int) { // 移除 autherid 被操作人userid , hoopId  圈子id
        addDisposable(
                ForumApi.Factory.getApi()
                        .removePerson(hoopId.toString(), autherid, userId)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                // As in jinyanManager, only a null body reaches the view's
                                // onSuccess, and no event is posted for a removal.
                                if (data == null){
                                    view?.run {
                                        dismissLoadingDialog()
                                        CenterToast.showToast("移除成功")
                                        onSuccess()
                                    }
                                }else {
                                    view?.run {
                                        dismissLoadingDialog()
                                        CenterToast.showToast("移除成功")
                                    }
                                }
                            }

                            override fun onStart() {
                                super.onStart()
                                view?.showLoadingDialog()
                            }

                            override fun onFailure(e: RetrofitException?) {
                                super.onFailure(e)
                                // Only failure code 101069 gets a toast here, and it shows the
                                // exception's own msg. A null e compares unequal, so it skips the
                                // toast and still closes the dialog.
                                if (e?.code == 101069){
                                    CenterToast.showToast(e.msg)
                                }
                                view?.run {
                                    dismissLoadingDialog()
                                }
                            }

                            override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                                return true
                            }
                        })
        )
    }

    override fun setcancelManager(hoopId: Int, autherid: Int, type: Int) {
        addDisposable(
                ForumApi.Factory.getApi()
                        .setcancelManager(hoopId, autherid,IUserInfoHolder.userInfo.uid,type)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                            override fun onSuccess(data: String?) {
                                super.onSuccess(data)
                                // Posted on every success before view is checked. autherid goes
                                // into the event as a String, and type is passed unchanged.
                                EventBus.getDefault().post(ZoneManagerChangedEvent(hoopId, autherid.toString(), type))
                                if (data == null){
                                    view?.run {
                                        dismissLoadingDialog()
                                        CenterToast.showToast("设置成功")
                                        onSuccess()
                                    }
                                }else {
                                    view?.run {
                                        dismissLoadingDialog()
                                        CenterToast.showToast("设置成功")
                                    }
                                }
                            }

                            override fun onStart() {
                                super.onStart()
                                view?.showLoadingDialog()
                            }

                            override fun onFailure(e: RetrofitException?) {
                                super.onFailure(e)
                                // Code 101038 gets a fixed message instead of the exception's msg;
                                // other codes show no toast here.
                                if (e?.code == 101038){
                                    CenterToast.showToast("当前小圈主人数已满")
                                }
                                view?.run {
                                    dismissLoadingDialog()
                                }
                            }

                            override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                                return true
                            }
                        })
        )
    }

}

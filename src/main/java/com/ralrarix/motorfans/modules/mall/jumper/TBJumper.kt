/*
 * Runs the Taobao live-stream jump flow: start checks login, then asks AliBcAccount whether the
 * user has a bound account. If the account is bound, it binds the user to goodId with type "0",
 * shows a jumping dialog for one second and calls onJumpFinished. If it is not bound, a grant
 * guide dialog opens, and its done and close buttons notify the listener; done also calls
 * onGrantDone, which does not restart the flow itself. The account check, bind and timer
 * subscriptions share one disposable field that is disposed on activity destroy. syncOrder stands
 * apart, and its subscription is not kept.
 */
package com.ralrarix.motorfans.modules.mall.jumper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenderen.android.http.RxSchedulers
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.mall.AliBcAccount
import com.ralrarix.motorfans.modules.mall.detail.MallGoTaoBaoDialog
import com.ralrarix.motorfans.modules.mall.detail.TaoBaoGrantDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Description: 处理【淘宝 直播】跳转
 */
class TBJumper(val goodId: String,
               val jumpUrl: String,
               val activity: AppCompatActivity,
               val listener: TBJumperListener? = null
) : LifecycleObserver {

    private val tag = "TBJumper"

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposable?.run {
            if (!disposable!!.isDisposed) {
                disposable.run {
                    dispose()
                }
            }
        }
    }

    /**
     * Overwritten by each step, so it holds only the latest subscription, the one onDestroy can
     * cancel.
     */
    var disposable: Disposable? = null

    init {
        activity.lifecycle.addObserver(this@TBJumper)
    }

    /**
     * 开始
     */
    fun start() {
        checkLoginThenBind()
    }

    /**
     * 绑定淘宝账户
     */
    private fun bindTaoBaoAccount() {
        // Only onSuccess is overridden, so the flow moves on to the dialog only after a successful
        // bind and otherwise stops here.
        disposable = MallApi.Factory.getApi()
                .bindLiveUserInfo(goodId, IUserInfoHolder.userInfo.uid.toString(), "0")
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Void?>() {
                    override fun onSuccess(t: Void?) {
                        super.onSuccess(t)
                        showJumpingDialog()
                    }
                })
    }

    /**
     * 展示跳转中dialog
     */
    private fun showJumpingDialog() {
        val jumpDialog = MallGoTaoBaoDialog(activity, null)
        jumpDialog.show()
        // If this is disposed before the second passes, the subscribe block never runs and
        // onJumpFinished is not called.
        disposable = Flowable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    jumpDialog.dismiss()
                    onJumpFinished()
                }
    }

    /**
     * 展示授权指引dialog
     */
    private fun showGrantDialog() {
        activity.run {
            // The grant dialog is not tracked by disposable, so the flow moves on only through
            // these button clicks.
            TaoBaoGrantDialog(this, object : TaoBaoGrantDialog.ActionListener {
                override fun onDoneClick() {
                    listener?.bindDone()
                    // The listener hears bindDone before the onGrantDone hook runs.
                    onGrantDone()
                }

                override fun onCloseClick() {
                    // 暂不绑定账号
                    listener?.bindClose()
                }
            }).show()
        }
    }

    /**
     * 授权完成
     */
    open fun onGrantDone() {}

    /**
     * 跳转完成
     */
    open fun onJumpFinished() {
    }

    /**
     * 检验是否绑定
     */
    private fun checkBindAccount() {
        // The callback gets true when an account is already bound. The returned handle goes into
        // disposable so onDestroy can cancel a pending check.
        AliBcAccount.hasBindAccount(uid = IUserInfoHolder.userInfo.uid.toString()) {
            if (it)
                bindTaoBaoAccount()
            else {
                showGrantDialog()
            }
        }.also {
            disposable = it
        }
    }

    /**
     * 检查登录态
     */
    private fun checkLoginThenBind() {
        // If the user is not logged in, this only opens login, so start must be called again to
        // continue.
        if (Utility.checkHasLogin()) {
            checkBindAccount()
        } else {
            Utility.startLogin(activity)
        }
    }

    fun syncOrder() {
        // This subscription is never assigned to disposable, so onDestroy does not cancel it.
        MallApi.Factory.getApi()
                .syncOrder()
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(object : CommonRetrofitSubscriber<Any?>() {
                    // Returns true for every status code that the base subscriber passes in.
                    override fun needInterceptFailureMsg(statusCode: Int): Boolean {
                        return true
                    }
                })
    }
}

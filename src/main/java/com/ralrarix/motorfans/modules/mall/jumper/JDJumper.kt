/*
 * Runs the JD live-stream jump flow: start checks login, binds the current user to goodId with
 * type "2", shows a jumping dialog for one second, then converts skuId into a link and hands a
 * non-blank result to onLinkReady. Each step starts the next one from its success callback. Every
 * step also stores its subscription in the one disposable field, so only the step in flight is
 * held. The jumper registers itself on the activity lifecycle when built and disposes that
 * subscription on destroy. A bind or conversion failure shows a toast and ends the chain.
 */
package com.ralrarix.motorfans.modules.mall.jumper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.mall.detail.MallGoToJingDongDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Description:处理【京东 直播】跳转
 */
class JDJumper(val goodId: String,
               val skuId: String,
               val activity: AppCompatActivity,
               val listener: JDJumperListener? = null
) : LifecycleObserver {
    private val tag = "JDJumper"

    /**
     * 转链完成
     */
    open fun onLinkReady(url: String) {
    }

    /**
     * Each step overwrites this field, so it holds only the latest subscription, which is the one
     * onDestroy can cancel.
     */
    private var disposable: Disposable? = null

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

    init {
        // This registration is what makes onDestroy run, tying cancellation of the pending request
        // or timer to the activity's lifetime.
        activity.lifecycle.addObserver(this@JDJumper)
    }

    /**
     * 开始
     */
    fun start() {
        checkLoginAndBind()
    }

    private fun bindLiveUser() {
        // The uid comes from the global user holder, which checkLoginAndBind has just checked for
        // a login.
        disposable = MallApi.Factory.getApi()
                .bindLiveUserInfo(goodId, IUserInfoHolder.userInfo.uid.toString(), "2")
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Void?>() {
                    override fun onSuccess(t: Void?) {
                        super.onSuccess(t)
                        showJumpingDialog()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        CenterToast.showToast("无法参加直播活动！")
                    }
                })
    }

    /**
     * 展示跳转中dialog
     */
    private fun showJumpingDialog() {
        val jumpDialog = MallGoToJingDongDialog(activity)
        jumpDialog.show()
        // doOnCancel dismisses the dialog if the timer is disposed within the one second, for
        // example on activity destroy, because the subscribe block would then never run.
        disposable = Flowable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCancel { jumpDialog.dismiss() }
                .subscribe {
                    jumpDialog.dismiss()
                    convertLink()
                }
    }

    /**
     * 转京东链接
     */
    private fun convertLink() {
        disposable = MallApi.Factory.getApi()
                .getJDLinkConvert(skuId, IUserInfoHolder.userInfo.uid.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String?>() {
                    override fun onSuccess(t: String?) {
                        super.onSuccess(t)
                        // Null or blank text such as "" or "  " falls through to the elvis branch
                        // and shows the empty-link toast, so only a non-blank link reaches
                        // onLinkReady.
                        t?.takeIf {
                            !it.isBlank()       // 验证
                        }?.let {
                            onLinkReady(it)     // 已经准备就绪，可以用它来跳转了
                        } ?: CenterToast.showToast("转链失败：为空")
                    }

                    override fun onFailure(e: RetrofitException?) {
                        // When the exception or its message is null, the generic unknown-error
                        // text is shown instead.
                        CenterToast.showToast("转链失败：" + (e?.msg ?: "未知错误"))
                    }
                })
    }

    private fun checkLoginAndBind() {
        // If the user is not logged in, this only opens login and returns, so start must be called
        // again afterwards to run the flow.
        if (IUserInfoHolder.userInfo.hasLogin())
            bindLiveUser()
        else
            Utility.startLogin(activity)
    }
}

package com.ralrarix.motorfans.modules.mall.live

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.entity.mall.MallGoodsLiveEntity
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Whether a live room sells the good of a page now (the page's intent extra "id"): asks the server,
 * tells the page ([IMallLiveView.hasLiving]) and opens the room. Follows the page's lifecycle.
 */
class MallLiveViewModel(private val view: IMallLiveView) : LifecycleObserver {

    companion object {
        private const val LIVE_ROOM = "https://m.live.example/live-room"
    }

    private val disposables = CompositeDisposable()
    private var live: MallGoodsLiveEntity? = null

    /** The id of the room that sells the good, "" while none is known. */
    fun getLiveId(): String = live?.liveId ?: ""

    fun requestLiveId() {
        val goodId = (view as? Activity)?.intent?.getStringExtra("id")
        if (goodId.isNullOrBlank()) return
        disposables.add(MallApi.Factory.getApi().queryGoodsLive(goodId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<MallGoodsLiveEntity>() {
                    override fun onSuccess(data: MallGoodsLiveEntity?) {
                        if (!data?.liveId.isNullOrBlank()) {
                            live = data
                            view.hasLiving()
                        }
                    }

                    override fun needInterceptFailureMsg(code: Int): Boolean = true
                }))
    }

    /** Opens the live room's page (nothing while no room is known). */
    fun jumpToLive(context: Context) {
        val room = live ?: return
        val url = "$LIVE_ROOM?shopId=${room.shopId ?: ""}&uid=${IUserInfoHolder.userInfo.uid}&liveId=${room.liveId}"
        WebActivityStarter.startNormal(context, url, "")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
    }
}

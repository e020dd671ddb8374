package com.ralrarix.motorfans.modules.zone.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.forum.bean.zone.ZoneInfo
import com.ralrarix.motorfans.api.zone.ZoneApi
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.widget.circle.FeedMomentListActivity
import com.ralrarix.motorfans.modules.zone.manage.UserZoneApplyJoinActivity
import com.ralrarix.motorfans.modules.zone.manage.ZoneJoinOrLeaveChangedEvent
import com.ralrarix.motorfans.modules.zone.manage.manager.ZoneManagersActivity
import com.ralrarix.motorfans.modules.zone.recommend.RecommendHistoryActivity
import com.zenderen.android.http.Result
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import io.reactivex.Flowable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A zone's (摩友圈's) page: its name, the entries to its recommended moments, its managers and (for
 * its owner) the requests to join, and its latest moments as feed cards, newest first, more as the
 * list reaches its end; pull to refresh (FeedMomentListActivity). Opened with the zone's id (launch).
 */
class ZoneDetailActivity : FeedMomentListActivity() {

    private var titleView: TextView? = null
    private var appliesView: TextView? = null

    /** The zone's id (hoop id on the server). */
    var zoneId: String = ""
        private set

    /** The zone as the server described it last (null until it answered). */
    var zoneInfo: ZoneInfo? = null
        private set

    private var page = 1

    override fun getIntentInfo() {
        zoneId = intent.getStringExtra(EXTRA_ZONE_ID) ?: ""
    }

    override fun setContentViewId(): Int = R.layout.app_activity_zone_detail

    override fun decorRootView(rootView: View?): View {
        val root = super.decorRootView(rootView)
        stateView = StateView.bind(root.findViewById<ViewGroup>(R.id.zone_detail_state_stub))
        return root
    }

    override fun initView() {
        titleView = findViewById(R.id.zone_detail_title)
        appliesView = findViewById(R.id.zone_detail_applies)
        setUpMomentList(findViewById(R.id.zone_detail_rv), findViewById(R.id.zone_detail_refresh))
        appliesView?.visibility = View.GONE
    }

    override fun initListener() {
        findViewById<View>(R.id.zone_detail_back).setOnClickListener { finish() }
        findViewById<View>(R.id.zone_detail_recommend).setOnClickListener {
            RecommendHistoryActivity.newInstance(this, zoneId)
        }
        findViewById<View>(R.id.zone_detail_managers).setOnClickListener {
            ZoneManagersActivity.start(this, zoneId, zoneInfo ?: ZoneInfo().also { it.hoopId = zoneId })
        }
        appliesView?.setOnClickListener { UserZoneApplyJoinActivity.newInstence(this, zoneId) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (zoneId.isEmpty()) {
            CenterToast.showToast(getString(R.string.zone_detail_missing))
            finish()
            return
        }
        loadZoneInfo()
        super.initData(savedInstanceState)
    }

    private fun uidOrNull(): Int? = IUserInfoHolder.userInfo.takeIf { it.hasLogin() }?.uid

    /** The zone's name and the owner's entries. */
    private fun loadZoneInfo() {
        disposables.addDisposable(ZoneApi.Factory.getApi()
            .queryZoneInfo(zoneId, uidOrNull())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<ZoneInfo>() {
                override fun onSuccess(data: ZoneInfo?) {
                    if (data == null) return
                    zoneInfo = data
                    titleView?.text = data.name ?: ""
                    val owner = IUserInfoHolder.userInfo.hasLogin() &&
                        data.circleOwnerId == IUserInfoHolder.userInfo.uid.toString()
                    appliesView?.visibility = if (owner) View.VISIBLE else View.GONE
                }
            }))
    }

    /** The first page (refresh) or the next page of the zone's latest moments. */
    override fun requestMoments(refresh: Boolean): Flowable<Result<List<IndexDTO>>> {
        if (refresh) page = 1
        return ZoneApi.Factory.getApi().fetchZoneListLastedSource1(zoneId, uidOrNull(), page, PAGE_SIZE)
    }

    override fun onMomentsArrived(list: List<IndexDTO>, refresh: Boolean) {
        page++
    }

    /** Joining or leaving (e.g. through the managers' pages) changes the member's state here too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinStatus(event: ZoneJoinOrLeaveChangedEvent?) {
        zoneInfo?.joinStatus = event?.state
    }

    companion object {
        const val EXTRA_ZONE_ID = "extra_str_zone_id"

        /** Opens the zone with that id (nothing for a missing id). */
        fun launch(context: Context?, zoneId: String?) {
            if (context == null || zoneId.isNullOrEmpty()) return
            val intent = Intent(context, ZoneDetailActivity::class.java).putExtra(EXTRA_ZONE_ID, zoneId)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

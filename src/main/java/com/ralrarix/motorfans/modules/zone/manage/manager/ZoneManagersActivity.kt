/*
 * Lists a zone's managers in a five-column grid and acts as the view side of the manager contract.
 * It reads the zone id and zone info from the launching intent and builds the presenter in
 * initListener. The presenter's constructor calls back into onDataSetMounted, which registers the
 * row types and attaches the adapter before the first query runs. Tapping a manager opens a detail
 * screen with that user's data. An EventBus subscription runs the query again when a change event
 * arrives for the same zone.
 */
package com.ralrarix.motorfans.modules.zone.manage.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zenderen.android.framework.DataBindingActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.forum.bean.zone.ZoneInfo
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.databinding.ActivityZoneManagersBinding
import com.ralrarix.motorfans.modules.zone.manage.UserZoneDeteleActivity
import com.ralrarix.motorfans.modules.zone.manage.manager.widget.AddZoneManagerItemInteract
import com.ralrarix.motorfans.modules.zone.manage.manager.widget.AddZoneManagerVHCreator
import com.ralrarix.motorfans.modules.zone.manage.manager.widget.AddZoneManagerVO2
import com.ralrarix.motorfans.modules.zone.manage.manager.widget.ZoneManagerItemInteract
import com.ralrarix.motorfans.modules.zone.manage.manager.widget.ZoneManagerVHCreator
import com.ralrarix.motorfans.modules.zone.manage.manager.widget.ZoneManagerVO2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper
import java.util.Collections

/**
 * [废弃]
 *
 * Desc: 管理所有的管理员:
 * 1. 新增按钮
 * 2. 点击行跳转[com.ralrarix.motorfans.modules.zone.manage.UserZoneDeteleActivity]
 */
@Deprecated("应该进不来了")
class ZoneManagersActivity : DataBindingActivity<ActivityZoneManagersBinding>(), ZoneManagerContract.View {

    companion object {
        private const val EXTRA_ZONE_ID = "ext_str_zone_id"
        private const val EXTRA_ZONE_INFO = "ext_seri_zone_info"

        /**
         * Puts the zone id in as a string extra and the zone info as a serializable extra, under
         * the keys that the lazies below read back.
         */
        fun start(context: Context, zoneId: String, zoneInfo: ZoneInfo) {
            context.startActivity(
                    Intent(context, ZoneManagersActivity::class.java)
                            .putExtra(EXTRA_ZONE_ID, zoneId)
                            .putExtra(EXTRA_ZONE_INFO, zoneInfo)
            )
        }
    }

    private var presenter: ZoneManagerContract.Presenter? = null

    /**
     * Resolved on first access. If the extra is missing, it shows a toast, finishes the activity
     * and returns an empty string, so callers still get a value.
     */
    private val zoneIdLazy: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        intent?.getStringExtra(EXTRA_ZONE_ID) ?: run {
            CenterToast.showToast("该圈子不存在")
            finish()
            ""
        }
    }

    /**
     * Falls back to a default ZoneInfo when the activity has no intent.
     */
    private val zoneInfoLazy: Lazy<ZoneInfo> = lazy(LazyThreadSafetyMode.NONE) {
        intent?.let { it.getSerializableExtra(EXTRA_ZONE_INFO) as ZoneInfo } ?: ZoneInfo()
    }

    private fun getZoneInfo(): ZoneInfo = zoneInfoLazy.value

    private fun getZoneId(): String = zoneIdLazy.value

    /**
     * Supplies no extra key-value pairs for any tracking point.
     */
    override fun createBuryPointContext(): BuryPointContextWrapper {
        return object : BuryPointContextWrapper() {
            override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>> {
                return Collections.emptyList()
            }
        }
    }

    override fun bindBuryPointContext() {
        binding?.setBp(this.buryPointContext)
    }

    override fun decorRootView(rootView: View?): View {
        return super.decorRootView(rootView).also {
            // Binds stateView to the state_view_stub container found in the decorated root view.
            this.stateView = StateView.bind(it.findViewById<ViewGroup>(R.id.state_view_stub))
        }
    }

    /**
     * For example, 3 managers with a limit of 5 gives the title 小圈主(3/5).
     */
    override fun displayHeader(current: Int, count: Int) {
        binding?.toolBar?.setTitle("小圈主($current/$count)")
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        this.initPresenter()
    }

    override fun initPresenter() {
        // Creating the presenter mounts the data set on this view, so the query below runs only
        // after the row types and adapter are set up.
        this.presenter = ZoneManagerPresenter(this, getZoneInfo())
        this.presenter?.queryAllManagersOfZone(getZoneId())
    }

    override fun initView() {
        binding?.toolBar?.apply {
            displayLeft(R.drawable.ic_back, View.OnClickListener {
                onBackPressed()
            })
            this.hideDivider()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The isRegistered check stops this instance from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDataSetMounted(dataset: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
        dataset.registerDVRelation(ZoneManagerVO2.Impl::class.java,
                ZoneManagerVHCreator(object : ZoneManagerItemInteract {
                    override fun onUserClicked(data: ZoneManagerVO2) {
                        // Passes the zone id, the tapped user's avatar, name and id, the fixed
                        // values 4 and 0 as strings, and the zone owner id.
                        UserZoneDeteleActivity.newInstence(context, getZoneId(), data.avatarUrl, data.userName, data.userId.toString(), 4.toString(), 0.toString(), getZoneInfo().circleOwnerId.toString())
                    }

                }, this.getBuryPointContext()))
        dataset.registerDVRelation(AddZoneManagerVO2.Impl::class.java,
                AddZoneManagerVHCreator(object : AddZoneManagerItemInteract {
                    override fun onAddClicked(vo: AddZoneManagerVO2) {
                        getZoneInfo().circleOwnerId?.toInt()
                    }
                }, this.getBuryPointContext()))

        binding?.zoneManagersRv?.apply {
            this.itemAnimator = null
            this.adapter = RvAdapter2(dataset).also {
                // Binds the adapter to the wrapper's underlying data set, so changes the presenter
                // makes reach the RecyclerView.
                Pandora.bind2RecyclerViewAdapter(dataset.dataSet, it)
            }

            this.layoutManager = GridLayoutManager(this.context, 5)
        }
    }

    override fun onDestroy() {
        // Tears down the presenter and removes the EventBus subscription before the superclass
        // destroy runs.
        presenter?.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onZoneManagerChangedEvent(event: ZoneManagerChangedEvent) {
        // Compares the event's zone id, as a string, with the intent's id, so events for other
        // zones are ignored.
        if (event.zoneId.toString() == getZoneId()) {
            // The reload waits 300 ms, and any exception thrown while querying again is caught and
            // dropped.
            rootView.postDelayed(object : Runnable {
                override fun run() {
                    try {
                        presenter?.queryAllManagersOfZone(getZoneId())
                    } catch (e: Exception) {
                    }

                }
            }, 300)
        }
    }

    override fun setContentViewId(): Int = R.layout.activity_zone_managers

}

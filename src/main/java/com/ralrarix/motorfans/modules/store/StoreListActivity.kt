/*
 * Shows the stores that belong to the user id passed in the launch intent. The activity creates a
 * StoreListPresenter, and that presenter's constructor calls mountDataResource, which builds the
 * adapter and registers the Agency view holder. The presenter must therefore exist before initView
 * gives the RecyclerView its adapter. After that the activity asks the presenter for stores and
 * sets the bar title by comparing the logged-in uid with the target uid. It refreshes that title
 * on each login event from EventBus. Item callbacks log clicks and open the ask-price, activity,
 * detail or phone flows.
 */
package com.ralrarix.motorfans.modules.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.StateView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.burylog.account.BP_StoreListPage
import com.ralrarix.motorfans.cars.adapter.MotorAgencyVO2
import com.ralrarix.motorfans.cars.adapter.MotorStoreVH2
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.checkable.CheckableJobs
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.map.detail.sos.ServiceSosDetailAct
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.agency.detail.AgencyDetailActivity
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.getAgencyPhone
import com.ralrarix.motorfans.view.bar.BarStyle1
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

@BP_StoreListPage
class StoreListActivity : CommonActivity(), Contract.View {


    companion object {
        /**
         * Int extra; a missing value reads as 0, which getIntentInfo rejects.
         */
        const val EXTRA_INT_TARGET_USER = "extra_int_target_user"

        fun launch(context: Context, targetUser: Int) {
            context.startActivity(Intent(context, StoreListActivity::class.java).apply {
                putExtra(EXTRA_INT_TARGET_USER, targetUser)
            })
        }
    }

    /**
     * 0 marks a missing target user; getIntentInfo finishes the activity in that case.
     */
    private var targetUser = 0

    override fun decorRootView(rootView: View?): View {
        return super.decorRootView(rootView).also {
            // Binds stateView from the stub inside the decorated root so that later loading, empty
            // and error calls have a view to drive.
            stateView = StateView.bind(it.findViewById<View>(R.id.state_view_stub))
        }
    }

    /**
     * Assigned in mountDataResource, which runs inside the presenter constructor; reading it
     * before initPresenter throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RvAdapter2<PandoraRealRvDataSet<DataSet.Data<*, *>>>


    private lateinit var presenter: Contract.Presenter


    override fun getIntentInfo() {
        super.getIntentInfo()

        targetUser = intent.getIntExtra(EXTRA_INT_TARGET_USER, 0)

        // A zero or absent target shows a toast and finishes the screen.
        if (targetUser == 0) {
            showToastMessage("缺少参数")
            finish()
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_agency_apply).setOnClickListener {
            MotorLogManager.track("A_50242001258")
            WebActivityStarter.startApplyAgency(context)
        }
    }


    override fun initPresenter() {
        presenter = StoreListPresenter(this)
    }

    override fun initView() {
        // Must come before the adapter is set, because building StoreListPresenter calls
        // mountDataResource, and that call assigns adapter.
        initPresenter()

        findViewById<RecyclerView>(R.id.store_list_rv).also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context)
        }

        // The retry listener calls fetchAllStores again with itself, so every retry reuses the
        // same listener. setPage is left empty because the presenter always requests page 1.
        presenter.fetchAllStores(targetUser, object : OnRetryClickListener {
            override fun onRetryClick() {
                presenter.fetchAllStores(targetUser, this)
            }

            override fun setPage(page: Int) {

            }

        })

        findViewById<BarStyle1>(R.id.store_list_tool_bar).run {
            this.displayLeft(R.drawable.ic_back,
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            onBackPressed()
                        }
                    })

            // Shows "my stores" when the logged-in uid equals targetUser, otherwise "TA's stores".
            this.setTitle(if (IUserInfoHolder.userInfo.uid == targetUser) "我的商铺" else "TA的商铺")
        }
    }

    override fun mountDataResource(dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>) {
        // The adapter wraps the whole data set, and binding it to realDataSet lets later
        // Pandora.setData calls from the presenter refresh the list.
        adapter = RvAdapter2(dataSet)
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)


        // Agency items are drawn by MotorStoreVH2, and the Impl overrides below handle its
        // interactions.
        dataSet.registerDVRelation(Agency::class.java,
                MotorStoreVH2.Creator(
                        object : MotorStoreVH2.ItemInteractV2.Impl() {
                            override fun getPrice(context: Context, data: MotorAgencyVO2?) {
                                data?.run {
                                    MotorLogManager.track("A_50242001257", Pair.create("id", shopId.toString()))
                                    // The ask-price screen only opens after HasLoginCheckJob
                                    // passes; AskPriceLegalListener then launches it with this
                                    // agency.
                                    CheckableJobs.getInstance().next(HasLoginCheckJob(context, true))
                                            .onAllCheckLegal(AskPriceLegalListener(context, this))
                                            .start()
                                }
                            }

                            override fun onActivityClick(context: Context, data: MotorAgencyVO2?, activityId: String?) {
                                WebActivityStarter.startAgencyActivity(context, activityId, data?.shopId.toString())
                            }

                            override fun onItemClick(context: Context, data: MotorAgencyVO2?) {
                                data?.run {
                                    MotorLogManager.track("A_50242001255", Pair.create("id", shopId.toString()))
                                    // A shop with any type whose typeId is 2 opens the agency
                                    // detail page and leaves the callback. Any other shop,
                                    // including one with no types, falls through to the service
                                    // detail page. For example, type ids 1 and 2 lead to agency
                                    // detail, while only 1 leads to service detail.
                                    if (!data.types.isNullOrEmpty()) {
                                        types.forEach {
                                            if (2 == it.typeId) {
                                                AgencyDetailActivity.actionStart(this@StoreListActivity.context, shopId.toString())
                                                return
                                            }
                                        }
                                    }
                                    ServiceSosDetailAct.actionStart(context, shopId.toString())
                                }
                            }

                            override fun onPhoneClick(context: Context, data: MotorAgencyVO2?) {
                                MotorLogManager.track("A_50242001256", Pair.create("id", data?.shopId.toString()))
                                data?.run {
                                    // getAgencyPhone hands back its Disposable through this
                                    // callback, which registers it with the presenter's
                                    // disposables when the presenter is a StoreListPresenter.
                                    getAgencyPhone(this@StoreListActivity, shopId, object : Function1<Disposable, Void?> {
                                        override fun invoke(p1: Disposable): Void? {
                                            (presenter as? StoreListPresenter?)?.addDisposable(p1)
                                            return null
                                        }
                                    })
                                }
                            }

                            override fun getCurrentCity(): String {
                                return ""
                            }
                        }
                )
        )

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setContentViewId(): Int {
        return R.layout.app_activity_store_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MotorLogManager.track("P_50242", Pair.create("userid", targetUser.toString()))
        // Pairs with the unregister in onDestroy; without this, onLoginEvent never fires.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        findViewById<BarStyle1>(R.id.store_list_tool_bar).run {
            this.setTitle(if (IUserInfoHolder.userInfo.uid == targetUser) "我的商铺" else "TA的商铺")
        }
    }

    override fun onDestroy() {
        // Unregisters before the presenter is destroyed so that no login event reaches a finishing
        // activity.
        EventBus.getDefault().unregister(this)
        presenter.onDestroy()
        super.onDestroy()
    }
}

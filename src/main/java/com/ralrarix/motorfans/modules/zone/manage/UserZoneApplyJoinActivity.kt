/*
 * Lists the users asking to join a zone and lets the viewer pass an audit result for each one or
 * open their profile. The presenter drives loading: backResource receives the data set and wires
 * the adapter, item actions and load-more footer, then display callbacks fill that set page by
 * page while onLoadSuccess advances mPage. Pull-to-refresh, load-more and error retry all send
 * mPage and zoneId, parsed as an Int, back to the presenter. Because dataSet and loadMoreSupport
 * are lateinit, backResource must run before initListener or any display callback touches them.
 */
package com.ralrarix.motorfans.modules.zone.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.StateView
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity
import com.ralrarix.motorfans.modules.zone.manage.bean.UserZoneEntity
import com.ralrarix.motorfans.modules.zone.manage.bean.ZoneApplyEvent
import com.ralrarix.motorfans.modules.zone.manage.presnt.ApplyContact
import com.ralrarix.motorfans.modules.zone.manage.presnt.UserZoneApplyPresent
import com.ralrarix.motorfans.modules.zone.manage.vovh.UserZoneApplyJoinWidgetItemInteract
import com.ralrarix.motorfans.modules.zone.manage.vovh.UserZoneApplyJoinWidgetVHCreator
import com.ralrarix.motorfans.modules.zone.manage.vovh.UserZoneApplyJoinWidgetVO2
import kotlinx.android.synthetic.main.activity_zoneapplyjoin.*
import org.greenrobot.eventbus.EventBus
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class UserZoneApplyJoinActivity : CommonActivity(),   ApplyContact.View{

    /**
     * Created in initPresenter from initView, so every request made before that is silently
     * skipped through the safe call.
     */
    private var presenter: UserZoneApplyPresent? = null
    lateinit var dataSet:PandoraRealRvDataSet<DataSet.Data<*, *>>
    lateinit var loadMoreSupport: LoadMoreSupport
    private lateinit var zoneId:String //车友会id
    /**
     * Next page to request: reset to 1 on refresh, set to page + 1 by onLoadSuccess, and
     * overwritten by setPage on the retry listener.
     */
    var mPage = 1

    companion object {
         const val EXTRA_ZONEID="extra_zoneid"

        fun newInstence(context: Context, zoneId: String) {
            val intent = Intent(context, UserZoneApplyJoinActivity::class.java)
            intent.putExtra(EXTRA_ZONEID, zoneId)
            context.startActivity(intent)
        }
    }

    private val retryClickListener = object : OnRetryClickListener {
        override fun setPage(page: Int) {
            this@UserZoneApplyJoinActivity.mPage = page
        }

        override fun onRetryClick() {
            // A retry on page 1 does nothing here; only later pages are requested again, with this
            // listener passed along and false as the last flag.
            if (this@UserZoneApplyJoinActivity.mPage != 1) {
                presenter?.userZoneApplyDetailInfo(zoneId.toInt(),this@UserZoneApplyJoinActivity.mPage,this,false)

            }
        }
    }

    override fun backResource(realData: PandoraRealRvDataSet<DataSet.Data<*, *>>) {
        this.dataSet=realData
        val adapter= RvAdapter2(realData)
        //注冊数据和View之间的排阿里关系
        dataSet.registerDVRelation(UserZoneApplyJoinWidgetVO2.Impl::class.java,
            UserZoneApplyJoinWidgetVHCreator(object :UserZoneApplyJoinWidgetItemInteract{
                override fun kitemrefuse(userapplyitem: UserZoneApplyJoinWidgetVO2) {
                     // Both actions send the zone id, the signed-in user's uid and the applicant's
                     // userId; kitemrefuse passes 2 and kitemrun passes 1 as the audit value.
                     presenter?.userZoneAudit(zoneId,IUserInfoHolder.userInfo.uid.toString(),userapplyitem.userId.toString(),2)
                }

                override fun kitemrun(userapplyitem: UserZoneApplyJoinWidgetVO2) {
                    presenter?.userZoneAudit(zoneId,IUserInfoHolder.userInfo.uid.toString(),userapplyitem.userId.toString(),1)
                }

                override fun logocheck(vo: UserZoneApplyJoinWidgetVO2) {
                    UserBio2Activity.startActivity(context, vo.userId)

                }
            })
        )
        //新建adapter
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
            .withAdapter(HeaderFooterAdapter(adapter))

        recyclerView.adapter = loadMoreSupport.adapter

        recyclerView.layoutManager=LinearLayoutManager(context)

        recyclerView.adapter=loadMoreSupport.adapter

        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)

        recyclerView.addItemDecoration(
            Divider.generalRvDividerPlus(
                context,
                1,
                R.drawable.divider_trans_h_15dp,
                object : Divider.IgnoreDelegate{
                    override fun isIgnore(position: Int): Boolean {
                        // Returns true for every row except the last, so only the final item gets
                        // the 15dp spacer: with 5 items, position 3 gives 5 > 4 and is skipped,
                        // while position 4 gives 5 > 5, which is false, and is decorated.
                        return dataSet.count>(position + 1)
                    }

                }
            ))

    }


    override fun decorRootView(rootView: View?): View {
        val decorRootView = super.decorRootView(rootView)
        stateView = StateView.bind(decorRootView.findViewById<ViewGroup>(R.id.state_con))
        return decorRootView
    }

    override fun getIntentInfo() {
        super.getIntentInfo()
        zoneId=intent.getStringExtra(EXTRA_ZONEID)


    }

    override fun displayUserApplyZonerDetailInfo(userzoneEntity: UserZoneEntity) {
        if (container.isRefreshing){
            container.isRefreshing=false
        }
        // A first-page result replaces the list; any later page is appended to what is already
        // shown.
        if (mPage==1){
            dataSet.clearAllData()
            loadMoreSupport.reset()
        }
        // The adds are batched in one transaction so the bound adapter sees a single change; a
        // null avatar or userName becomes an empty string.
        dataSet.startTransaction()
        userzoneEntity.list.forEach {
            val zoneApplyJoinWidgetVO2 = UserZoneApplyJoinWidgetVO2.Impl(
                it.avatar?:"",
                it.userName?:"",
                it.status,
                it.sex,
                it.userId

            )
            dataSet.add(zoneApplyJoinWidgetVO2)
        }
        dataSet.endTransaction()
        // A page of fewer than 20 entries calls setNoMore(false); 20 or more resets the footer so
        // loading can continue.
        if (userzoneEntity.list.size<20){
            loadMoreSupport.setNoMore(false)
        }else{
            loadMoreSupport.reset()
        }
    }

    override fun displayUserAuditZonerDetailInfo() {
     executeRefresh()
        // After an audit the list reloads from page 1, and a ZoneApplyEvent carrying "0" is posted
        // on the default EventBus for other subscribers.
        EventBus.getDefault().post(ZoneApplyEvent(0.toString()))
    }



    fun executeRefresh() {
        // The spinner is turned on even when presenter is null, but the reload only happens when
        // it exists.
        container.isRefreshing = true
        if (presenter != null) {
            mPage = 1
            loadMoreSupport.reset()
            dataSet.clearAllData()
            presenter?.userZoneApplyrefres(zoneId.toInt(),mPage)
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_zoneapplyjoin
    }

    override fun initData(savedInstanceState: Bundle?) {
       // The first load passes true as the last flag, while load-more and retry pass false.
       presenter?.userZoneApplyDetailInfo(zoneId.toInt(),this.mPage,retryClickListener,true)
    }

    override fun initListener() {
         container.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
             override fun onRefresh() {
                 mPage=1
                 loadMoreSupport.reset()
                 // A pull-to-refresh clears all rows and restarts paging at 1 before asking the
                 // presenter for fresh data.
                 loadMoreSupport.setNoMore(false)
                 dataSet.clearAllData()
                 presenter?.userZoneApplyrefres(zoneId.toInt(),mPage)
             }

         })
        loadMoreSupport.setOnLoadMoreListener(object :LoadMoreSupport.OnLoadMoreListener{
            override fun onLoadMore() {
                // This requests mPage, which onLoadSuccess has already moved to the next page.
                presenter?.userZoneApplyDetailInfo(zoneId.toInt(),mPage,retryClickListener,false)

            }

        })

    }

    override fun initPresenter() {
       presenter= UserZoneApplyPresent(this)
    }

    override fun initView() {
        userzoneapply_bar.setTitle("申请加入")
        userzoneapply_bar.displayLeft(
            R.drawable.ic_back,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }

            })
        initPresenter()

    }

    override fun onDestroy() {
       // The presenter is released before the activity's own teardown runs.
       presenter?.onDestroy()
        super.onDestroy()
    }

    override fun onLoadSuccess(page: Int, pageSize: Int, dataSize: Int) {
        // If page 2 loaded, mPage becomes 3, so the next load-more asks for page 3.
        this.mPage = page + 1
        LoadMoreSupport.loadFinish(loadMoreSupport, dataSize, pageSize, false)

    }

    override fun onLoadingFailure(listener: OnRetryClickListener?) {
        // The error footer takes the listener the presenter passed in, so a tap on it can start
        // the retry logic.
        loadMoreSupport.showError(listener)
        if (container.isRefreshing){
            container.isRefreshing=false
        }
    }
}

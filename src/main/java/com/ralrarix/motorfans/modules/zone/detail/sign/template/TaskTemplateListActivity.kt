/*
 * Lists the sign-in target templates fetched from the server and lets the user adopt one in the
 * zone named by the hoopId extra. initView registers SignTemplateVHCreator for
 * SignTemplateVO2.Impl rows and binds the data set to a RecyclerView adapter, and initData fills
 * the rows once from getTaskList. A row's add tap sends that template's fields through addTask.
 * Only a successful answer posts SetSignTaskEvent with hoopId and closes the page.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.template

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.OnSingleClickListener
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.zone.ZoneApi
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.zone.bean.SignTaskEntity
import com.ralrarix.motorfans.modules.zone.detail.sign.SignInBuryPointContext
import com.ralrarix.motorfans.modules.zone.detail.sign.template.event.SetSignTaskEvent
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTemplateItemInteract
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTemplateVHCreator
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTemplateVO2
import com.ralrarix.motorfans.view.bar.BarStyle4
import org.greenrobot.eventbus.EventBus
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * The sign-in targets a user may set in a zone: picking one sets it as the user's target there
 * (SetSignTaskEvent tells the sign-in tab) and closes the page.
 */
class TaskTemplateListActivity : CommonActivity() {

    /**
     * Rows change only through this data set; bind2RecyclerViewAdapter in initView ties its
     * changes to the adapter.
     */
    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

    /**
     * Read from the intent on first use and then kept. A missing extra gives an empty string,
     * which addTask sends as is.
     */
    private val hoopId: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(EXTRA_HOOP_ID) ?: "" }

    override fun setContentViewId(): Int = R.layout.activity_task_template_list

    /**
     * Nothing is read here; hoopId reads its extra lazily.
     */
    override fun getIntentInfo() {}

    override fun initView() {
        findViewById<BarStyle4>(R.id.task_template_bar).apply {
            setTitle(getString(R.string.sign_template_title))
            displayLeft(R.drawable.ic_back, object : OnSingleClickListener() {
                override fun onClicked(v: View?) {
                    onBackPressed()
                }
            })
        }
        // Each row's add tap hands that row's SignTaskEntity to addTask.
        dataSet.registerDVRelation(SignTemplateVO2.Impl::class.java, SignTemplateVHCreator(object : SignTemplateItemInteract {
            override fun onAddTask(task: SignTemplateVO2) {
                addTask(task.realData)
            }
        }, SignInBuryPointContext()))
        val adapter = RvAdapter2(dataSet)
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)
        findViewById<RecyclerView>(R.id.rv_task_template).apply {
            layoutManager = LinearLayoutManager(this@TaskTemplateListActivity)
            this.adapter = adapter
        }
    }

    override fun initListener() {}

    override fun initData(savedInstanceState: Bundle?) {
        ZoneApi.Factory.getApi().getTaskList()
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<ArrayList<SignTaskEntity>>() {
                override fun onSuccess(result: ArrayList<SignTaskEntity>?) {
                    super.onSuccess(result)
                    // Clearing and refilling inside one transaction replaces the rows in a single
                    // update. A null result leaves the list empty.
                    dataSet.startTransaction()
                    dataSet.clearAllData()
                    result?.forEach { dataSet.add(SignTemplateVO2.Impl(it)) }
                    dataSet.endTransaction()
                }
            })
    }

    private fun addTask(task: SignTaskEntity) {
        // The current user's uid fills two of the call's arguments, and the template's fields go
        // through unchanged.
        val uid = IUserInfoHolder.userInfo.uid
        ZoneApi.Factory.getApi().addTask(hoopId, uid, uid, task.type, task.taskUnit, task.unitType, task.taskCycle, task.taskValue)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // The event is posted before finish, so listeners learn of the new target for
                    // this hoopId as the page closes.
                    EventBus.getDefault().post(SetSignTaskEvent(hoopId))
                    finish()
                }
            })
    }

    companion object {
        private const val EXTRA_HOOP_ID = "hoopId"

        /**
         * A null context starts nothing.
         */
        fun newInstance(context: Context?, hoopId: String) {
            context?.startActivity(Intent(context, TaskTemplateListActivity::class.java).putExtra(EXTRA_HOOP_ID, hoopId))
        }
    }
}

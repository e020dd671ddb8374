/*
 * Shows a network diagnosis screen whose list has five fixed sections: basic info, network
 * environment, TCP, ping and traceroute. initView registers the section view holder, adds the five
 * section objects to a Pandora data set in one transaction and binds that data set to the
 * RecyclerView. initListener builds an LDNetDiagnoService with a printer that owns one text buffer
 * per section and starts the diagnosis. When the printer reports a section, its text and status
 * are written into the same object that the list displays. onDestroy disposes the IP request and
 * stops the diagnosis before calling super.
 */
package com.ralrarix.motorfans.net

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenderen.android.framework.DataBindingActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.databinding.AppActivityNetDiagnoBinding
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.api.GlobalApi
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.net.widget.NetDiagnoSectionVHCreator
import com.ralrarix.motorfans.net.widget.NetDiagnoSectionVO2
import com.ralrarix.motorfans.util.LocationManager
import com.netease.LDNetDiagnoService.LDNetDiagnoService
import com.netease.LDNetDiagnoService.NetDiagnoSectionPrinter
import io.reactivex.disposables.Disposable
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

class NetDiagnoActivity : DataBindingActivity<AppActivityNetDiagnoBinding>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, NetDiagnoActivity::class.java))
        }
    }


    /**
     * Each Section gets its own StringBuilder. The callback copies the trimmed buffer text and the
     * reported status into vo, so the list item for vo holds that stage's latest output.
     */
    private fun createSection(vo: NetDiagnoSectionVO2): NetDiagnoSectionPrinter.Section {
        return NetDiagnoSectionPrinter.Section(StringBuilder()) { sb, status ->
            vo.sectionText = sb.toString().trim()
            vo.status = status
        }
    }


    /**
     * This stays null until initListener builds the service, so onDestroy uses safe calls.
     */
    private var diagnoService: LDNetDiagnoService? = null

    /**
     * The subscription is kept so that onDestroy can dispose it. It stays null if getIp is never
     * called.
     */
    private var ipDisposable: Disposable? = null
    private fun getIp() {
        ipDisposable = GlobalApi.ApiManager
                .getApi()
                .ip
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                    // Returns true for every result code.
                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }

                    override fun onFailure(e: RetrofitException) {
                        super.onFailure(e)
                    }

                    override fun onSuccess(data: String) {
                        super.onSuccess(data)
                    }

                })

    }

    /**
     * Each of these instances is both added to the list in initView and passed to the printer in
     * initListener. Both places must refer to the same object for the diagnostic output to reach
     * the screen.
     */
    private val basicInfoSection = NetDiagnoSectionVO2.Impl("基本信息")
    private val networkEnvSection = NetDiagnoSectionVO2.Impl("网络环境")
    private val tcpSection = NetDiagnoSectionVO2.Impl("TCP连接测试")
    private val pingSection = NetDiagnoSectionVO2.Impl("Ping测试")
    private val traceRouteSection = NetDiagnoSectionVO2.Impl("TraceRoute")

    override fun bindBuryPointContext() {
        binding?.bp = buryPointContext
    }

    override fun createBuryPointContext(): BuryPointContextWrapper = BuryPointContextWrapper.createDefault()

    override fun initListener() {
        // Sections go to the printer in the same order as they are added to the list: basic info,
        // network environment, TCP, ping, traceroute.
        diagnoService = LDNetDiagnoService.newBuilder(this,
                object : NetDiagnoSectionPrinter(
                        createSection(basicInfoSection),
                        createSection(networkEnvSection),
                        createSection(tcpSection),
                        createSection(pingSection),
                        createSection(traceRouteSection)
                ) {
                    override fun onNetDiagnoStart(log: String?) {
                        super.onNetDiagnoStart(log)
                        CenterToast.showToast("开始诊断")
                    }

                    // The super call runs first, then the finish log is shown as a toast.
                    override fun onNetDiagnoFinished(log: String, iStatusCodeByBehavior: Int) {
                        super.onNetDiagnoFinished(log, iStatusCodeByBehavior)
                        CenterToast.showToast(log)
                    }
                })
                .locationInfo(LocationManager.getInstance().takeIf { it.haveCache() }?.locationCache?.let { "${it.province} ${it.cityName}" }
                        ?: "未知")
                .domain("api.diagnosis.example")
                .appName(resources.getString(R.string.app_name))
                .appVersion(Utility.getVersionName())
                .build()

        diagnoService?.setIfUseJNICConn(false)
        diagnoService?.setIfUseJNICTrace(true)
        diagnoService?.fileDownloadUrl = "https://api.diagnosis.example/expands/config/getFile"

        // The diagnosis starts only after the builder options, the JNI flags and the download URL
        // above have all been set.
        diagnoService?.execute()
    }


    override fun initView() {

        binding?.toolBar?.run {
            displayLeft(R.drawable.ic_back, View.OnClickListener { onBackPressed() })
            setTitle("网络诊断")
            hideDivider()
        }

        // The relation is registered before any items are added, so that each
        // NetDiagnoSectionVO2.Impl maps to NetDiagnoSectionVHCreator.
        dataSet.registerDVRelation(NetDiagnoSectionVO2.Impl::class.java,
                NetDiagnoSectionVHCreator(null, buryPointContext))

        binding?.netDiagnoRv?.run {
            // The five adds are grouped in one transaction.
            dataSet.startTransaction()
            dataSet.add(basicInfoSection)
            dataSet.add(networkEnvSection)
            dataSet.add(tcpSection)
            dataSet.add(pingSection)
            dataSet.add(traceRouteSection)
            dataSet.endTransaction()
            val adapter = RvAdapter2(dataSet)
            // The real data set is bound to the adapter, which connects the data set to the list
            // it feeds.
            Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)

            // A 6-unit space goes between items, and the padding values 10, 10, 15 and 15 are
            // converted to pixels with toPx against this RecyclerView.
            addItemDecoration(Divider.space(6.toPx(this)).setPadding(this,
                    10.toPx(this), 10.toPx(this), 15.toPx(this), 15.toPx(this)))

        }
    }

    /**
     * Property initializers run during construction, before any lifecycle callback. The data set
     * therefore exists when initView uses it, even though it is declared later.
     */
    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

    override fun onDestroy() {
        // Disposes only when a subscription exists and is not already disposed.
        ipDisposable?.takeUnless { it.isDisposed }?.dispose()
        try {
            // The stop call is wrapped in try so that an exception from it cannot skip
            // super.onDestroy.
            diagnoService?.stopNetDialogsis()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun initPresenter() {
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setContentViewId(): Int {
        return R.layout.app_activity_net_diagno
    }
}

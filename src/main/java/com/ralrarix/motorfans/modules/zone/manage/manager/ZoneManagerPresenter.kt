/*
 * Loads a zone's managers over the network and puts them into a list data set that the presenter
 * owns. The constructor first hands the wrapper set to the view, then attaches two sub sets: one
 * for manager rows and one for a single add entry. Each successful query rebuilds both sub sets
 * inside one transaction and updates the header count. A failure shows an error view whose retry
 * runs the same query again.
 */
package com.ralrarix.motorfans.modules.zone.manage.manager

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.ui.StateView
import com.ralrarix.motorfans.api.forum.bean.zone.ZoneInfo
import com.ralrarix.motorfans.api.zone.ZoneApi
import com.ralrarix.motorfans.api.zone.bean.MysqlHoopMember
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.zone.manage.manager.widget.AddZoneManagerVO2
import com.ralrarix.motorfans.modules.zone.manage.manager.widget.ZoneManagerVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class ZoneManagerPresenter(v: ZoneManagerContract.View, zoneInfo: ZoneInfo) :
        BasePresenter<ZoneManagerContract.View>(v),
        ZoneManagerContract.Presenter {

    /**
     * The manager limit is read once from the zone info and sets both the header total and whether
     * the add entry is offered.
     */
    private val managerLimit: Int = zoneInfo.managerLimit

    internal val managerWrapperSet = PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper())

    internal val managerRealSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real<DataSet.Data<*, *>>()
    internal val addRealSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real<DataSet.Data<*, *>>()

    init {
        v.onDataSetMounted(managerWrapperSet)
        managerWrapperSet.addSub(managerRealSet)
        managerWrapperSet.addSub(addRealSet)
        // Until the first response arrives, the title shows 0 out of the limit.
        view?.displayHeader(current = 0, count = managerLimit)
    }

    override fun queryAllManagersOfZone(zoneId: String) {
        addDisposable(ZoneApi.Factory.getApi()
                .queryZoneManagers(zoneId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<MysqlHoopMember>>() {

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)

                        // Retry calls the query again with the same zone id.
                        view?.showErrorView(StateView.OnRetryClickListener {
                            queryAllManagersOfZone(zoneId)
                        })
                    }

                    override fun onStart() {
                        super.onStart()

                        view?.showLoadingView()
                    }

                    override fun onSuccess(data: List<MysqlHoopMember>?) {
                        super.onSuccess(data)

                        managerWrapperSet.startTransaction()

                        addRealSet.clearAllData()
                        // With a limit of 5, a result of 3 managers adds the entry, but a result
                        // of 5 leaves the add set empty. A null or empty result always adds it.
                        if (data.isNullOrEmpty() || data.size < getMax_managers()) {
                            addRealSet.add(AddZoneManagerVO2.Impl())
                        }
                        // A null result maps to an empty list, so the manager set is cleared and
                        // the header shows 0.
                        val vo2List = (data?.map { ZoneManagerVO2.Impl(it) }) ?: emptyList()
                        Pandora.setData(managerRealSet, vo2List)
                        view?.displayHeader(current = data?.size ?: 0, count = getMax_managers())

                        managerWrapperSet.endTransaction()

                        view?.dismissStateView()
                    }

                }))
    }

    // 最大可设置小圈管理员数量
    fun getMax_managers(): Int = managerLimit

}

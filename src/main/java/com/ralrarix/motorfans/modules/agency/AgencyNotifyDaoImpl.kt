/*
 * Stores and looks up per-agency "do not remind again" records in the LitePal database, through
 * one shared instance created when instance is first read.
 */
package com.ralrarix.motorfans.modules.agency

import com.ralrarix.motorfans.modules.agency.bean.AgencyNotifyBean
import org.litepal.LitePal

class AgencyNotifyDaoImpl : IAgencyNotifyDao {

    companion object {
        const val VERSION = "1.0"
        val instance: AgencyNotifyDaoImpl
            get() = SingleHolder.mInstance
    }

    object SingleHolder {
        val mInstance = AgencyNotifyDaoImpl()
    }

    override fun saveNotifyInfo(agencyId: String, pageType: Int) {
        val agencyNotifyBean = AgencyNotifyBean()
        agencyNotifyBean.agencyId = agencyId
        agencyNotifyBean.pageType = pageType
        agencyNotifyBean.version = VERSION
        agencyNotifyBean.save()
    }

    override fun checkIsNotNotified(agencyId: String): Boolean {
        // Only records saved under the current VERSION count and pageType is not matched, so
        // changing VERSION makes every agency count as not notified again.
        val collections = LitePal.where("agencyId = ? and version = ?", agencyId, VERSION).find(AgencyNotifyBean::class.java)
        return collections == null || collections.isEmpty()
    }
}

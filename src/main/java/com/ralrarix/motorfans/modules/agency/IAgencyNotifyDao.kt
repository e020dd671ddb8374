package com.ralrarix.motorfans.modules.agency

/**
 * 不再提醒dao
 */

interface IAgencyNotifyDao {
    /**
     * 保存不再提醒数据
     */
    fun saveNotifyInfo(agencyId: String, pageType : Int)


    /**
     * 判断是否提醒过
     */
    fun checkIsNotNotified(agencyId: String): Boolean
}

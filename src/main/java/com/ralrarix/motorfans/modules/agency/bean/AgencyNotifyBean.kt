package com.ralrarix.motorfans.modules.agency.bean

import org.litepal.crud.LitePalSupport

/**
 * A saved record that the user was already told about a dealer (on the page of pageType), kept
 * per record version (AgencyNotifyDaoImpl.VERSION).
 */
class AgencyNotifyBean : LitePalSupport() {
    var agencyId: String? = null
    var pageType: Int = 0
    var version: String? = null
}

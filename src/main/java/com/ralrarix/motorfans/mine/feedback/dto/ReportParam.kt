package com.ralrarix.motorfans.mine.feedback.dto

import java.io.Serializable

/**
 * What a report is about: the reported content ([id] of [type], e.g. "essay_detail"), its author,
 * and the kind of report ([ReportParamState] or the screen's own code).
 */
class ReportParam(
    val id: String?,
    val type: String?,
    val autherId: String?,
    val auther: String?,
    val reportType: Int
) : Serializable {
    constructor(id: Int, type: String?, autherId: String?, auther: String?, reportType: Int) :
            this(id.toString(), type, autherId, auther, reportType)
}

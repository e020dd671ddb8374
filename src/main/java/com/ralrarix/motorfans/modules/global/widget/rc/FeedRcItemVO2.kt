/*
 * Gives a recommended circle's id, type and name as strings. Impl reads them from the wrapped
 * TopicEntity on each call.
 */
package com.ralrarix.motorfans.modules.global.widget.rc

import com.ralrarix.motorfans.entity.base.TopicEntity

/** A recommended circle. */
interface FeedRcItemVO2 {
    fun getIdStr(): String?
    fun getType(): String?
    fun getName(): String?

    class Impl(val dto: TopicEntity) : FeedRcItemVO2 {
        override fun getIdStr(): String? = dto.shortTopicId
        override fun getType(): String? = dto.shortType
        override fun getName(): String? = dto.name
    }
}

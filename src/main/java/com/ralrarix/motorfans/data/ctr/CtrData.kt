/*
 * Describes an item whose exposure is tracked. Four getters supply the id, type, subject and level
 * fields that are copied into a tracking entity. accept dispatches the item to a Visitor, which
 * has one overload for each supported entity class, so an implementation calls the overload that
 * matches its own bean.
 */
package com.ralrarix.motorfans.data.ctr

import com.zenderen.android.log.L
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.entity.base.ItemEntityDTO
import com.ralrarix.motorfans.message.entity.MessageSystemResultEntity

interface CtrData {
    /**
     * 通过访问者访问
     */
    fun accept(visitor: Visitor)

    /**
     * 埋点所需数据
     */
    fun getCtrId(): String

    /**
     * 埋点所需数据
     */
    fun getCtrType(): String

    /**
     * 埋点所需数据
     */
    fun getCtrSubject(): String

    /**
     * 埋点所需数据
     */
    fun getCtrLevelId(): String

    /**
     * 筛选ItemEntityDTO/MessageSystemResultEntity/IndexDTO三种实体类的访问者
     */
    interface Visitor {
        fun visit(bean: ItemEntityDTO?)
        fun visit(bean: MessageSystemResultEntity?)
        fun visit(bean: IndexDTO?)
    }

    /**
     * The default overloads only log an error naming the subclass, so a subclass overrides just
     * the beans it handles.
     */
    abstract class VisitorAdapter: Visitor {
        override fun visit(bean: ItemEntityDTO?) {
            L.e("${javaClass.name} missing override visit(bean: ItemEntityDTO?)")
        }

        override fun visit(bean: IndexDTO?) {
            L.e("${javaClass.name} missing override visit(bean: IndexDTO?)")
        }

        override fun visit(bean: MessageSystemResultEntity?) {
            L.e("${javaClass.name} missing override visit(bean: MessageSystemResultEntity?)")
        }
    }
}

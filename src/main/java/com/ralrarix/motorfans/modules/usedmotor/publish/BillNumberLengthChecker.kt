/*
 * Turns the bean, which must be a UsedMotorPublishDto or the cast throws, into true only when
 * billNum has exactly 8 characters; null counts as 0.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish

import com.ralrarix.motorfans.modules.base.chaos.BasicChecker
import com.ralrarix.motorfans.modules.base.chaos.FieldChecker
import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto

class BillNumberLengthChecker(
    checker: BasicChecker<Any?>
) : FieldChecker(checker) {


    override fun getField(bean: Any?): Any? {
        return (bean as UsedMotorPublishDto).billNum.let { it?.length ?: 0 } == 8
    }
}

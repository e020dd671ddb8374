/*
 * Reads licensePlateNumber from the bean, which must be a UsedMotorPublishDto or the cast throws
 * ClassCastException, and returns it unchanged.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish

import com.ralrarix.motorfans.modules.base.chaos.BasicChecker
import com.ralrarix.motorfans.modules.base.chaos.FieldChecker
import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto

class LicensePlateFieldChecker(
    checker: BasicChecker<Any?>
) : FieldChecker(checker) {


    override fun getField(bean: Any?): Any? {
        return (bean as UsedMotorPublishDto).licensePlateNumber
    }
}

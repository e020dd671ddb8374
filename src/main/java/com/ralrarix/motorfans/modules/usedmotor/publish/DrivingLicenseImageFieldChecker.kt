/*
 * Reads drivingLicenseImage from the bean, which must be a UsedMotorPublishDto or the cast throws
 * ClassCastException, and returns it unchanged for the wrapped checker.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish

import com.ralrarix.motorfans.modules.base.chaos.BasicChecker
import com.ralrarix.motorfans.modules.base.chaos.FieldChecker
import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto

class DrivingLicenseImageFieldChecker(
    checker: BasicChecker<Any?>,
    val step: PublishStep2
) : FieldChecker(checker) {

    override fun getField(bean: Any?): Any? {
        return (bean as UsedMotorPublishDto).drivingLicenseImage
    }
}

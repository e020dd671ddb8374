/*
 * Returns true for any placeStatus other than 1, so 0 or 2 give true. The bean must be a
 * UsedMotorPublishDto or the cast throws.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish

import com.ralrarix.motorfans.modules.base.chaos.BasicChecker
import com.ralrarix.motorfans.modules.base.chaos.FieldChecker
import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto

class PlaceStatusNotTypeOneChecker(
    checker: BasicChecker<Any?>
) : FieldChecker(checker) {


    override fun getField(bean: Any?): Any? {
        return (bean as UsedMotorPublishDto).placeStatus != 1
    }
}

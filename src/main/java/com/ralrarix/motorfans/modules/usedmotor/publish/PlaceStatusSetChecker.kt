/*
 * Returns true for any placeStatus other than 0, so 1 or 2 give true. The bean must be a
 * UsedMotorPublishDto or the cast throws.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish

import com.ralrarix.motorfans.modules.base.chaos.BasicChecker
import com.ralrarix.motorfans.modules.base.chaos.FieldChecker
import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto

class PlaceStatusSetChecker(
    checker: BasicChecker<Any?>
) : FieldChecker(checker) {


    override fun getField(bean: Any?): Any? {
        return (bean as UsedMotorPublishDto).placeStatus != 0
    }
}

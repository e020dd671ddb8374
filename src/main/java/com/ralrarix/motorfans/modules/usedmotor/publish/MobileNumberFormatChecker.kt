/*
 * Returns the Boolean from StringUtil.isMobileNO applied to the mobile field of the bean, which
 * must be a UsedMotorPublishDto or the cast throws ClassCastException.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish

import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.modules.base.chaos.BasicChecker
import com.ralrarix.motorfans.modules.base.chaos.FieldChecker
import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto

class MobileNumberFormatChecker(
    checker: BasicChecker<Any?>,
    val step: PublishStep2
) : FieldChecker(checker) {

    override fun getField(bean: Any?): Any? {
        return StringUtil.isMobileNO((bean as UsedMotorPublishDto).mobile)
    }
}

package com.ralrarix.motorfans.modules.usedmotor.publish

import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto

/** A rule of the publish form is not met; PublishStep2.checkSubmit shows msg. */
open class NotChecked(val msg: String) : Exception(msg)

/** A text field is not filled as it must be; checkSubmit also focuses the field viewId. */
open class TextNotChecked(msg: String, val viewId: Int) : NotChecked(msg)

/** The invoice number (the field viewId) is not 8 digits long. */
class FPNotChecked(msg: String, viewId: Int) : TextNotChecked(msg, viewId)

/** The name of the dto's place status: the tag of the form's tracking events. */
fun type(dto: UsedMotorPublishDto?): String = when (dto?.placeStatus) {
    0 -> "已上牌"
    1 -> "有发票"
    2 -> "无牌无票"
    else -> ""
}

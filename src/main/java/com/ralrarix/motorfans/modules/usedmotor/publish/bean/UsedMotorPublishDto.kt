package com.ralrarix.motorfans.modules.usedmotor.publish.bean

import java.io.Serializable

/**
 * The owner's part of a used-motorcycle listing being published: contact, where the motorcycle is,
 * and its papers, which depend on placeStatus (0 registered with a plate, 1 bought with an
 * invoice, 2 neither).
 */
class UsedMotorPublishDto : Serializable {
    var mobile: String? = null
    var wechatName: String? = null
    /** 1: also post the listing to the user's zone. */
    var synchroHoop: Int = 0
    var ownerProvince: String? = null
    var ownerCity: String? = null
    var placeStatus: Int = 0
    var licensePlateProvince: String? = null
    var licensePlateCity: String? = null
    var licensePlateNumber: String? = null
    /** The whole plate (province, city letter and number). */
    var licensePlateAddress: String? = null
    /** The invoice number (8 digits). */
    var billNum: String? = null
    /** When it was registered / invoiced / bought. */
    var placeTime: String? = null
    /** The picture of the paper (driving licence, invoice or receipt). */
    var drivingLicenseImage: String? = null

    /** What to ask for when placeTime is missing. */
    fun placeTimeInfo(): String = when (placeStatus) {
        0 -> "请选择上牌时间"
        1 -> "请选择开票时间"
        else -> "请选择购车时间"
    }

    /** What to ask for when the paper's picture is missing. */
    fun placeImgInfo(): String = when (placeStatus) {
        0 -> "请上传行驶证照片"
        1 -> "请上传购车发票照片"
        else -> "请上传购车凭证照片"
    }
}

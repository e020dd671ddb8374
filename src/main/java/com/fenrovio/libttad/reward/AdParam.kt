package com.fenrovio.libttad.reward

import org.json.JSONObject

/**
 * One rewarded-video request: the slot (adCode), the reward's name and count, the user it is for,
 * and extra values sent with it as JSON text.
 */
data class AdParam(
    val adCode: String,
    val rewardName: String,
    val rewardCount: Int,
    val userId: String,
    val extra: JSONObject
)

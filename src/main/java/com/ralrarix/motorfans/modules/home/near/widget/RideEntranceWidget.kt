/*
 * Int codes for the ride states and for the property ids that the VO sends to holders.
 */
package com.ralrarix.motorfans.modules.home.near.widget

// 常数定义
const val TYPE_NORMAL = 0x00000000
const val TYPE_RIDING = 0x00000001
const val TYPE_PAUSE = 0x00000002

// VO的变化关系
const val RideEntranceVO2_PROP_TYPE = 0x00000000

const val RideEntranceVO2_PROP_MILEAGE = 0x00000001

const val RideEntranceVO2_PROP_RANK = 0x00000002

/*
 * Defines the string keys for the energy task types: praise, reading, mall and two rewarded-video
 * kinds.
 */
package com.ralrarix.motorfans.mine.sign

const val ENERGY_TASK_TYPE_PRAISE =  "thumbsUp"
const val ENERGY_TASK_TYPE_READ = "readEssay"
const val ENERGY_TASK_TYPE_MALL = "mall"
const val ENERGY_TASK_TYPE_REWARD_ENERGY = "rewardVideo4energy"
const val ENERGY_TASK_TYPE_REWARD_SUP_CARD = "rewardVideo4card"

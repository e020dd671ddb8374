package com.ralrarix.motorfans.modules.global.widget

/** Property id notified when the entrance list of [EntrancesVO2] changes. */
const val EntrancesVO2_PROP_ENTRANCE = 0

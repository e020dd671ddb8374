package com.ralrarix.motorfans.modules.mall.detail.vh

/** The band between sections takes no taps; its creator is handed one of these all the same. */
interface DetailDecorationItemInteract

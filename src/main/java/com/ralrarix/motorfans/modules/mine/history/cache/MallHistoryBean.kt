package com.ralrarix.motorfans.modules.mine.history.cache

import org.litepal.crud.LitePalSupport

/** A good of the shop the user looked at (one row per good, the latest look's time). */
class MallHistoryBean(
        var goodsId: String? = null,
        var goodsName: String? = null,
        var goodsImg: String? = null,
        var price: String? = null,
        var sourceType: String? = null,
        var time: Long = 0
) : LitePalSupport()

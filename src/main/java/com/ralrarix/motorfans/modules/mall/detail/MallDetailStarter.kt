package com.ralrarix.motorfans.modules.mall.detail

import android.content.Context
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.modules.mall.detail.jd.MallJDGoodDetailActivity

/** Opens the detail page that fits a good's store: the JD page for JD goods, else the Taobao/Tmall one. */
class MallDetailStarter(@MallItemEntity.SourceType private val sourceType: String?, private val goodId: String?) {

    fun start(context: Context) {
        if (MallItemEntity.SourceType.JD == sourceType) {
            MallJDGoodDetailActivity.newInstance(context, goodId)
        } else {
            MallGoodDetailActivity.newInstance(context, goodId)
        }
    }
}

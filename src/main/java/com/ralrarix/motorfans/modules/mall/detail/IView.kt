/*
 * Declares the callbacks a presenter drives: title transparency, like state, order button text and
 * scroll-linked tab position.
 */
package com.ralrarix.motorfans.modules.mall.detail

import com.zenderen.android.mvp.ICommonView

/**
 * Description : View接口
 */
interface IView :ICommonView{

    fun setTitleAlpha(alpha: Float)

    /**
     * 通知点赞状态
     */
    fun notifyFavDisplay(fav: Int)

    fun notifyOrderBtnInfo(value: String)

    fun onScrollTabPosition(position: Int)
}

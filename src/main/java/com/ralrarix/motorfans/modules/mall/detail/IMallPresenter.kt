package com.ralrarix.motorfans.modules.mall.detail

import com.zenderen.android.mvp.IBasePresenter

/**
 * Description : Presenter接口
 */
interface IMallPresenter :IBasePresenter<IView>{

    /**
     * 点赞 or 取消点赞
     */
    fun actionFav(fav: Int)

    /**
     * 用户信息
     */
    fun queryUserInfo()

    /**
     * 绑定userInfo
     */
    fun bindLiveUserInfo()

    /**
     * 请求商品详情
     */
    fun requestDetail()

    /**
     * 推荐列表
     */
    fun requestRecommendList()
}

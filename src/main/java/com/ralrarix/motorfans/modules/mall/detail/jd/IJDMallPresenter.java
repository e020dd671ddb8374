/*
 * Presenter contract bound to IJDView: requests detail and recommendations, toggles favorite by
 * shop id, queries user info.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd;

import com.zenderen.android.mvp.IBasePresenter;

public interface IJDMallPresenter extends IBasePresenter<IJDView>{
    /**
     * 获取商品详细
     */
    void requestDetail();

    /**
     * 收藏，取消收藏
     */
    void actionFav(int shopId);

    /**
     * 推荐商品
     */
    void requestRecommendList();

    /**
     * 查询用户信息
     */
    void queryUserInfo();
}

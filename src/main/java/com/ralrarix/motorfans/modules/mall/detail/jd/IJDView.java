/*
 * View contract that IJDMallPresenter is typed against: it receives detail, favorite-state,
 * order-button and compare-state updates, title alpha and tab position sync, and exposes its
 * Lifecycle so callers can tie work to it.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd;

import androidx.lifecycle.Lifecycle;

import com.zenderen.android.mvp.ICommonView;

import org.jetbrains.annotations.NotNull;

public interface IJDView extends ICommonView{
    /**
     * 回调商品详细信息
     */
    void detailShow();

    /**
     * 设置标题栏透明度
     */
    void setTitleAlpha(float alpha);

    /**
     * 收藏/取消收藏成功，通知显示新的状态
     */
    void notifyFavDisplay(int newState);

    /**
     * 返回 lifecycle
     */
    @NotNull
    Lifecycle lifecycleCtr();

    /**
     * 滑动后同步 tab 选中的位置
     */
    void onScrollTabPosition(int position);

    /**
     * 设置底部下单按钮的信息
     */
    void notifyOrderBtnInfo(@NotNull String s);

    /**
     * 更新当前是否在 对比界面
     */
    void changeCompareState(boolean state);
}

package com.zenderen.android.mvp;

/**
 * MVP模式的View基类
 */
@Deprecated
public interface BaseView {
    /**
     * 初始化Presenter
     */
    void initPresenter();
}

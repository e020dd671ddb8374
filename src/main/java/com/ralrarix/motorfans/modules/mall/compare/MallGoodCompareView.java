/*
 * View contract that reports its header height, takes a bar alpha and binds non-null compare
 * detail data.
 */
package com.ralrarix.motorfans.modules.mall.compare;

import com.zenderen.android.mvp.ICommonView;

import org.jetbrains.annotations.NotNull;

public interface MallGoodCompareView extends ICommonView{

    float getHeaderHeight();

    void setBarAlpha(float alpha);

    void bindData(@NotNull MallCompareDetailBean data);
}

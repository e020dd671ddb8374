/*
 * Callback an outer caller implements to get buy clicks with position and shop object.
 */
package com.ralrarix.motorfans.modules.mall.compare;

import org.jetbrains.annotations.NotNull;

/**
 * 从外边给到的关系
 */
public interface MallCompareShopItemInteract{
    void onBuyClick(int position,@NotNull MallCompareShopVO2 shopVO2);
}

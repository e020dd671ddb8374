package com.ralrarix.motorfans.view.sticky;

/**
 * Implementations may ignore a height; StickyTopLayout skips heights below its threshold.
 */
public interface HeightControl {
    /**
     * 更新高度
     * @param newHeight 新高度
     */
    void updateHeight(int newHeight);

    /**
     * 按收起状态处理，通常完全收起
     * @param minHeight 处于收起时的状态
     */
    void asCollapsed(int minHeight);


    /**
     * 按正常状态处理，采用 warp_content的高度
     * @param curHeight 处于正常状态的状态
     */
    void asNormal(int curHeight);

}

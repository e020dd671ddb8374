/*
 * Click callback for an essay source row, passing that row's view object.
 */
package com.ralrarix.motorfans.modules.detail.vh

/**
 *    desc   : 随笔详情，来源点击事件
 */
public interface EssaySourceItemInteract{
    fun onItemClick(vo:EssaySourceVO2)
}

/*
 * Builds the home page top icon grid from three parts: a fixed table of twelve HomeTopItem entries
 * keyed 1 to 12, a fixed order of ten slots, and a server config that may swap the item shown in a
 * slot. initTopicKingData walks the order, reads the config object for each slot by its 1-based
 * position, and adds either the slot's default item or the item named by jumpType, optionally
 * renaming it. The table is shared and mutable, so renames persist across calls and are visible
 * through getStrategy.
 */
package com.ralrarix.motorfans.ab

import android.util.SparseArray
import com.zenderen.android.log.L
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.appinit.impl.HubCollectInitializer
import com.ralrarix.motorfans.modules.global.IConfigsHolder
import com.ralrarix.motorfans.modules.home.top.entity.HomeTopItem
import com.ralrarix.motorfans.modules.home.vo.IndexTopicKingVoImpl

class AbCasesV313 {

    companion object {

        /**
         * 首页top, 重构规则Strategy
         */
        private val strategies = SparseArray<HomeTopItem>().also {
            it.put(1, HomeTopItem("车型大全", KingIconRes.motorBarn, "", "车型大全", ""))
            // Item 2 is the only entry given a hint image.
            it.put(2, HomeTopItem("低息借钱", KingIconRes.money, "", "低息借钱", "").also {
                it.hintImageRes = R.drawable.index_img_king_hint_2
            })
            it.put(3, HomeTopItem("排行榜", KingIconRes.rank, "", "排行榜", ""))
            it.put(4, HomeTopItem("经销商", KingIconRes.agency, "", "经销商", ""))
            it.put(5, HomeTopItem("维修救援", KingIconRes.fixShop, "", "维修救援", ""))
            it.put(6, HomeTopItem("骑行装备", KingIconRes.mall, "", "骑行装备", ""))
            it.put(7, HomeTopItem("二手摩托", KingIconRes.secondHand, "", "二手摩托", ""))
            it.put(8, HomeTopItem("驾考题库", KingIconRes.examSubject, "", "驾考题库", ""))
            it.put(9, HomeTopItem("驾校报名", KingIconRes.enroll, "", "驾校报名", ""))
            it.put(10, HomeTopItem("摩托学院", KingIconRes.college, "", "摩托学院", ""))
            it.put(11, HomeTopItem("新车特卖", KingIconRes.sellNew, "", "新车特卖", ""))
            it.put(12, HomeTopItem("租摩托", KingIconRes.rental, "", "租摩托", ""))
        }

        /**
         * 固有顺序
         */
        private val strategyOrder = listOf(1, 11, 3, 4, 5, 12, 7, 8, 9, 10)

        /**
         * 首页顶部金刚区, 规则Strategy
         */
        fun getStrategy(): SparseArray<HomeTopItem> {
            // Returns the shared array itself, so changes a caller makes also reach
            // initTopicKingData.
            return strategies
        }

        /**
         * 初始化金刚区根据后台数据配置的规则, 进行重构
         * 排版顺序是固定的:
         * {@link AbCasesV313#strategyOrder}
         * 但是里面的内容是拼装的, 后台可配
         */
        fun initTopicKingData(): IndexTopicKingVoImpl {
            val itemData = mutableListOf<HomeTopItem>()
            // A missing or non-object config leaves this null, so every slot keeps its default
            // item.
            val homeKingConfig = IConfigsHolder.sConfigs.conf.homeKingKongConfig
                    ?.takeIf { it.isJsonObject }?.asJsonObject
            // Slot keys are the 1-based position, not the item number: index 1 reads key "2"
            // although its default is item 11. Items 2 and 6 are absent from the order and appear
            // only when a jumpType names them.
            strategyOrder.forEachIndexed { index, item ->
                val itemConfig = homeKingConfig?.get("${index + 1}")
                        ?.takeIf { it.isJsonObject }?.asJsonObject
                try {
                    // 过滤jumpType>=12, 按固有顺序显示
                    val jumpType = itemConfig?.get("jumpType")
                            ?.takeIf { it.isJsonPrimitive }?.asInt
                            ?.takeIf { it in 1..11 }
                    // jumpType is null when it is absent, not a primitive, below 1, or 12 or more. For
                    // example, {"3":{"jumpType":12}} keeps slot 3 as item 3, so item 12 appears
                    // only through the fixed order. jumpType 2 also keeps the default unless
                    // isAliMoneyPlanB.
                    if (jumpType == null) {
                        itemData.add(strategies[item])
                    } else if (jumpType == 2 && !HubCollectInitializer.isAliMoneyPlanB()) {
                        // 服务端控制
                        itemData.add(strategies[item])
                    } else {
                        try {
                            val title = itemConfig?.get("title")
                                    ?.takeIf { it.isJsonPrimitive }?.asString
                            if (!title.isNullOrEmpty()) {
                                // This writes into the shared table, so a title persists for later
                                // calls even after the config drops it; two slots with the same
                                // jumpType add the same object, and the last title applies to
                                // both.
                                strategies[jumpType].typeName = title
                            }
                        } catch (e: Exception) {
                            L.e(e)
                        }
                        itemData.add(strategies[jumpType])
                    }
                } catch (e: Exception) {
                    // (服务端数据有问题的时候会走这里)
                    L.e(e)
                    // A failing slot falls back to its default item; for example, a jumpType of
                    // "abc" makes asInt throw.
                    itemData.add(strategies[item])
                }
            }
            // Each branch adds exactly one item, so the list holds ten entries, one per slot.
            return IndexTopicKingVoImpl(itemData)
        }
    }
}

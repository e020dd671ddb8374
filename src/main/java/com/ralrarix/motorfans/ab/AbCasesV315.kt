/*
 * Holds fixed feature switches and the home tab layout for the V315 variant. createPages builds
 * parallel title and fragment lists with the Circle slot dropped, and homePageIndex maps tab names
 * to positions in those lists. The indicator and guide helpers pass feature keys to
 * FunctionLearnedDao.checkFuncLearn, which reports back through a Closure2 callback.
 * hideZoneNewFuncIndicator marks the zone key as learned through FunctionLearnedDao.learn. Because
 * isCircleEnabled is false, Circle maps to -1 and Zone to 1.
 */
package com.ralrarix.motorfans.ab

import com.flyco.tablayout.MotorSlidingTabLayout
import com.ralrarix.motorfans.common.domain.Closure2
import com.ralrarix.motorfans.modules.global.dao.FunctionLearnedDao
import com.ralrarix.motorfans.modules.home.HomeBaseFragment
import com.ralrarix.motorfans.modules.home.adapter.IndexTabViewAdapter
import com.ralrarix.motorfans.modules.index.feed.discovery.FeedDiscoveryFragment
import com.ralrarix.motorfans.modules.index.followuser.FollowUserFragment
import com.ralrarix.motorfans.modules.zone.index.ZoneIndexFragment

class AbCasesV315 {

    companion object {

        /**
         * Always true; it reads no state.
         */
        val isCurrentOnPlanBetaV315_2: Boolean
            get() = true

        /**
         * Default false
         */
        @get:JvmName("isCircleEnabled")
        internal val isCircleEnabled: Boolean
            get() = false

        /**
         * Not synchronized and computed once on first read. With the circle tab off this gives
         * Follow 0, Circle -1, Zone 1, Discovery 2, which are the positions of the three entries
         * createPages keeps.
         */
        private val homePageIndexLazy = lazy(LazyThreadSafetyMode.NONE) {
            HashMap<String, Int>().apply {
                put("Follow", 0)
                put("Circle", if (!isCircleEnabled) -1 else 1)
                put("Zone", if (!isCircleEnabled) 1 else 2)
                put("Discovery", if (!isCircleEnabled) 2 else 3)
            }
        }

        val homePageIndex: HashMap<String, Int>
            /**
             * Returns the same mutable HashMap on every call, so a caller that changes it changes
             * what every later lookup sees.
             */
            @JvmName("getHomePageIndex") get() = homePageIndexLazy.value

        @JvmName("createPages")
        fun createPages(): Pair<List<String>/*titles*/, List<HomeBaseFragment>/*fragments*/> {
            // filterNotNull removes the null Circle slot, so both lists hold three entries in the
            // order Follow, Zone, Discovery. Each call creates new fragment instances.
            return Pair(
                    arrayListOf(
                            "关注",// Follow
                            null,// Circle
                            "摩友圈", // Zone
                            "发现"//Discovery
                    ).filterNotNull(),

                    arrayListOf<HomeBaseFragment?>(
                            FollowUserFragment.newInstance(),// Follow
                            null,// Circle
                            ZoneIndexFragment.newInstance(),// Zone
                            FeedDiscoveryFragment.newInstance()// Disc
                    ).filterNotNull()
            )
        }

        /**
         * 取摩友圈页签位置索引
         */
        @JvmName("indexZonePosition")
        fun indexZonePosition(): Int? = homePageIndex["Zone"]

        /**
         * 获取圈子Tab下标<br/>
         *
         * @return null 代表异常
         */
        @JvmName("indexCirclePosition")
        fun indexCirclePosition(): Int? = homePageIndex["Circle"]?.let {
            // -1 marks the disabled circle tab and becomes null, so callers never treat it as a
            // real position.
            if (it == -1) null else it
        }

        @JvmName("showFuncIndicatorIfNecessary")
        fun showFuncIndicatorIfNecessary(vTabLayout: MotorSlidingTabLayout) {
            // The result goes to ZoneIndicatorCallback, which may show the new-function dot on the
            // zone tab.
            FunctionLearnedDao.checkFuncLearn(listOf(FunctionLearnedDao("fun_feed_zone_v315")), ZoneIndicatorCallback(vTabLayout))
        }

        @JvmName("hideZoneNewFuncIndicator")
        fun hideZoneNewFuncIndicator(vTabLayout: MotorSlidingTabLayout) {
            // Does nothing when no zone position exists. Otherwise it hides the dot at position 1
            // and records the key as learned.
            indexZonePosition()?.let {
                IndexTabViewAdapter.hideNewFuncIndicator(vTabLayout, positionOnVp = it)
                FunctionLearnedDao.learn("fun_feed_zone_v315")
            }
        }

        // 新手指引
        @JvmName("displayZoneIndexGuideIfNecessary")
        fun displayZoneIndexGuideIfNecessary(callback: Closure2<List<FunctionLearnedDao>>) {
            // Both guide keys are checked in one call, and the callback receives the list that
            // checkFuncLearn produces.
            FunctionLearnedDao.checkFuncLearn(
                    arrayListOf(
                            FunctionLearnedDao("fun_feed_zone_guide_1"),
                            FunctionLearnedDao("fun_feed_zone_guide_2")
                    ), callback)
        }

        /**
         * 发布弹窗
         */
        @JvmName("displayPublishGuideIfNecessary")
        fun displayPublishGuideIfNecessary(callback: Closure2<List<FunctionLearnedDao>>) {
            FunctionLearnedDao.checkFuncLearn(
                    arrayListOf(
                            FunctionLearnedDao("fun_use_motor_publish_1")
                    ), callback)
        }

        @JvmName("displayZoneDetailGuideIfNecessary")
        fun displayZoneDetailGuideIfNecessary(callback: Closure2<List<FunctionLearnedDao>?>) {
            // Intentionally empty: the zone detail guide is not shown.
        }

        /**
         * Keeps the tab layout so the dot can be shown after the asynchronous-style callback
         * returns.
         */
        private class ZoneIndicatorCallback constructor(
                private val layout: MotorSlidingTabLayout

        ) : Closure2<List<FunctionLearnedDao>>() {

            override fun invoke(list: List<FunctionLearnedDao>) {
                onFunctionLearnChecked(list)

            }

            fun onFunctionLearnChecked(list: List<FunctionLearnedDao>) {
                // An empty list also shows the dot. The contains check relies on
                // FunctionLearnedDao equality, and any exception while showing the dot is
                // swallowed.
                if (list.isEmpty() || list.contains(FunctionLearnedDao("fun_feed_zone_v315"))) {
                    try {
                        indexZonePosition()?.let {
                            IndexTabViewAdapter.showNewFuncIndicator(
                                    layout, it
                            )
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }


        }
    }
}

/*
 * Reports whether the ask-price B plan is active by delegating to HubCollectInitializer, keeping
 * no state itself.
 */
package com.ralrarix.motorfans.ab

import com.ralrarix.motorfans.appinit.impl.HubCollectInitializer

/**
 * <h1>询底价AB</h1>
 */
class AbCasesAskPrice {
    companion object {
        /**
         * 是否命中询底价 B 方案
         */
        fun inCurrentOnPlanBeta(): Boolean {
            return HubCollectInitializer.isAskPricePlanB()
        }
    }
}

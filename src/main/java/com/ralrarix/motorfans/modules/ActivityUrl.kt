package com.ralrarix.motorfans.modules

import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition

/**
 * What the app's pages take when opened by route: helpers that build their extras.
 */
class ActivityUrl {

    class UsedMotor {

        /**
         * The used motorcycles' list ("/used-list"): the conditions it starts with go as one
         * Serializable list under "EXT_STRI_LIST_CONDITIONS".
         */
        class SearchResult {
            companion object {
                /** An empty list of starting conditions to fill with the helpers below. */
                @JvmStatic
                fun createConditions(): MutableList<BaseCondition> = ArrayList()

                /** Adds the brand condition (group BRAND) of the brand with this id and name. */
                @JvmStatic
                fun brand(conditions: MutableList<BaseCondition>, brandId: Int, brandName: String?): MutableList<BaseCondition> {
                    conditions.add(IdCondition.brand(brandId, brandName))
                    return conditions
                }
            }
        }
    }
}

/*
 * Sorts ads by ascending position, as fetchBanner uses it to order banner ads.
 */
package com.ralrarix.motorfans.modules.newcar

import com.ralrarix.motorfans.business.bean.AdInfoBean

object PositionComparator : Comparator<AdInfoBean> {
    override fun compare(o1: AdInfoBean, o2: AdInfoBean): Int {
        return o1.position.compareTo(o2.position)
    }
}

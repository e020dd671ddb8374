/*
 * Describes one four-slot mall banner row. The input is a list of ad groups, and one ad is taken
 * from each of the first four groups, with a show flag for each slot. Impl computes every flag and
 * ad once, at construction, and setToViewHolder pushes the object into a holder. The reactive
 * holder reference is only stored and cleared here.
 */
package com.ralrarix.motorfans.modules.mall.vh

import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface MallFourLineBannerVO2 : DataSet.Data<MallFourLineBannerVO2, AbsViewHolder2<MallFourLineBannerVO2>>, ReactiveData<MallFourLineBannerVO2, AbsViewHolder2<MallFourLineBannerVO2>> {


    /**
     * The outer index is the slot. Impl reads only element 0 of each of the first four inner lists
     * and ignores any groups after the fourth.
     */
    val adList: List<List<AdInfoBean>>

    val showFirst: Boolean
    val showSecond: Boolean
    val showThird: Boolean
    val showFourth: Boolean

    val firstAd: AdInfoBean?
    val secondAd: AdInfoBean?
    val thirdAd: AdInfoBean?
    val fourthAd: AdInfoBean?


    override fun setToViewHolder(holder: AbsViewHolder2<MallFourLineBannerVO2>?) {
        // A null holder is ignored.
        holder?.setData(this)
    }


    class Impl(adList: List<List<AdInfoBean>>) : MallFourLineBannerVO2 {
        private var reactiveVh: IReactiveViewHolder<MallFourLineBannerVO2>? = null


        override val adList: List<List<AdInfoBean>> = adList


        /**
         * A slot is shown when the outer list reaches it. For example, size 2 gives true, true,
         * false, false, and size 0 gives all false.
         */
        override val showFirst: Boolean = adList.size > 0
        override val showSecond: Boolean = adList.size > 1
        override val showThird: Boolean = adList.size > 2
        override val showFourth: Boolean = adList.size > 3

        /**
         * Each shown slot takes the head of its group, so a shown slot's inner list must be
         * non-empty. Element 0 is read with no check, while the object is being built.
         */
        override val firstAd: AdInfoBean? = if (showFirst) adList[0][0] else null
        override val secondAd: AdInfoBean? = if (showSecond) adList[1][0] else null
        override val thirdAd: AdInfoBean? = if (showThird) adList[2][0] else null
        override val fourthAd: AdInfoBean? = if (showFourth) adList[3][0] else null


        override fun bindReactiveVh(vh: IReactiveViewHolder<MallFourLineBannerVO2>?) {
            reactiveVh = vh
        }

        override fun unbindReactiveVh() {
            reactiveVh = null
        }
    }
}

/*
 * Holds one ranked model's values for its row and binds itself to the row's holder. Impl is made
 * only through its nested Builder. Each setter stores one value and returns the same builder so
 * calls chain. build copies every current value into a read-only Impl at that moment. Any value
 * never set keeps the builder default: an empty name, zero for the numbers and grade, and null for
 * the picture and id.
 */
package com.ralrarix.motorfans.cars.vovh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A model of a ranking: type 0 (popular) shows its views, type 1 (score) its score and number of scores.
 */
interface CarPortRankViewedItemVO2 : DataSet.Data<CarPortRankViewedItemVO2, AbsViewHolder2<CarPortRankViewedItemVO2>> {
    val brandAppendCarName: String
    val minPrice: Int
    val maxPrice: Int
    val discount: Int
    val goodPic: String?
    val goodId: String?
    val browseCount: Int
    val gradeCount: Int
    val grade: Float
    val type: Int

    /**
     * A null holder is skipped, so nothing is bound and no error is raised.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<CarPortRankViewedItemVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * The private constructor leaves Builder as the only way to make an Impl. Each property is
     * read from the builder once, so changes made to the builder later never reach an Impl already
     * built.
     */
    class Impl private constructor(builder: Builder) : CarPortRankViewedItemVO2 {
        override val brandAppendCarName = builder.brandAppendCarName
        override val minPrice = builder.minPrice
        override val maxPrice = builder.maxPrice
        override val discount = builder.discount
        override val goodPic = builder.goodPic
        override val goodId = builder.goodId
        override val browseCount = builder.browseCount
        override val gradeCount = builder.gradeCount
        override val grade = builder.grade
        override val type = builder.type

        /**
         * A builder can be reused: each build takes a snapshot of its values as they stand then.
         */
        class Builder {
            internal var brandAppendCarName = ""
            internal var minPrice = 0
            internal var maxPrice = 0
            internal var discount = 0
            internal var goodPic: String? = null
            internal var goodId: String? = null
            internal var browseCount = 0
            internal var gradeCount = 0
            internal var grade = 0f
            internal var type = 0

            fun setBrandAppendCarName(value: String) = apply { brandAppendCarName = value }
            fun setMinPrice(value: Int) = apply { minPrice = value }
            fun setMaxPrice(value: Int) = apply { maxPrice = value }
            fun setDiscount(value: Int) = apply { discount = value }
            fun setGoodPic(value: String?) = apply { goodPic = value }
            fun setGoodId(value: String?) = apply { goodId = value }
            fun setBrowseCount(value: Int) = apply { browseCount = value }
            fun setGradeCount(value: Int) = apply { gradeCount = value }
            fun setGrade(value: Float) = apply { grade = value }
            fun setType(value: Int) = apply { type = value }

            /**
             * For example, setType(1).setGrade(4.5f).build() gives type 1 and grade 4.5, with zero
             * counts and prices and a null picture and id.
             */
            fun build(): Impl = Impl(this)
        }
    }
}

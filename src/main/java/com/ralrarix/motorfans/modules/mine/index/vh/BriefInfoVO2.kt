/*
 * A list item for the profile introduction card. Impl wraps a nullable UserBriefEntity and derives
 * the display text from it: it joins province and city into a location and reformats the creation
 * timestamp into a join line. Equality depends only on the wrapped bean.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBriefEntity
import com.ralrarix.motorfans.util.Transformation

import osp.leobert.android.pandora.rv.DataSet

/**
 *@describe:简介/自我介绍
 */
interface BriefInfoVO2 : DataSet.Data<BriefInfoVO2, AbsViewHolder2<BriefInfoVO2>> {
    val location: String?
    val brief: String?

    val gender: Int?
    val regDate: String?
    val certifyDesc: String?
    override fun setToViewHolder(viewHolder: AbsViewHolder2<BriefInfoVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(var bean: UserBriefEntity?) : BriefInfoVO2 {
        override val location: String?
            get() {
                // A null bean gives a null location, while a bean with neither part gives an empty
                // string.
                return bean?.let { userBriefEntity ->
                    val sheng = userBriefEntity.province
                    val shi = userBriefEntity.city
                    if (shi.isNullOrEmpty() && sheng.isNullOrEmpty()) {
                        return ""
                    } else if (!shi.isNullOrEmpty()
                        && sheng.isNullOrEmpty()
                    ) {
                        return userBriefEntity.city
                    } else if (shi.isNullOrEmpty()
                        && !sheng.isNullOrEmpty()
                    ) {
                        return userBriefEntity.province
                    } else if (!shi.isNullOrEmpty()
                        && !sheng.isNullOrEmpty()
                    ) {
                        // When both parts are present they are joined with a middle dot, so
                        // province A and city B become "A·B".
                        return "" + userBriefEntity.province + "·" + userBriefEntity.city
                    }
                    return ""
                }
            }

        override val brief: String?
            get() {
                return bean?.brief
            }

        override val gender: Int?
            get() {
                return bean?.gender
            }

        override val regDate: String?
            get() {
                return bean?.let {
                    // A createDate in the form yyyy-MM-dd HH:mm:ss is shown as yyyy.MM.dd, with
                    // the join suffix appended.
                    val date: String = try {
                        Transformation.dateConverToString(
                                Transformation.stringConverToDate(it.createDate, "yyyy-MM-dd HH:mm:ss"),
                                "yyyy.MM.dd")
                    } catch (thr: Exception) {
                        // If parsing fails, the raw createDate is used as it is, so a bad value
                        // still produces a join line.
                        thr.printStackTrace()
                        it.createDate
                    }
                    "${date}加入示例社区"
                }
            }

        override val certifyDesc: String?
            get() {
                return bean?.certifyDesc

            }

        /**
         * Two Impls are equal only when their beans are equal; this matches hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Impl
            if (bean != other.bean) return false
            return true
        }

        override fun hashCode(): Int {
            return bean?.hashCode() ?: 0
        }
    }

}

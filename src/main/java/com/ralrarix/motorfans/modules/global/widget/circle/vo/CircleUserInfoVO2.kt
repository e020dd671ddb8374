/*
 * Defines the view data for a circle user info row and an Impl that derives it from a
 * ShortTopicDetailVo. Impl reads every field from the mutable dto on each access, so replacing dto
 * changes what later reads return. onFansCountChanged fires FANS_COUNT_PROPERTY on a private
 * BaseObservable. Its callback forwards the change to the holder attached through bindReactiveVh,
 * and with no holder attached the change is dropped.
 */
package com.ralrarix.motorfans.modules.global.widget.circle.vo

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.group.vo.ShortTopicDetailVo
import com.ralrarix.motorfans.util.Transformation
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

/**
 * 车友圈用户信息
 */
interface CircleUserInfoVO2 : DataSet.Data<CircleUserInfoVO2, AbsViewHolder2<CircleUserInfoVO2>>, ReactiveData<CircleUserInfoVO2, AbsViewHolder2<CircleUserInfoVO2>> {
    val id: Int?
    val shortType: String?
    val title: String?
    val desc: String?
    val logo: String?
    val backGround: String?
    val logoTitle: String?
    val followType: Int?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<CircleUserInfoVO2>?) {
        viewHolder?.setData(this)
    }

    fun onFansCountChanged()

    class Impl(dto: ShortTopicDetailVo?, shorttype: String)
        : CircleUserInfoVO2 {

        override val id: Int?
            get() = dto?.id

        override val logo: String?
            get() = dto?.logo
        // A missing dto or title gives an empty string, not null.
        override val title: String?
            get() = dto?.title ?: ""
        override val desc: String?
            get() {
                // A null dto gives an empty description. Otherwise the view and fans counts are
                // each formatted by Transformation.getViewCount and joined into one line.
                if (dto == null) return ""
                return "${Transformation.getViewCount(dto!!.view)}人围观 · ${Transformation.getViewCount(dto!!.fans)}人关注"
            }

        override val backGround; get() = dto?.background

        override val logoTitle: String?
            get() = if (dto?.logo.isNullOrEmpty()) dto?.title?.take(1) ?: "" else ""

        val shorttype = shorttype

        override val followType: Int?
            get() = dto?.followType

        // forwards property changes to the bound reactive view holder
        private val observable: BaseObservable = BaseObservable().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

                override fun onPropertyChanged(ob: Observable?, propertyId: Int) {
                    // If the sender is null, the item's own observable is passed instead, so the
                    // holder always gets a non-null sender.
                    reactiveVh?.onPropertyChanged(ob ?: this@apply, this@Impl, propertyId)
                }
            })
        }

        var dto: ShortTopicDetailVo? = dto

        private var reactiveVh: IReactiveViewHolder<CircleUserInfoVO2>? = null

        override val shortType: String?
            get() = shorttype

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<CircleUserInfoVO2>?) {
            reactiveVh = viewHolder
        }

        override fun unbindReactiveVh() {
            reactiveVh = null
        }

        override fun setToViewHolder(holder: AbsViewHolder2<CircleUserInfoVO2>?) {
            super.setToViewHolder(holder)
        }

        override fun onFansCountChanged() {
            observable.notifyPropertyChanged(FANS_COUNT_PROPERTY)
        }
    }
}

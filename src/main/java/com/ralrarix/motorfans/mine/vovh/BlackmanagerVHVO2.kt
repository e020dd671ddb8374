/*
 * A blacklist row's value object gives the avatar URL, title, gender and user id, and binds itself
 * by calling setData on the view holder. Impl keeps a private BaseObservable. Its callback
 * forwards each property change to the reactive holder bound at that moment, with the Impl itself
 * as the data. At most one holder is bound; binding a new one replaces the old one, and after
 * unbinding, changes go to no holder.
 */
package com.ralrarix.motorfans.mine.vovh

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

/**
 *黑名单的VO
 */
interface BlackmanagerVHVO2 : DataSet.Data<BlackmanagerVHVO2, AbsViewHolder2<BlackmanagerVHVO2>>
        ,ReactiveData<BlackmanagerVHVO2,AbsViewHolder2<BlackmanagerVHVO2>>{

    fun getImageUrl():String?

    fun getTitle(): String

    fun getgender(): Int

    fun getUserId(): Int

    /**
     * A null view holder is skipped.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<BlackmanagerVHVO2>?) {
        viewHolder?.setData(this)
    }


    class Impl(val imgurl:String, val name:String, private val gender:Int, private val userid: Int) : BlackmanagerVHVO2 {

        private val observable:BaseObservable
        private var reactiveVh: IReactiveViewHolder<BlackmanagerVHVO2>? = null


        init {
                observable = BaseObservable()
                observable.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        // If the sender is null, the Impl's own observable is passed instead, so
                        // the holder never gets a null sender.
                        reactiveVh?.onPropertyChanged(sender ?: observable, this@Impl, propertyId)
                    }
                })
        }

        override fun getImageUrl(): String? {
            return imgurl
        }

        override fun getTitle(): String {
            return name ?: ""
        }

        override fun getgender(): Int {
            return gender
        }

        override fun getUserId(): Int {
            return userid
        }

        override fun unbindReactiveVh() {
            reactiveVh = null
        }

        /**
         * Replaces any holder bound before; only this latest holder receives forwarded property
         * changes.
         */
        override fun bindReactiveVh(reactive: IReactiveViewHolder<BlackmanagerVHVO2>?) {
            this.reactiveVh = reactive

        }


    }

}

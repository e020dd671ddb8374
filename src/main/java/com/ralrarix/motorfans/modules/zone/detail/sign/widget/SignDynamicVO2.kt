/*
 * Wraps one SignEntity check-in record as a list item that the Pandora DataSet adapter binds into
 * an AbsViewHolder2. The date, post content and count label come from the entity. The user name
 * and avatar are read from IUserInfoHolder.userInfo on each call, so they follow the current user
 * rather than the record. A reactive holder attached by bindReactiveVh receives property changes
 * from a private BaseObservable until unbindReactiveVh clears it.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.zone.bean.SignEntity
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

/**
 * @Description: 打卡动态
 */
interface SignDynamicVO2 : DataSet.Data<SignDynamicVO2,AbsViewHolder2<SignDynamicVO2>>, ReactiveData<SignDynamicVO2, AbsViewHolder2<SignDynamicVO2>> {
    /**
     * 是否是非发圈的动态
     * 没发动态，essayDetail：null，essayId:null
     * 普通动态,以往包含图片， essayDetail：null，essayId:有值
     */
    fun getNotPostMoment(): Boolean

    val realData: SignEntity

    fun getDynamicContent(): String

    fun getSignTips(): String


    fun getUserName(): String

    fun getUserImgUrl(): String

    fun getCertifyList(): List<AuthorCertifyEntity>?


    fun getDateline(): String

    /**
     * Hands the item itself to the holder, which reads its fields through the getters; a null
     * holder is skipped.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<SignDynamicVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private var signEntity: SignEntity) : SignDynamicVO2{

        private var reactiveViewHolder: IReactiveViewHolder<SignDynamicVO2>? = null

        // Captured once, when the item is created
        private val certifyList: List<AuthorCertifyEntity>? = IUserInfoHolder.userInfo.certifyList

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<SignDynamicVO2>?) {
            this.reactiveViewHolder = viewHolder
        }

        override fun getUserName(): String {
            return IUserInfoHolder.userInfo.username
        }

        override fun getUserImgUrl(): String {
            return IUserInfoHolder.userInfo.avatar
        }

        override fun getCertifyList(): List<AuthorCertifyEntity>? {
           return certifyList
        }

        override fun getDateline(): String {
            return signEntity.checkinDate?:""
        }

        override fun getDynamicContent(): String {
            // A null detail or null content yields an empty string; any non-null content is
            // flattened with toString.
            return signEntity.essayDetail?.content?.toString() ?: ""
        }

        override fun getSignTips(): String {
            // A count of 3 gives "第3次打卡".
            return "第" + signEntity.count + "次打卡"
        }

        override fun getNotPostMoment(): Boolean {
            // True if either field is missing, or if the detail's id is 0; so a set essayId with a
            // detail id of 0 still counts as not posted.
            return signEntity.essayId == null || signEntity.essayDetail == null || signEntity.essayDetail?.id == 0
        }


        override val realData: SignEntity
            get() = signEntity

        override fun unbindReactiveVh() {
            this.reactiveViewHolder=null
        }

        /**
         * Kotlin runs initializers from top to bottom, so this must stay above the init block that
         * uses it.
         */
        private val observable=BaseObservable()

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Changes are dropped while no holder is bound; a null sender is replaced by
                    // this observable.
                    reactiveViewHolder?.onPropertyChanged(sender?:observable,this@Impl,propertyId)
                }
            })
        }


    }

}

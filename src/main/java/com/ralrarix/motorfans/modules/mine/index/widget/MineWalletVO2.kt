/*
 * Models the wallet card of a reactive RecyclerView list. Impl keeps the account amounts as text
 * with a suffix. Assigning mBean reformats both amounts and fires its private BaseObservable,
 * whose callback passes the change to the view holder bound through bindReactiveVh. The loan
 * column comes once, at construction, from entry "3" of the wallet config.
 */
package com.ralrarix.motorfans.modules.mine.index.widget

import android.util.Pair
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.zenderen.android.log.L
import com.ralrarix.motorfans.appinit.impl.HubCollectInitializer
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.mall.MallAccountInfoEntity
import com.ralrarix.motorfans.modules.global.IConfigsHolder
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface MineWalletVO2 : DataSet.Data<MineWalletVO2, AbsViewHolder2<MineWalletVO2>>,
        ReactiveData<MineWalletVO2, AbsViewHolder2<MineWalletVO2>> {

    val usableAmount: CharSequence
    val unSettlementAmount: CharSequence

    val showLoan: Boolean
    val loanLimitInfo: CharSequence

    val columnInfo3: String?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MineWalletVO2>?) {
        // The holder reads the current field values from this object.
        viewHolder?.setData(this)
    }

    class Impl : MineWalletVO2 {
        /**
         * The callback reaches the UI only while a holder is bound, so changes made after
         * unbindReactiveVh are dropped silently.
         */
        private val observable = BaseObservable().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(binder: Observable?, propertyId: Int) {
                    // Fall back to the owning observable when no sender is given
                    viewHolder?.onPropertyChanged(binder ?: this@apply, this@Impl, propertyId)
                }

            })
        }

        /**
         * Until mBean is set, the card shows "0元".
         */
        override var usableAmount: CharSequence = "0".formatWithYuanSuffix()
        override var unSettlementAmount: CharSequence = "0".formatWithYuanSuffix()

        var mBean: MallAccountInfoEntity? = null
            set(value) {
                // A null bean, or a null amount in it, resets that amount to "0元".
                field = value
                usableAmount = (value?.usableAmount ?: "0").formatWithYuanSuffix()
                unSettlementAmount = (value?.unSettlementAmount ?: "0").formatWithYuanSuffix()
                // Notifies once, after both amounts are reassigned, so the holder never sees a
                // half-updated pair.
                observable.notifyChange()
            }

        private var viewHolder: IReactiveViewHolder<MineWalletVO2>? = null

        /**
         * Null when the config or entry "3" is absent or the plan check fails; any parse
         * exception, such as a missing "title", is logged and also gives null.
         */
        val parsedConfig: Pair<String, String>? = IConfigsHolder.sConfigs.conf.myWalletConfig?.run {
            try {
                asJsonObject?.get("3")?.asJsonObject
                        ?.takeIf {
                            HubCollectInitializer.isAliMoneyPlanB()
                        }
                        ?.run {
                            Pair.create(get("title").asString, get("money").asString)
                        }
            } catch (e: Exception) {
                L.e(e)
                null
            }
        }

        override val showLoan: Boolean = parsedConfig != null

        /**
         * Both values are fixed at construction; for example, money "500" becomes "500元".
         */
        override val loanLimitInfo: CharSequence = parsedConfig?.second?.formatWithYuanSuffix() ?: ""

        override val columnInfo3: String?
            get() = parsedConfig?.first

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<MineWalletVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            viewHolder = null
        }
    }
}

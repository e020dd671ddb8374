/*
 * Describes one entrance cell as a typed item with an image resource and a label, and supplies a
 * data class that the entrance grid binds into its cells.
 */
package com.ralrarix.motorfans.modules.global.widget

import com.ralrarix.motorfans.common.base.IntegerProvider
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.global.api.Configs
import osp.leobert.android.pandora.rv.DataSet

interface EntranceItemVO2:DataSet.Data<EntranceItemVO2, AbsViewHolder2<EntranceItemVO2>> {
    @Configs.EntranceType
    fun type():Int
    fun imgRes():Int
    fun name():String
    /**
     * Binding a row just passes this item to the holder's setData; a null holder is ignored.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<EntranceItemVO2>?) {
        viewHolder?.setData(this)
    }

    data class Impl(
        @Configs.EntranceType val mType:Int,
        val icon: IntegerProvider,
        val mName:String
    ):EntranceItemVO2{
        override fun type(): Int {
            return mType
        }

        /**
         * Reads the provider on every call, so the resource id is not fixed at construction.
         */
        override fun imgRes(): Int {
            return icon.value
        }

        override fun name(): String {
            return mName
        }
    }
}

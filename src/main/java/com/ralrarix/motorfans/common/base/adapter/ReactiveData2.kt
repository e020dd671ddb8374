/*
 * Extends the Pandora ReactiveData contract with one extra hook, unBindReactiveVh, which takes a
 * nullable reactive view holder for the same data type.
 */
package com.ralrarix.motorfans.common.base.adapter

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface ReactiveData2<DA : DataSet.D<*, *>, V : IViewHolder<in DA>> : ReactiveData<DA, V>{

    fun unBindReactiveVh(viewHolder: IReactiveViewHolder<in DA>?)
}

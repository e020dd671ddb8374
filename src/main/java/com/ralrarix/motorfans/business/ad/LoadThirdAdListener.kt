/*
 * Callback fired once third-party ad syncing for a data list completes.
 */
package com.ralrarix.motorfans.business.ad

import osp.leobert.android.pandora.rv.DataSet

interface LoadThirdAdListener {
    fun onLoadComplete(list: MutableList<DataSet.Data<*, *>>)
}

/*
 * Checks third-party ads for a loaded item list, reporting to a listener.
 */
package com.ralrarix.motorfans.business.ad

import osp.leobert.android.pandora.rv.DataSet

interface ICheckThirdAdSync {
    fun checkThirdAdSync(dataList: List<DataSet.Data<*,*>>, loadThirdAdListener: LoadThirdAdListener)
}

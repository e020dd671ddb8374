/*
 * Contract for saving, reading and clearing ad page configuration lists grouped by key.
 */
package com.ralrarix.motorfans.business.ad

import com.ralrarix.motorfans.business.bean.ClientPageVO

interface IAdConfigDao{

    fun queryAll(): Map<String, List<ClientPageVO>>?
    fun updateAll(map:Map<String , List<ClientPageVO>>?)
    fun clearAll()
}

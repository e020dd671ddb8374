/*
 * Stores ad page configuration in LitePal, with every row tagged by a fixed versionCode. updateAll
 * deletes the rows for that version, then saves each list after tagging it with its map key and
 * the version. queryAll reads those rows back and regroups them by pageClient.
 */
package com.ralrarix.motorfans.business.ad

import com.ralrarix.motorfans.business.bean.ClientPageVO

import org.litepal.LitePal

class AdConfigDaoImpl:IAdConfigDao{

    companion object{
        const val VERSION_CODE = "1.0"
    }

    override fun queryAll(): Map<String, List<ClientPageVO>>? {
        // Returns null when no rows match. The LinkedHashMap keeps pageClient keys in the order
        // they are first seen among the rows.
        return LitePal.where("versionCode = ?", VERSION_CODE)
                .find(ClientPageVO::class.java)
                ?.takeIf {  it.isNotEmpty() }
                ?.let {
                    LinkedHashMap<String, MutableList<ClientPageVO>>() .let {
                        container ->
                        it.forEach {
                            container .getOrPut(it.pageClient) { arrayListOf() } .add(it)
                        }
                        container
                    }
                }
    }

    override fun updateAll(map: Map<String, List<ClientPageVO>>?) {
        // Clearing runs before the empty check, so a null or empty map still wipes the stored
        // config.
        clearAll()
        if (map.isNullOrEmpty())
            return

        map.forEach { entry ->
            entry.value.also {
                it.forEach {
                    // Modifies the caller's objects in place before saving them.
                    it.pageClient = entry.key
                    it.versionCode = VERSION_CODE
                }
            }.let { LitePal.saveAll(it) }
        }
    }

    override fun clearAll() {
        LitePal.deleteAll(ClientPageVO::class.java, "versionCode = ?", VERSION_CODE)
    }
}

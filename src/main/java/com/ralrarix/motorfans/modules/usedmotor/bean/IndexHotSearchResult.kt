package com.ralrarix.motorfans.modules.usedmotor.bean

/**
 * An entry of the used motorcycles' hot searches (GET used-motor hot brands): type 1 is a brand
 * (brandId, brandName, brandLogo); the pickers also make displacement entries of it, named with a
 * range in cc (name/minCC/maxCC, or displacementName/displacementMin/displacementMax).
 */
data class IndexHotSearchResult(
    val type: Int,
    val brandId: Int? = null,
    val brandName: String? = null,
    val brandLogo: String? = null,
    val name: String? = null,
    val minCC: Int? = null,
    val maxCC: Int? = null,
    val displacementName: String? = null,
    val displacementMin: Int? = null,
    val displacementMax: Int? = null
)

package com.ralrarix.motorfans.modules.carbarn.pick.popup

import com.ralrarix.motorfans.modules.carbarn.brand.BrandListController
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Reads the brands stored on the device (BrandListController's cache) off the main thread and
 * hands them to the callback on the main thread (an empty list when there are none or reading fails).
 */
fun helpReadBrands(callback: (MutableList<CarBrand>) -> Unit) {
    Single.fromCallable { BrandListController.allBrandCacheList.toMutableList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { callback(ArrayList()) })
}

/*
 * Fetches the brand list from the carport API, passes it to the caller, and caches it locally:
 * brand rows go to the LitePal database and the list version goes to SecurePreferences. Each fetch
 * request sends the stored version, so a new version is saved only when the response has enough
 * distinct aleph values. A skipped or failed save keeps the old version for the next request. The
 * callback gets the data first, and the database write then runs on IO threads. Readers get the
 * cached brands through allBrandCacheList, which queries the database on every access.
 */
package com.ralrarix.motorfans.modules.carbarn.brand

import android.util.Pair
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CommonUtil
import com.zenderen.android.util.GsonUtil
import com.zenderen.android.util.SecurePreferences
import com.google.gson.JsonElement
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand
import com.ralrarix.motorfans.modules.carbarn.source.CarportHomeApiManager
import com.ralrarix.motorfans.modules.log.MotorLogManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.litepal.LitePal

class BrandListController{
    companion object{

        /**
         * Minimum number of distinct aleph values a fetched list must have before its version is
         * stored; a list with 12 does not get its version saved.
         */
        const val LOCAL_DATA_CHECK=13

        /**
         * 将品牌列表写入本地数据库（先清空旧数据）
         */
        private fun saveAllBrands(carBrands: List<CarBrand>?) {
            // A null or empty list returns here, so the existing table is kept and not wiped.
            if (carBrands.isNullOrEmpty()) return

            Observable.create(object : ObservableOnSubscribe<List<CarBrand>> {
                override fun subscribe(it: ObservableEmitter<List<CarBrand>>) {
                    it.onNext(CommonUtil.nonnullList(carBrands))
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(object : DisposableObserver<List<CarBrand>>() {
                        override fun onNext(carBrands: List<CarBrand>) {
                            // Every stored brand is deleted before saving, so the table holds only
                            // the latest list; the delete and the save both run on an IO
                            // scheduler, not on the caller's thread.
                            LitePal.deleteAll(CarBrand::class.java)

                            //-- 移除“全部品牌”项后剩余的品牌
                            val leftedBrandList : ArrayList<CarBrand> = arrayListOf()

                            carBrands.forEach {
                                if(null != it){
                                    // The AllBrand entry, matched by brandId, is left out, so it
                                    // is never stored with the real brands.
                                    if(it.brandId!=CarBrand.AllBrand.brandId){
                                        leftedBrandList.add(it)
                                    }
                                }
                            }
                            LitePal.saveAll(leftedBrandList)
                        }

                        override fun onError(e: Throwable) {
                            // A failure is only logged as a tracking event, and the fetch caller
                            // is not told about it.
                            MotorLogManager.track("S_00000000000082",
                                    Pair.create("apptype", "-1001"),
                                    Pair.create("msg", "选车页面-品牌选择-数据库存储失败：" + e.message + e.cause?.toString())
                            )
                        }

                        override fun onComplete() {}
                    })
        }

        private fun saveAllBrandVersionFromJson(ext: JsonElement?) {
            if (ext != null) {
                try {
                    // A parse failure is swallowed below, and the stored version stays as it was.
                    var saveAllBrandVersion = GsonUtil.gson.fromJson(ext, String::class.java)

                    saveAllBrandVersion(saveAllBrandVersion)
                } catch (e: Exception) {
                }
            }
        }
        /**
         * Read from SecurePreferences on each access, and sent with each brand-list request in
         * fetchBrandList.
         */
        val allBrandVersion: String?
            get() = SecurePreferences.getInstance().getString("key_brand_version")
        val newEnergyBrandVersion: String?
            get() = SecurePreferences.getInstance().getString("key_new_energy_version")
        val oirBrandVersion: String?
            get() = SecurePreferences.getInstance().getString("key_oir_version")

        //储存品牌版本号
        fun saveAllBrandVersion(version: String?) {
            // The write goes to RxSchedulers.scheduleWorkerIo and is not done inline, unlike the
            // new-energy and oir savers, which write on the calling thread.
            RxSchedulers.scheduleWorkerIo(object : Action {
                @Throws(Exception::class)
                override fun run() {
                    SecurePreferences.getInstance().put("key_brand_version", version)
                }
            })
        }

        //保存新能源品牌版本号
        fun saveNewEnergyBrandVersion(ext: JsonElement) {
            try {
                // If ext is not a JSON string, fromJson throws; the exception is printed and the
                // old value stays.
                SecurePreferences.getInstance().put("key_new_energy_version", GsonUtil.gson.fromJson(ext, String::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //保存oir品牌版本号
        fun saveOirBrandVersion(ext: JsonElement) {
            try {
                SecurePreferences.getInstance().put("key_oir_version", GsonUtil.gson.fromJson(ext, String::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * callBack may be null, and the fetch and caching still run. The returned Disposable lets
         * the caller cancel the request.
         */
        fun fetchBrandList(callBack: CommonRetrofitSubscriber<List<CarBrand>>?): Disposable {
            return CarportHomeApiManager
                    .getApi()
                    .queryAllBrandsForDb("3", allBrandVersion)
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<List<CarBrand>>() {
                        override fun onFailure(e: RetrofitException?) {
                            super.onFailure(e)
                            callBack?.onFailure(e)
                        }

                        override fun onSuccess(data: List<CarBrand>?, ext: JsonElement?) {
                            super.onSuccess(data, ext)
                            // The caller gets the data before it is cached, so it does not wait
                            // for the database write.
                            callBack?.onSuccess(data)

                            saveAllBrands(data)

                            val brandMap = HashMap<String,CarBrand>()
                            data?.forEach {
                                // Keying by aleph merges duplicates: 40 brands spread over 12
                                // distinct aleph values give a map size of 12. That is below
                                // LOCAL_DATA_CHECK, so no version is saved.
                                brandMap[it.aleph] = it
                            }

                            //-- 首字母种类过少时不保存版本号
                            if (brandMap.size < LOCAL_DATA_CHECK){
                                // Passing null stores nothing, so the previous version is kept and
                                // sent again on the next fetch.
                                saveAllBrandVersionFromJson(null)
                            } else if (data.isNullOrEmpty()) {
                                //- do nothing
                            } else {
                                // The response's ext version is stored only on this path.
                                saveAllBrandVersionFromJson(ext)
                            }
                        }
                    })
        }

        /** The same fetch for a callback that takes a nullable list. */
        @JvmName("fetchBrandListNullable")
        fun fetchBrandList(callBack: CommonRetrofitSubscriber<List<CarBrand>?>?): Disposable {
            // Wraps callBack in a subscriber for the non-null list type. The main overload calls
            // this subscriber's one-argument onSuccess with the data.
            return fetchBrandList(object : CommonRetrofitSubscriber<List<CarBrand>>() {
                override fun onFailure(e: RetrofitException?) {
                    callBack?.onFailure(e)
                }

                override fun onSuccess(data: List<CarBrand>?) {
                    callBack?.onSuccess(data)
                }
            })
        }

        val allBrandCacheList: List<CarBrand>
            get() {
                // Queries the database on every read, and a null result becomes an empty list.
                val carBrands=LitePal.findAll(CarBrand::class.java)
                return carBrands?: arrayListOf()
            }

        /** A copy of [allBrandCacheList] that the caller may add fetched brands to. */
        @JvmName("allBrandCacheMutableList")
        fun getAllBrandCacheList(): MutableList<CarBrand>? = allBrandCacheList.toMutableList()

    }
}

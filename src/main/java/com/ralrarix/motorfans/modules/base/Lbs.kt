package com.ralrarix.motorfans.modules.base

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.home.near.NearLocationPO
import com.ralrarix.motorfans.util.LocationManager
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

/**
 * The place a page works with: the one the user chose for that use (saved through
 * ChooseProvincePresenter.saveHistory with the same type), else the last located place.
 */
object Lbs {

    /**
     * Finds the place off the main thread and hands province and city to the consumer on the main
     * thread, unless the scope ends (or the returned disposable is disposed) first.
     */
    @JvmStatic
    fun of(scope: LifecycleCoroutineScope, context: Context, type: String,
           consumer: (province: ChooseAddressVO2Impl, city: ChooseAddressVO2Impl) -> Unit): Disposable? {
        val job = scope.launch {
            val place = withContext(Dispatchers.IO) { find(type) }
            consumer(place.first, place.second)
        }
        return Disposables.fromAction { job.cancel() }
    }

    /** The chosen place of the type, else the located one; names are "" when nothing is known. */
    @JvmStatic
    fun find(type: String): Pair<ChooseAddressVO2Impl, ChooseAddressVO2Impl> {
        val builder = ChooseAddressVO2Impl.Builder()
        val chosen = type.toIntOrNull()?.let {
            LitePal.where("type = ?", it.toString()).find(NearLocationPO::class.java).lastOrNull()
        }
        if (chosen != null && !chosen.cityName.isNullOrEmpty()) {
            val lat = chosen.latitude.toString()
            val lon = chosen.longitude.toString()
            return Pair(builder.createProvince(chosen.provinceName ?: "", "", lat, lon),
                    builder.createCity(chosen.cityName, chosen.provinceName ?: "", lat, lon))
        }
        val cache = LocationManager.getInstance().locationCache
        val province = cache?.province ?: ""
        val city = cache?.cityName ?: ""
        val lat = cache?.latitude?.toString() ?: ""
        val lon = cache?.longitude?.toString() ?: ""
        return Pair(builder.createProvince(province, "", lat, lon), builder.createCity(city, province, lat, lon))
    }
}

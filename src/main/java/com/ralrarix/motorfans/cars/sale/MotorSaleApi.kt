package com.ralrarix.motorfans.cars.sale

import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitClient
import io.reactivex.Flowable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Offers to sell one's own motorcycle of a model to the dealers of a city. */
interface MotorSaleApi {

    /** carId (the model), realName, mobile, cityName, provinceName, autherid (the user). */
    @FormUrlEncoded
    @POST("carport/goods/car/v1/sale/apply")
    fun applySale(@FieldMap params: Map<String, String>): Flowable<Result<Any>>

    companion object {
        val api: MotorSaleApi by lazy { RetrofitClient.createApi(MotorSaleApi::class.java) }
    }
}

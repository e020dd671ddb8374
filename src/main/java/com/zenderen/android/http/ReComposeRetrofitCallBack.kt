/*
 * Adapts a Retrofit callback for Result<T> to a RetrofitSubscriber. A transport failure becomes a
 * RetrofitException with code 1000 and gets no onComplete. A received response hands body() to
 * onNext, and that body is null for unsuccessful HTTP statuses. onComplete follows whether or not
 * onNext threw.
 */
package com.zenderen.android.http

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReComposeRetrofitCallBack<T>(private val subscriber: RetrofitSubscriber<T>) : Callback<Result<T>> {

    override fun onFailure(call: Call<Result<T>>, t: Throwable) {
        subscriber.onFailure(RetrofitException(1000, t.message ?: "未知错误", t))
    }

    override fun onResponse(call: Call<Result<T>>, response: Response<Result<T>>) {
        try {
            subscriber.onNext(response.body())
        } catch (e: Exception) {
            subscriber.onFailure(RetrofitException(1000, e.message ?: "未知错误", e))
        } finally {
            try {
                subscriber.onComplete()
            } catch (e: Exception) {
            }

        }
    }
}

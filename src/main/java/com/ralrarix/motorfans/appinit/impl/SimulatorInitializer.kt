/*
 * Posts the JSON from SimulatorChecker, encrypted with AESUtils, to AccountApi.postSimulation on
 * an IO worker; a null application sends nothing.
 */
package com.ralrarix.motorfans.appinit.impl

import android.app.Application
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.SimulatorChecker
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.appinit.InitializableModule
import com.ralrarix.motorfans.common.utils.AESUtils
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import java.util.concurrent.TimeUnit

class SimulatorInitializer:InitializableModule {
    override fun initialize(application: Application?) {
        application?.let {
            // The block runs on an IO worker after 500 ms, so initialize returns at once.
            RxSchedulers.scheduleWorkerIo({
                // Exceptions thrown while collecting, encrypting or subscribing are swallowed;
                // errors emitted later by the request reach the subscriber.
                try {
                    AccountApi.Manager.getApi().postSimulation(
                            AESUtils.encrypt(
                                    SimulatorChecker(it).checkerJson.toString()))
                            .compose(RxSchedulers.applyFlowableIo())
                            .subscribe(object :CommonRetrofitSubscriber<Void>(){
                                // Answers true for every result code.
                                override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                                    return true
                                }

                            })
                } catch (e: Exception) {
                }
            },500,TimeUnit.MILLISECONDS)
        }

    }
}

/*
 * Runs once every check in a CheckableJobs chain has passed and then opens the ask-price screen
 * for one agency. The location handed to that screen is built from the agency's own latitude,
 * longitude, city and province.
 */
package com.ralrarix.motorfans.modules.store

import android.content.Context
import com.ralrarix.motorfans.cars.adapter.MotorAgencyVO2
import com.ralrarix.motorfans.cars.price.MotorAskPriceActivity
import com.ralrarix.motorfans.common.checkable.CheckableJobs
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity

class AskPriceLegalListener(val context: Context,
                            val data: MotorAgencyVO2) : CheckableJobs.OnAllCheckLegalListener {

    override fun onAllCheckLegal() {
        // The agency's position is sent instead of the user's, so the ask-price screen works from
        // the store's location.
        MotorAskPriceActivity.actionStart(context,
                data.asAgency(),
                LatAndLonEntity.newBuilder()
                        .lat(data.latitude)
                        .lon(data.longitude)
                        .city(data.city)
                        .province(data.province)
                        .build()

        )
    }

}

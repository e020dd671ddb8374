/*
 * Opens RentalShopMapActivity with a RentalLocation under the "data" extra and reads the chosen
 * location back from the same key. Any result code other than RESULT_OK, or a missing intent,
 * yields null.
 */
package com.ralrarix.motorfans.modules.rentalmotor.location

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class RentalMapActivityResultContract : ActivityResultContract<RentalLocation, RentalLocation>() {
    override fun createIntent(context: Context, input: RentalLocation): Intent {
        return Intent(context, RentalShopMapActivity::class.java).putExtra("data", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): RentalLocation? {
        return if (resultCode == Activity.RESULT_OK) {
            intent?.getSerializableExtra("data") as RentalLocation?
        } else null
    }
}

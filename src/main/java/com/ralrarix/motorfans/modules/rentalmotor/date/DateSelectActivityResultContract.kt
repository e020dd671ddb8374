package com.ralrarix.motorfans.modules.rentalmotor.date

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks the user for the rental days (DateSelectActivity): sends the current choice under the "data"
 * extra and reads the new one back from the same key (null when the picker was left).
 */
class DateSelectActivityResultContract : ActivityResultContract<DateSelectCarrier, DateSelectCarrier>() {
    override fun createIntent(context: Context, input: DateSelectCarrier?): Intent {
        return Intent(context, DateSelectActivity::class.java).putExtra(DateSelectActivity.EXTRA_DATA, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): DateSelectCarrier? {
        return if (resultCode == Activity.RESULT_OK) {
            intent?.getSerializableExtra(DateSelectActivity.EXTRA_DATA) as? DateSelectCarrier
        } else null
    }
}

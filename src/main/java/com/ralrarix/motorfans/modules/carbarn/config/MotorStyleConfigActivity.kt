package com.ralrarix.motorfans.modules.carbarn.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralrarix.motorfans.modules.carbarn.compare.result.MotorsCompareV2Activity

/**
 * The configuration of a model's styles: the tree shows it with the compare table
 * (MotorsCompareV2Activity), all the styles side by side, or the one style's configuration when
 * the model's styles are not known.
 */
class MotorStyleConfigActivity : MotorsCompareV2Activity() {

    companion object {
        /**
         * @param ids the model's style ids
         * @param carId the model (or style) the page is opened from
         * @param type where it is opened from (1 a sale page)
         */
        @JvmStatic
        fun newInstance(context: Context, ids: ArrayList<Int>?, carId: Int, type: Int) {
            val styles = if (ids.isNullOrEmpty()) arrayListOf(carId) else ids
            val intent = Intent(context, MotorStyleConfigActivity::class.java)
            intent.putIntegerArrayListExtra("extra_int_list_ids", styles)
            intent.putExtra("extra_bool_style_config", ids.isNullOrEmpty())
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

package com.ralrarix.motorfans.mine.sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralrarix.motorfans.mine.EnergySignActivity

/**
 * The energy page (its tasks earn energy, its records spend it), opened from the places that send
 * the user to earn more energy: the gift sheet's "做任务" and the record publisher.
 */
class EnergyExchangeActivity : EnergySignActivity() {

    companion object {
        fun newInstance(context: Context?) {
            if (context == null) return
            val intent = Intent(context, EnergyExchangeActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

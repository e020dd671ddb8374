/*
 * Shows two date pickers for the pick-up and return day, both limited to today or later, and keeps
 * a line showing the counted days current on every change. The carrier read from the intent under
 * EXTRA_DATA seeds the pickers. On confirm, a valid span goes back as a new DateSelectCarrier that
 * keeps the incoming goodsId and rentalId, under the same key with RESULT_OK. A return day before
 * the pick-up day only shows a toast.
 */
package com.ralrarix.motorfans.modules.rentalmotor.date

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.util.CenterToast
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The rental days' picker (DateSelectActivityResultContract): the day the motorcycle is picked up and
 * the day it is returned, from today on; answers the carrier it was given with the two days (each the
 * start of its day) and how many days that is, both counted.
 */
class DateSelectActivity : CommonActivity() {

    private var carrier: DateSelectCarrier? = null
    private var startPicker: DatePicker? = null
    private var endPicker: DatePicker? = null
    private var totalView: TextView? = null

    override fun getIntentInfo() {
        carrier = intent.getSerializableExtra(EXTRA_DATA) as? DateSelectCarrier
    }

    override fun setContentViewId(): Int = R.layout.app_activity_rental_date_select

    override fun initView() {
        startPicker = findViewById(R.id.rental_date_start)
        endPicker = findViewById(R.id.rental_date_end)
        totalView = findViewById(R.id.rental_date_total)
        val today = startOfDay(System.currentTimeMillis())
        // A seeded start day in the past falls back to today; for example, a carrier holding
        // yesterday opens on today.
        val start = carrier?.dateStart?.timestamp?.takeIf { it >= today } ?: today
        // A seeded end day before the start, or a missing one, is set to the start, which is a
        // one-day rental.
        val end = carrier?.dateEnd?.timestamp?.takeIf { it >= start } ?: start
        listOf(startPicker to start, endPicker to end).forEach { (picker, day) ->
            val calendar = Calendar.getInstance().apply { timeInMillis = day }
            // minDate is set before init so the picker can never show or return a day before
            // today.
            picker?.minDate = today
            // Each change on either picker recomputes the total line.
            picker?.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) { _, _, _, _ -> showTotal() }
        }
        showTotal()
    }

    override fun initListener() {
        findViewById<View>(R.id.rental_date_back).setOnClickListener { finish() }
        findViewById<View>(R.id.rental_date_confirm).setOnClickListener { confirm() }
    }

    override fun initData(savedInstanceState: Bundle?) {}

    private fun showTotal() {
        val days = totalDays()
        totalView?.text = if (days > 0) getString(R.string.rental_date_total, days) else getString(R.string.rental_date_end_before_start)
    }

    /** The days from pick-up to return, both counted (0: the return is before the pick-up). */
    fun totalDays(): Int {
        val start = dayOf(startPicker)
        val end = dayOf(endPicker)
        if (end < start) return 0
        // Both days are local midnights, so a span crossing a daylight-saving change is 23 or 25
        // hours per day; adding 12 hours before truncating rounds it to whole days. For example,
        // May 1 to May 3 is 48 h + 12 h = 60 h, giving 2 days, plus 1, which makes 3.
        return TimeUnit.MILLISECONDS.toDays(end - start + TimeUnit.HOURS.toMillis(12)).toInt() + 1
    }

    private fun confirm() {
        val days = totalDays()
        if (days <= 0) {
            CenterToast.showToast(getString(R.string.rental_date_end_before_start))
            return
        }
        val chosen = DateSelectCarrier(DateSelectCarrier.Day(dayOf(startPicker)), DateSelectCarrier.Day(dayOf(endPicker)),
            carrier?.goodsId, carrier?.rentalId, days)
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_DATA, chosen))
        finish()
    }

    private fun dayOf(picker: DatePicker?): Long {
        if (picker == null) return startOfDay(System.currentTimeMillis())
        return Calendar.getInstance().apply {
            // clear() zeroes the time fields, so the result is the picked date's local midnight
            // and matches startOfDay.
            clear()
            set(picker.year, picker.month, picker.dayOfMonth)
        }.timeInMillis
    }

    private fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    companion object {
        const val EXTRA_DATA = "data"
    }
}

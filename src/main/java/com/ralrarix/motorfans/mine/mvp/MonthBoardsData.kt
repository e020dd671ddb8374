/*
 * Builds the sign-in calendar from up to three months of day data: the current month, the previous
 * one and the one before, indexed 0, 1 and 2 by monthData. Each month's setter stores the value,
 * sets that month's failure flag to whether it is null and notifies observers with the month's
 * index; the current month's setter also picks the highlighted day. getBoardData pads a month into
 * whole week rows with placeholder days, while getCurrentWeek cuts out the seven-day row holding
 * the highlighted day.
 */
package com.ralrarix.motorfans.mine.mvp

import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.zenderen.android.util.CommonUtil
import com.ralrarix.motorfans.mine.vovh.SignDayVO2Impl
import com.ralrarix.motorfans.mine.vovh.SignMonthData

/**
 * 日历数据
 */
class MonthBoardsData : BaseObservable() {
    var currentMonthFailed: Boolean = false // currentMonth请求是否失败

    var previousMonthFailed: Boolean = false

    var previous2MonthFailed: Boolean = false

    /**
     * A month that was never assigned keeps its flag false, so it is not reported as failed; a
     * type outside 0..2 gives false.
     */
    fun hasFailure(@SignMonthData.MonthType type: Int): Boolean {
        // A month without days is the failed-request state as well (see updateCurrentDay).
        if (monthData(type)?.let { it.dayList.isNullOrEmpty() } == true) return true
        when (type) {
            0 -> return currentMonthFailed
            1 -> return previousMonthFailed
            2 -> return previous2MonthFailed
            else -> return false
        }
    }

    private var currentDay: SignDayVO2Impl? = null

    /**
     * Picks the day flagged isToday, else the last day of the list, so a month without today still
     * has a highlighted day.
     */
    private fun updateCurrentDay() {
        if (currentMonth == null) {
            currentDay = null
        } else {
            val list = currentMonth!!.dayList
            if (list == null || list.isEmpty()) { // 当前月请求失败
                currentDay = null
            } else {
                for (day: SignDayVO2Impl in list) {
                    if (day.isToday) {
                        currentDay = day
                        return
                    }
                }
                currentDay = list.last()
            }
        }
    }

    /**
     * 当前月数据
     */
    var currentMonth: SignMonthData? = null
    set(current) {
        field = current
        if (null != current) {
            updateCurrentDay()
        }

        currentMonthFailed = null == field
        notifyPropertyChanged(0)
    }

    /**
     * 上一个月数据
     */
    var previousMonth: SignMonthData? = null
    set(pre) {
        field = pre
        previousMonthFailed = pre == null
        notifyPropertyChanged(1)
    }

    /**
     * 上2个月的数据
     */
    var previous2Month: SignMonthData? = null
    set(pre2) {
        field = pre2
        previous2MonthFailed = pre2 == null
        notifyPropertyChanged(2)
    }

    /**
     * 0 本月，1 上个月，2 上上月
     * @param type 见[SignMonthData.MonthType]
     * @return 7*N 的矩阵，用空item填充不足的部分
     */
    fun getBoardData(@SignMonthData.MonthType type : Int):List<SignDayVO2Impl>? {
        val curr = monthData(type)
        val prev = monthData(type + 1)

        return curr?.takeIf { !it.dayList.isNullOrEmpty() }?.run{
            val padList: MutableList<SignDayVO2Impl> = ArrayList<SignDayVO2Impl>()
            padList.addAll(dayList)
            padTrailingDays(padLeadingDays(prev?.dayList?.size,padList))
        }
    }

    /**
     * 这里有可能是null的
     */
    fun monthData(@SignMonthData.MonthType type:Int):SignMonthData?{
        return when(type){
            0 -> currentMonth
            1 -> previousMonth
            2 -> previous2Month
            else -> null
        }
    }

    /**
     * @return 返回一个七日列表，用空item补齐缺失的部分<br> 该方法会去找当前月的[SignDayVO2Impl.isToday]属性
     */
    fun getCurrentWeek(): List<SignDayVO2Impl>? {
        if (null == currentDay) updateCurrentDay()
        if (currentDay == null) return null

        if (null == currentMonth || null == currentMonth!!.dayList) return null

        val currDayList = ArrayList<SignDayVO2Impl>()
        currDayList.addAll(currentMonth!!.dayList)

        // 获取当天在一周的周几
        val startPosition: Int = CommonUtil.toInt(currentDay!!.week)
        val index: Int = currDayList.indexOf(currentDay!!)
        // Week "7" opens a row, so it has 0 days before and 6 after; any other value n has n
        // before and 6 - n after. Example: the highlighted day at index 10 with week "3" gives
        // start 7 and end 14, a seven-day slice.
        val head: Int = if (startPosition == 7) 0 else startPosition
        val tail: Int = if (startPosition == 7) 6 else 6 - startPosition

        val lastDayInMonth = currDayList.size

        val end: Int = index + tail + 1
        val start: Int = index - head
        val subStart: Int = 0.coerceAtLeast(start)

        var result: MutableList<SignDayVO2Impl>
        // The row runs past the month's end, so next-month placeholders numbered from 1 are
        // appended. Example: a 30-day month with the day at index 29 and week "5" gives end 31 and
        // one placeholder numbered 1.
        if (end > lastDayInMonth) {
            result = ArrayList<SignDayVO2Impl>()
            result.addAll(currDayList.subList(subStart, lastDayInMonth))

            // 需要从上个月截取数据
            if (start < 0) {
                val prev = previousMonth
                if (prev?.dayList == null) {
                    for (i in start until 0)
                        result.add(0, SignDayVO2Impl.createOtherDay(0))
                } else {
                    val tempList = ArrayList<SignDayVO2Impl>()

                    for (i in start until 0) {
                        // Any exception in the lookup or number conversion falls back to a
                        // placeholder numbered 0 rather than aborting the row.
                        try {
                            val fromIndex: Int = prev.dayList.size + i
                            val element = prev.dayList[fromIndex]
                            tempList.add(SignDayVO2Impl.createOtherDay(element.day.toInt()))
                        } catch (e: Exception) {
                            tempList.add(SignDayVO2Impl.createOtherDay(0))
                        }
                    }

                    result.addAll(0, tempList)
                }
            }

            for (i in 0 until end - lastDayInMonth)
                result.add(SignDayVO2Impl.createOtherDay(i + 1))

        } else {
            // The row ends inside the month, so only the leading part can need filling, as above.
            result = ArrayList<SignDayVO2Impl>()
            result.addAll(currDayList.subList(subStart, end))

            // 需要从上个月截取数据
            if (start < 0) {
                val prev = previousMonth
                if (prev?.dayList == null) {
                    for (i in start until 0)
                        result.add(0, SignDayVO2Impl.createOtherDay(0))
                } else {
                    val tempList = ArrayList<SignDayVO2Impl>()

                    for (i in start until 0) {
                        try {
                            val fromIndex: Int = prev.dayList.size + i
                            val element = prev.dayList[fromIndex]
                            tempList.add(SignDayVO2Impl.createOtherDay(element.day.toInt()))
                        } catch (e: Exception) {
                            tempList.add(SignDayVO2Impl.createOtherDay(0))
                        }
                    }

                    result.addAll(0, tempList)
                }
            }
        }

        return result
    }

    /**
     * 填充后面的， 当前要填充到周六
     */
    private fun padTrailingDays(list: List<SignDayVO2Impl>): List<SignDayVO2Impl> {
        val tail: SignDayVO2Impl = list[list.size - 1]
        val result = ArrayList<SignDayVO2Impl>()
        result.addAll(list)
        if (!TextUtils.isEmpty(tail.week) &&
                !TextUtils.equals(tail.week, "6")) {
            val startPosition: Int = CommonUtil.toInt(tail.week)
            val end = if (startPosition == 7) 6 else 6 - startPosition

            for (i in 0 until end)
                result.add(SignDayVO2Impl.createOtherDay(i + 1))
        }
        return result
    }

    /**
     * 用上月最后的日期填充当前周的需要的数量
     */
    private fun padLeadingDays(prevMonthSize:Int?, list: List<SignDayVO2Impl>): List<SignDayVO2Impl> {
        val header: SignDayVO2Impl = list.get(index = 0)
        val result = ArrayList<SignDayVO2Impl>()
        if (!TextUtils.equals(list.first().week, "7")) {
            val count = CommonUtil.toInt(header.week)

            if (null != prevMonthSize){
                var fromIndex: Int = prevMonthSize

                for (i in count downTo 1){
                    result.add(0, SignDayVO2Impl.createOtherDay(fromIndex--))
                }
            }else{
                for (i in count downTo 1)
                    result.add(0, SignDayVO2Impl.createOtherDay(0))
            }
        }
        result.addAll(list)
        return result
    }
}

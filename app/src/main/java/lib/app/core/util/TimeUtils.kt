package lib.app.core.util

import java.util.Calendar

/**
 * Time helpers on millisecond timestamps, in the device's time zone.
 */
object TimeUtils {

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Midnight at the start of the day that holds time.
     */
    fun startOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Calendar days from the day of start to the day of end, negative when end comes first.
     * Rounding keeps a day of 23 or 25 hours (daylight saving) counted as one day.
     */
    fun daysBetween(start: Long, end: Long): Long {
        return Math.round((startOfDay(end) - startOfDay(start)).toDouble() / DAY_MILLIS)
    }
}

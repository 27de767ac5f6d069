/*
 * Builds current, shifted and start-of-day times as strings or milliseconds, using the device
 * clock, the default time zone and the two pattern constants; the interval constants are
 * millisecond durations, and getInitialDelay gives the wait until a chosen hour. Every method
 * creates its own SimpleDateFormat and Calendar on each call, so callers share no formatter state.
 */
package com.tornerex.player.online.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    const val FULL_FORMAT_DATE = "yyyy-MM-dd HH:mm:ss"
    const val FULL_FORMAT_DATE_WITH_DAYS = "EEEE, dd MMM yyyy, HH:mm"
    /**
     * Durations are Int milliseconds; the largest, twelve hours, is 43,200,000, which fits easily
     * within Int range.
     */
    const val INTERVAL_1_HOURS: Int = 60 * 60 * 1000 // 1 jam dalam milidetik
    const val INTERVAL_2_HOURS: Int = 2 * 60 * 60 * 1000 // 2 jam dalam milidetik
    const val INTERVAL_5_MINUTES: Int = 5 * 60 * 1000 // 5 menit dalam milidetik
    const val  INTERVAL_6_HOURS: Int = 6 * 60 * 60 * 1000
    const val INTERVAL_12_HOURS: Int = 12 * 60 * 60 * 1000
    const val INTERVAL_30_MINUTES: Int = 30 * 60 * 1000

    /**
     * Because the locale is English, this prints English day and month names.
     * getCurrentTimeRegisterServer uses the same pattern with the Indonesian locale.
     */
    @SuppressLint("SimpleDateFormat")
    fun getCurrentTimeInIndonesiaFormat(): String {
        val dateFormat = SimpleDateFormat(FULL_FORMAT_DATE_WITH_DAYS, Locale("en", "EN"))
        return dateFormat.format(Calendar.getInstance().time)
    }
    @SuppressLint("WeekBasedYear")
    fun getCurrentFormattedDateTime(): String {
        val currentDate = Date(System.currentTimeMillis())
        val dateFormat = SimpleDateFormat(FULL_FORMAT_DATE, Locale.getDefault())
        return dateFormat.format(currentDate)
    }
    @SuppressLint("SimpleDateFormat")
    fun getCurrentTimeRegisterServer(): String {
        val locale = Locale.Builder()
            .setLanguage("id")
            .setRegion("ID")
            .build()

        val sdf = SimpleDateFormat(FULL_FORMAT_DATE_WITH_DAYS, locale)
        return sdf.format(Calendar.getInstance().time)
    }
    /**
     * Output is the same as getCurrentTimeForTimeStamp: 24-hour time with seconds in a fixed
     * English locale, so the text does not change with device language settings.
     */
    @SuppressLint("SimpleDateFormat")
    fun getCurrentTimeForLog(): String {
        val dateFormat = SimpleDateFormat(FULL_FORMAT_DATE, Locale("en", "EN"))
        return dateFormat.format(Calendar.getInstance().time)
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentTimeForTimeStamp(): String {
        val dateFormat = SimpleDateFormat(FULL_FORMAT_DATE, Locale("en", "EN"))
        return dateFormat.format(Calendar.getInstance().time)
    }

    /**
     * Subtracts days from the current moment and keeps the clock time, so days = 10 gives the
     * moment ten days ago. The result equals getTimestamp(-days), and a negative value moves
     * forward instead.
     */
    fun getTimestampLimit(days: Int = 10, dateFormat: String = FULL_FORMAT_DATE): String {
        val dateFormatInstance = SimpleDateFormat(dateFormat, Locale.getDefault())
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -days)
        }
        return dateFormatInstance.format(calendar.time)
    }

    @JvmStatic
    fun getCurrentTime(): String {
        // On any exception the stack trace is printed and an empty string is returned rather than
        // thrown.
        return try {
            val dateFormat = SimpleDateFormat(FULL_FORMAT_DATE, Locale.getDefault())
            dateFormat.format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getTimestamp(days: Int): String {
        val dateFormat = SimpleDateFormat(FULL_FORMAT_DATE, Locale.getDefault())
        val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        return dateFormat.format(calendar.time)
    }

    /**
     * Zeroing the hour, minute, second and millisecond of today gives local midnight in epoch
     * milliseconds.
     */
    fun getStartOfDayMillis(): Long {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * An hour already reached or passed moves the target to tomorrow, so the result is never zero.
     * At 14:30 with hour = 2, tomorrow 02:00 is chosen and the delay is about 41,400,000 ms (11.5
     * h); with hour = 16 it stays today, about 5,400,000 ms.
     */
    fun getInitialDelay(hour: Int): Long {
        val currentTime = Calendar.getInstance()
        val nextJobTime = Calendar.getInstance().apply {
            if (get(Calendar.HOUR_OF_DAY) >= hour) add(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        return nextJobTime.timeInMillis - currentTime.timeInMillis
    }
}

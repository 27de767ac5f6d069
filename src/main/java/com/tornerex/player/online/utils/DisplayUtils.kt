/*
 * Collects screen and device facts, captures the screen as bitmaps, turns a bitmap into a Base64
 * JPEG string, writes such a string to app storage, and checks recent usage stats for this app's
 * own package. The expected chain is a capture, then bitmapToBase64, then saveBase64ToFile, which
 * returns the path of the written file.
 */
package com.tornerex.player.online.utils

import android.app.Activity
import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Build
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.tornerex.player.online.domain.model.DisplayInfo
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object DisplayUtils {
    /**
     * Metrics come from the default display of the window service. Manufacturer, model and OS
     * release come from Build and are the same on every call.
     */
    fun getDisplayInfo(context: Context): DisplayInfo {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val density = displayMetrics.density
        val dpi = displayMetrics.densityDpi
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE

        return DisplayInfo(width, height, density, dpi, manufacturer, model, osVersion)
    }

    /**
     * Only the four display values are printed. trimIndent strips the shared leading spaces and
     * the blank first and last lines, giving lines such as "Width : 1920 pixels".
     */
    fun getFormattedDisplayInfo(displayInfo: DisplayInfo): String {
        return """
            Width : ${displayInfo.widthPixels} pixels
            Height : ${displayInfo.heightPixels} pixels
            Density : ${displayInfo.density}
            DPI : ${displayInfo.dpi}
        """.trimIndent()
    }

    /**
     * Turns the root view's drawing cache on just long enough to build a bitmap from it, then
     * turns it off again.
     */
    fun takeScreenshot(activity: Activity): Bitmap? {
        val v1 = activity.window.decorView.rootView
        v1.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(v1.drawingCache)
        v1.isDrawingCacheEnabled = false
        return bitmap
    }

    fun takeScreenshot(context: Context): Bitmap? {

        //Obtain the window manager of the context's display
        val rootView = context.display?.let { context.createDisplayContext(it) }?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        val view = rootView.defaultDisplay

        //Get the size of the display
        val point = Point()
        view.getSize(point)

        //Render the activity content into a bitmap
        val bitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888)
        // An ARGB_8888 bitmap takes four bytes per pixel, so a 1920 x 1080 display needs 8,294,400
        // bytes. The bitmap is drawn into and returned only when context is an Activity; otherwise
        // null is returned.
        val canvas = Canvas(bitmap)

        if (context is Activity){
            context.window.decorView.findViewById<View>(android.R.id.content)?.draw(canvas)
            return bitmap
        }
        return null
    }

    // Convert Bitmap to Base64 String
    @JvmStatic
    fun bitmapToBase64(bitmap: Bitmap): String {
        // JPEG at quality 80 drops any alpha channel. NO_WRAP keeps the Base64 text on one line,
        // and its length is 4 x ceil(n / 3), so 30,000 bytes become 40,000 characters.
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }

    // Save one Base64 String to a file
    @JvmStatic
    @Throws(IOException::class)
    fun saveBase64ToFile(context: Context, base64String: String, fileName: String): String {
        // Writes into the app's internal files directory, replaces any file with the same name,
        // and returns that file's absolute path.
        val file = File(context.filesDir, fileName)
        file.writeText(base64String)
        return file.absolutePath
    }

    /**
     * Asks for daily usage buckets overlapping the last five minutes and returns true as soon as
     * one belongs to this app's own package. A null or empty list gives false.
     */
    fun isPlayerRunning(context: Context): Boolean {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val endTime = System.currentTimeMillis()
        val beginTime = endTime - TimeUnit.MINUTES.toMillis(5)
        val stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime, endTime)
        if (stats != null) {
            for (usageStats in stats) {
                if (usageStats.packageName == context.packageName) {
                    return true
                }
            }
        }
        return false
    }
}

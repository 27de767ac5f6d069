/*
 * Captures the activity's root view as a bitmap, reports it to a listener, and optionally plays a
 * shutter click and writes a PNG into the app's external Pictures directory. takeScreenshot waits
 * for layout if the view has no size yet. It lifts FLAG_SECURE for the capture and sets it again
 * afterwards. It then uses PixelCopy on API 26 and above, or tries three drawing methods in turn
 * on older versions. Both paths end in handleSuccess or handleFailure. The file name comes from
 * the displayId preference unless fileName is set.
 */
package com.tornerex.player.online.utils.display

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaActionSound
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.PixelCopy
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.FloatRange
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.drawToBitmap
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.DisplayUtils
import com.tornerex.player.online.utils.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Screenshot internal constructor(private val appCompatActivity: AppCompatActivity?) {

    private var internalShutterSound: Boolean = false
    private var internalPreview: Boolean = true
    private var internalSaveScreenshot: Boolean = true
    private var internalDimAmount: Float = 0.5f
    val displayId= TornerexSignPreferences().displayId
    /**
     * displayId is read once, when the object is built. The value 0 gives the prefix Tornerex, and
     * any other value is used as it is; for example, 42 gives 42-paneloscreenshot.png.
     */
    val nameFile= if (displayId == 0)  "Tornerex" else "$displayId"
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    val currentTimeStamp = dateFormat.format(Date())
    private var internalFilename: String = nameFile+"-paneloscreenshot.png"

    var preview: Boolean
        get() = internalPreview
        set(enable) {
            internalPreview = enable
        }

    var shutterSound: Boolean
        get() = internalShutterSound
        set(sound) {
            internalShutterSound = sound
        }

    var saveScreenshot: Boolean
        get() = internalSaveScreenshot
        set(isSaveToFile) {
            internalSaveScreenshot = isSaveToFile
        }

    var dimAmount: Float
        get() = internalDimAmount
        set(@FloatRange(from = 0.0, to = 1.0) amount) {
            internalDimAmount = amount
        }

    /**
     * The name is read at save time, so setting it before takeScreenshot changes the target file.
     * A blank name falls back to the name based on displayId in getFileObject.
     */
    var fileName: String
        get() = internalFilename
        set(name) {
            internalFilename = name
        }

    /**
     * Every getFileObject call overwrites this, and sets it to null when no directory is
     * available.
     */
    private var lastFileObject: File? = null

    companion object {
        // One player for the process: a Screenshot is made per capture, so a per-instance one would still leak.
        private val mediaActionSound by lazy {
            MediaActionSound().apply { load(MediaActionSound.SHUTTER_CLICK) }
        }
    }

    fun takeScreenshot(listener: Screenshot.OnResultListener?) {
        val window = appCompatActivity?.window
        val decorView = window?.decorView
        // rootView of the decor view is the top of the window's view tree, so the capture covers
        // the whole window, not just the content view.
        val view = if (window != null && decorView != null) decorView.rootView else null

        // Pastikan view tidak null sebelum melanjutkan
        if (window == null || view == null) {
            LogUtils.d("ScreenshotUtils", "Error: View tidak ditemukan!")
            // The failure is reported synchronously, with a null bitmap.
            listener?.result(false, null)
            return
        }

        // Pastikan `view` sudah di-layout sebelum mengambil screenshot
        if (view.width == 0 || view.height == 0) {
            LogUtils.d("ScreenshotUtils", "View belum siap, menunggu layout selesai...")
            // The listener removes itself before retrying, so it fires once. The retry runs the
            // whole method again, including this size check.
            view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    LogUtils.d("ScreenshotUtils", "Layout selesai, mengambil screenshot...")
                    takeScreenshot(listener) // Ulangi screenshot setelah layout selesai
                }
            })
            return
        }

        // Hilangkan flag FLAG_SECURE sementara
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // FLAG_SECURE has just been cleared. Every path below sets it again, whether or not it was
        // set before this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Menggunakan PixelCopy untuk Android 8.0+ (API 26+)
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // PixelCopy runs asynchronously, and the Handler delivers the callback on the main
            // looper. The listener is therefore called after takeScreenshot has returned, not
            // inside it.
            PixelCopy.request(window, bitmap, { copyResult ->
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                if (copyResult == PixelCopy.SUCCESS) {
                    handleSuccess(bitmap, listener)
                } else {
                    handleFailure(listener)
                }
            }, Handler(Looper.getMainLooper()))
        } else {
            // Tehnik drawing berjenjang untuk pre-Oreo
            var bitmap: Bitmap? = null

            // Teknik 1: drawToBitmap() dari View extension
            try {
                // Exceptions here are ignored, so the next technique still gets a try.
                bitmap = view.drawToBitmap()
            } catch (e: Exception) {
            }

            // Teknik 2: getDrawingCache()
            if (bitmap == null) {
                try {
                    view.isDrawingCacheEnabled = true
                    bitmap = Bitmap.createBitmap(view.drawingCache)
                    view.isDrawingCacheEnabled = false
                } catch (e: Exception) {
                    bitmap = null
                }
            }

            // Teknik 3: Manual canvas drawing (fallback)
            if (bitmap == null) {
                try {
                    val drawnBitmap = Bitmap.createBitmap(
                        view.width, view.height, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(drawnBitmap)
                    // This draws the view tree directly into a new bitmap the same size as the
                    // view.
                    view.draw(canvas)
                    bitmap = drawnBitmap
                } catch (e: Exception) {
                }
            }

            // Kembalikan flag FLAG_SECURE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )

            if (bitmap != null) {
                handleSuccess(bitmap, listener)
            } else {
                handleFailure(listener)
            }
        }
    }

    private fun handleSuccess(bitmap: Bitmap, listener: OnResultListener?) {
        // The listener gets the bitmap before the sound plays and before the files are written.
        // The path argument is left at its default empty string.
        listener?.result(true, bitmap)

        // Mainkan suara shutter dan simpan bitmap sebagai gambar
        if (internalShutterSound) {
            mediaActionSound.play(MediaActionSound.SHUTTER_CLICK)
        }

        // Both saves call getFileObject, which deletes any existing file with that name. The PNG
        // written by saveScreenshotToAppDirectory therefore replaces the file that
        // saveBase64ToFile wrote just before.
        if (saveScreenshot) {
            // The bitmap is encoded by DisplayUtils.bitmapToBase64, then decoded back to raw bytes
            // in saveBase64ToFile before it is written.
            val str : String= DisplayUtils.bitmapToBase64(bitmap)
            saveBase64ToFile(str)
            saveScreenshotToAppDirectory(bitmap)
        }
    }

    private fun handleFailure(listener: OnResultListener?) {
        LogUtils.d("ScreenshotUtils", "Screenshot failed")
        listener?.result(false, null)
    }

    private fun saveScreenshotToAppDirectory(bitmap: Bitmap?) {
        if(bitmap != null){
            val fileObject = getFileObject()
            if (fileObject != null) {
                fileObject.writeBitmap(bitmap)
            }
        }
    }

    private fun getFileObject(): File? {
        // fileName is the live property, so a value set by the caller wins. Only an empty or
        // whitespace-only name falls back to the default.
        var filename: String = fileName

        //if filename is not specified
        if (filename.trim().isEmpty()) {
            val nameFile=if (displayId == 0)  "Tornerex" else "$displayId"
            filename = "$nameFile-paneloscreenshot.png"
        }
        var fileObject: File? = null
        // getExternalFilesDir can return null, for example when shared storage is unavailable, and
        // the activity itself may be null. In either case fileObject stays null and nothing is
        // written.
        appCompatActivity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.also { baseDir ->
            fileObject = File(baseDir, filename)
            // An existing file is deleted, so the following write starts from an empty file.
            if (fileObject!!.exists()) fileObject!!.delete()
        }
        lastFileObject = fileObject
        return fileObject
    }

    /**
     * PNG is lossless, so the quality value 80 has no effect. use closes the stream even if
     * compress throws, and the Boolean that compress returns is ignored.
     */
    fun File.writeBitmap(bitmap: Bitmap) {
        FileOutputStream(this).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out)
            out.flush()
        }
    }

    /**
     * Returns the written file, or null when no directory is available or an IOException occurs. A
     * malformed string makes Base64.decode throw IllegalArgumentException, which this catch does
     * not handle.
     */
    fun saveBase64ToFile(base64String: String): File? {
        val fileObject = getFileObject() ?: return null
        return try {
            // Decode Base64 string ke dalam array byte
            val decodedBytes = Base64.decode(base64String, Base64.NO_WRAP)
            // Tulis data ke file
            FileOutputStream(fileObject).use { fos ->
                fos.write(decodedBytes)
            }
            fileObject // Mengembalikan file jika berhasil disimpan
        } catch (e: IOException) {
            e.printStackTrace()
            null // Mengembalikan null jika terjadi kesalahan
        }
    }

    /**
     * path defaults to an empty string, and no call in this class passes it.
     */
    interface OnResultListener {
        fun result(success: Boolean, bitmap: Bitmap?, path: String? = "")
    }

}

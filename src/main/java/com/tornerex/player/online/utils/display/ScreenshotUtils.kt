/*
 * Takes the screenshot that the CMS asks for once capture is allowed (ScreenShotStatus.AVAILABLE):
 * Screenshot captures the activity's window and saves it under the app's Pictures folder, then
 * ScreenshotWorker uploads that file with the display id and a time stamp.
 */
package com.tornerex.player.online.utils.display

import android.graphics.Bitmap
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.DateUtils
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ScreenshotUtils {

    fun takeScreenShotCombine(activity: AppCompatActivity, lifecycleOwner: LifecycleOwner) {
        val screenshot = Screenshot(activity)
        screenshot.takeScreenshot(object : Screenshot.OnResultListener {
            override fun result(success: Boolean, bitmap: Bitmap?, path: String?) {
                if (!success) return
                val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), screenshot.fileName)
                // Screenshot writes the file right after this callback returns; Dispatchers.Main
                // posts the upload behind that write.
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    WorkManagerUtils.enqueueScreenshotWorker(
                        activity,
                        TornerexSignPreferences().displayId,
                        DateUtils.getCurrentTimeForTimeStamp(),
                        file.path
                    )
                }
            }
        })
    }
}

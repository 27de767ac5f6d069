/*
 * Lets the settings screen import a ZIP file. requestZipFile checks storage permission and opens a
 * system chooser for ZIP content. handleActivityResult takes the picked Uri and extracts it into
 * the app-specific Tornerex folder on the lifecycle coroutine scope. The caller must pass the same
 * request code to both methods, because results with any other code are ignored.
 * onZipFileStateChanged reports false when work starts and on failure, and true only after a
 * successful extraction.
 */
package com.tornerex.player.online.ui.setting.handler

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import com.tornerex.player.databinding.ActivitySettingBinding
import com.tornerex.player.online.ui.setting.SettingActivity
import com.tornerex.player.online.utils.ExtractUtils
import com.tornerex.player.online.utils.PermissionUtils
import com.tornerex.player.online.utils.UnzipResult
import com.tornerex.player.online.utils.ext.visible
import com.tornerex.player.online.utils.firebase.crashlytics.CrashlyticsUtils
import com.tornerex.player.online.utils.storage.TornerexStorage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SettingZipFileHandler {

    fun requestZipFile(activity: SettingActivity, requestCode: Int) {
        // Without permission, the method only asks for it and returns. The user must trigger the
        // request again after granting, because nothing here reopens the chooser.
        if (!PermissionUtils.isPermissionStorageGranted(activity)) {
            PermissionUtils.requestPermissionStorageAndCamera(activity)
            return
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/zip"
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        // If no app can handle the chooser, the exception goes to Crashlytics and the user sees
        // nothing.
        try {
            activity.startActivityForResult(
                Intent.createChooser(intent, "Select a ZIP file"),
                requestCode
            )
        } catch (ex: ActivityNotFoundException) {
            CrashlyticsUtils.log(
                "showFileChooser ${SettingActivity::class.java.simpleName}"
            )
            CrashlyticsUtils.logException(ex)
        }
    }

    fun handleActivityResult(
        activity: SettingActivity,
        binding: ActivitySettingBinding,
        lifecycleScope: LifecycleCoroutineScope,
        contentResolver: ContentResolver,
        requestCode: Int,
        expectedRequestCode: Int,
        resultCode: Int,
        data: Intent?,
        onZipFileStateChanged: (hasZip: Boolean) -> Unit
    ) {
        // A wrong request code, a cancelled pick or a missing intent makes the method return
        // quietly, with the screen left as it was.
        if (requestCode != expectedRequestCode || resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        val uri = data.data ?: return
        // Reporting false before extraction means a ZIP that was extracted earlier no longer
        // counts while this one is processed.
        onZipFileStateChanged(false)
        binding.vAccountInformation.mbAttachFile.showProgress { textMessage = "Process…" }

        val destFolder = TornerexStorage.getAppSpecificFolder(activity,"Tornerex/")

        lifecycleScope.launch {
            // A fixed two-second delay comes before extraction, so the progress state stays on
            // screen at least that long.
            delay(2000)
            when (val result = with(ExtractUtils) { contentResolver.unzipUriToNew(uri, destFolder) }) {
                is UnzipResult.Success -> {
                    binding.vAccountInformation.mbAttachFile.hideProgress { textMessage = "Choose File…" }
                    binding.vAccountInformation.tilZipName.visible()
                    binding.vAccountInformation.tieZipName.setText(result.extractedFileNames)
                    onZipFileStateChanged(true)
                }
                is UnzipResult.Failed -> {
                    binding.vAccountInformation.tilZipName.visible()
                    binding.vAccountInformation.tieZipName.text?.clear()
                    // On failure, the button shows the error message, and the name field stays
                    // visible but is emptied.
                    binding.vAccountInformation.mbAttachFile.hideProgress { textMessage = result.errorMessage }
                    onZipFileStateChanged(false)
                }
            }
        }
    }
}

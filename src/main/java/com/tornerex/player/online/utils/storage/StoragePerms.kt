/*
 * Decides whether writing to shared external storage may go ahead. It returns true at once on
 * Android 10 and later; otherwise it checks WRITE_EXTERNAL_STORAGE and, when given an Activity,
 * starts the runtime request.
 */
package com.tornerex.player.online.utils.storage

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

//
// Handles legacy (pre-Android 10) storage permission requests.
//
object StoragePerms {

    /**
     * The Activity's permission-result callback receives this code, which lets it match the answer
     * to this request.
     */
    const val REQ_CODE = 9001

    // For Android 10+ (Scoped Storage), permission is not required.
    // For older versions, WRITE_EXTERNAL_STORAGE must be granted at runtime.
    fun ensureLegacyStoragePermission(ctx: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        val granted = ContextCompat.checkSelfPermission(
            ctx,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        if (!granted && ctx is Activity) {
            ActivityCompat.requestPermissions(
                ctx,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQ_CODE
            )
        }
        // Returns the state from before any request, so a first call without the grant yields
        // false even if the user then allows it.
        return granted
    }
}

/*
 * Checks and requests Android runtime permissions for storage, the camera and installing unknown
 * apps, choosing the permission set by SDK level. The checks mirror the requests: on Q and above
 * only READ_EXTERNAL_STORAGE is involved, and below Q read and write go together. Request
 * functions only start the system prompt. The outcome arrives later in the activity's or
 * fragment's onRequestPermissionsResult under the request codes declared at the bottom. Install
 * permission is granted on a settings screen instead of a prompt.
 */
package com.tornerex.player.online.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {

    fun isPermissionStorageGrantedQ(mContext: Context): Boolean =
        ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Same single read check as the Q variant; isPermissionStorageGranted11 uses it below R.
     */
    fun isPermissionStorageGrantedR(mContext: Context): Boolean =
        ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Both read and write must be granted; if either is denied, the result is false.
     */
    fun isPermissionStorageGrantedBelowQ(mContext: Context): Boolean =
        ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

    fun isPermissionCameraGranted(mContext: Context): Boolean =
        ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    fun isPermissionStorageGranted(mContext: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            isPermissionStorageGrantedQ(mContext)
        else
            isPermissionStorageGrantedBelowQ(mContext)
    }

    /**
     * From R on, the answer is all-files access via Environment.isExternalStorageManager, not a
     * runtime grant, so requestPermissionStorage cannot make it true there.
     */
    fun isPermissionStorageGranted11(mContext: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
        else isPermissionStorageGrantedR(mContext)
    }

    /**
     * Returns true on every device without reading the SDK level.
     */
    fun isSDKNougat(): Boolean = true

    fun requestPermissionStorageAboveR(activity: Activity) {}

    fun requestPermissionStorage(activity: Activity) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        ActivityCompat.requestPermissions(
            activity,
            permission,
            PERMISSION_STORAGE
        )
    }

    /**
     * Requests the same permission sets as the Activity variant, but the result goes to the
     * fragment's own callback.
     */
    fun requestPermissionStorage(fragment: Fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ),
                PERMISSION_STORAGE
            )
        } else {
            fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                PERMISSION_STORAGE
            )
        }
    }

    /**
     * The combined request reuses PERMISSION_STORAGE, so its result cannot be told apart from a
     * storage-only request by the code alone; only the returned permission arrays differ.
     */
    fun requestPermissionStorageAndCamera(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                PERMISSION_STORAGE
            )
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                PERMISSION_STORAGE
            )
        }
    }

    /**
     * A camera-only request uses its own code, PERMISSION_CAMERA.
     */
    fun requestPermissionCamera(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.CAMERA
            ),
            PERMISSION_CAMERA
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun requestInstallPackagesPermission(context: Context) {
        // Opens the system screen for this package's unknown-sources switch, but only when
        // installs are not yet allowed. Nothing waits for the outcome, so the state has to be
        // rechecked with hasInstallPackagesPermission afterwards.
        if (!hasInstallPackagesPermission(context)) {
            val packageName = context.packageName
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            intent.data = Uri.fromParts("package", packageName, null)
            context.startActivity(intent)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun hasInstallPackagesPermission(context: Context): Boolean {
        val packageManager = context.packageManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            packageManager.canRequestPackageInstalls()
        } else {
            // Izin ini disetujui secara default pada versi OS di bawah Oreo (API 26)
            true
        }
    }

    /**
     * Request codes are compared in the results callback; they only need to differ from each other
     * for the same caller.
     */
    const val PERMISSION_STORAGE = 1234
    const val PERMISSION_CAMERA = 2321
    const val REQUEST_INSTALL_PACKAGES_PERMISSION_CODE = 1512
}

/*
 * Runs the settings screen's logout flow as a chain of dialogs. The account-information dialog
 * leads to a logout confirmation, and a confirmed logout wipes local data and restarts the app.
 * performLogout sends the logout notification with the stored user before preferences are cleared,
 * then cancels scheduled work, clears app data and deletes stored files. The restart runs inside
 * deleteFolderTornerex's callback, on the main executor, and ends the process with exit code 0.
 */
package com.tornerex.player.online.ui.setting.handler

import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import com.tornerex.player.R
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.ui.setting.SettingActivity
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.DialogUtils
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.StorageUtils
import com.tornerex.player.online.utils.ext.hideKeyboard
import com.tornerex.player.online.utils.firebase.analytics.AnalyticsUtils
import com.tornerex.player.online.utils.firebase.crashlytics.CrashlyticsUtils
import com.tornerex.player.online.utils.thread.NavExecutors
import com.tornerex.player.online.utils.widget.dialog.DialogWarningUtils
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType
import com.tornerex.player.online.worker.utils.TornerexWorkManager
import com.tornerex.player.online.worker.utils.WorkManagerUtils

object SettingLogoutHandler {

    fun showAccountDialog(
        activity: SettingActivity,
        firebaseAnalytics: FirebaseAnalytics,
        tornerexSignPreferences: TornerexSignPreferences,
        navExecutors: NavExecutors
    ) {
        activity.hideKeyboard()
        // The flow moves on to confirmation only if the account dialog reports isValid true.
        // Otherwise it ends with nothing changed.
        DialogUtils.showDialogAccountInformation(activity) { isValid ->
            if (isValid) {
                showLogoutConfirmation(activity, firebaseAnalytics, tornerexSignPreferences, navExecutors)
            }
        }
    }

    fun showLogoutConfirmation(
        activity: SettingActivity,
        firebaseAnalytics: FirebaseAnalytics,
        tornerexSignPreferences: TornerexSignPreferences,
        navExecutors: NavExecutors
    ) {
        // The Crashlytics log and the LOGOUT analytics event are recorded before the user
        // confirms, so they appear even when the user then declines.
        CrashlyticsUtils.log(
            "Setting : User Click Logout"
        )
        AnalyticsUtils.trackEvent(
            firebaseAnalytics,
            activity::class.java,
            "LOGOUT",
                    mapOf<String, String>()
        )

        DialogWarningUtils.showDialogWarning(
            activity,
            activity.resources.getString(R.string.txt_desc_logout_with_delete),
            "No", "Yes"
        ) { isValid ->
            if (isValid) {
                // Logout runs only when the warning dialog reports isValid true. Any other answer
                // leaves all data in place.
                performLogout(activity, tornerexSignPreferences, navExecutors)
            }
        }
    }

    fun performLogout(
        activity: SettingActivity,
        tornerexSignPreferences: TornerexSignPreferences,
        navExecutors: NavExecutors
    ) {
        // The user data is read before clearAllData runs below, so the notification carries the
        // user as stored at logout. If no user is stored, a RegisterOnline built with its
        // no-argument constructor is passed, so the notification call always gets a non-null
        // object.
        val registerOnline = tornerexSignPreferences.userData ?: RegisterOnline()

        // Send logout notification
        WorkManagerUtils.sendLogoutNotification(activity, registerOnline)

        // isTornerexConfig is also read before clearAllData, so the config folder is deleted only
        // when the flag is set at the time of logout.
        if (tornerexSignPreferences.isTornerexConfig) {
            StorageUtils.deleteFolderTornerexConfig(activity)
        }
        // Clear all user data
        tornerexSignPreferences.clearAllData()

        // Clear WorkManager jobs
        TornerexWorkManager.cancelScheduledApiTask(activity)
        WorkManagerUtils.cancelScheduledTelegramTask(activity)

        // Clear app data
        DeviceInfoUtils.clearAppData(activity)

        // The callback ignores success, so logout goes on whether or not this file was deleted.
        StorageUtils.deleteSpecificFile(
            activity,
            "TornerexConfig/",
            "tornerex_config_file.dat"
        ) { success ->
        }

        // Logging, the success toast and the restart all wait for this callback and run whatever
        // value success has.
        StorageUtils.deleteFolderTornerex(activity) { success ->
            LogUtils.setLogData(activity, activity::class.buildSuccessMessage("User Success Logout", "LOGOUT"))
            ToastCustom.showCustomToast(activity, ToastType.TOAST_SUCCESS_DEFAULT.string, "Success Logout")

            // The restart is posted to the main executor. makeRestartActivityTask clears the
            // existing task and starts the component taken from the package's launch intent.
            navExecutors.mainExecutor.execute {
                val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                activity.startActivity(Intent.makeRestartActivityTask(intent?.component))
                // Ending the process right after startActivity drops all in-memory state, so the
                // relaunched app starts from a new process.
                Runtime.getRuntime().exit(0)
            }
        }
    }
}

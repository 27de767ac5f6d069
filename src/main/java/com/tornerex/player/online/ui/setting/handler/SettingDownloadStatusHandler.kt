/*
 * Turns download status updates on the settings screen into screen reactions. createObserver
 * builds a LiveData Observer that sends each StatusDownload value either to a callback the caller
 * supplies or to one of the two failure handlers. Each failure handler works in the same order: it
 * hides the progress loader, records an analytics event and a log entry, then shows an error
 * through the caller's callback. The no-layout path also cancels the scheduled API task.
 */
package com.tornerex.player.online.ui.setting.handler

import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.ui.setting.SettingActivity
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.download.StatusDownload
import com.tornerex.player.online.utils.firebase.analytics.AnalyticsUtils
import com.tornerex.player.online.worker.utils.TornerexWorkManager

object SettingDownloadStatusHandler {

    fun createObserver(
        activity: SettingActivity,
        firebaseAnalytics: FirebaseAnalytics,
        onCampaignCompleted: () -> Unit,
        onDefaultCompleted: () -> Unit,
        onShowErrorMessage: (String) -> Unit
    ): Observer<StatusDownload?> {
        // Each emission is handled on its own. The two completion cases only run their callbacks
        // and do not hide the progress loader, so hiding it after success is up to those
        // callbacks.
        return Observer { status ->
            when (status) {
                StatusDownload.DOWNLOAD_COMPLETED_CAMPAIGN -> {
                    onCampaignCompleted()
                }
                StatusDownload.DOWNLOAD_COMPLETED_DEFAULT -> {
                    onDefaultCompleted()
                }
                StatusDownload.DOWNLOAD_FAILED -> {
                    handleDownloadFailed(activity, firebaseAnalytics, onShowErrorMessage)
                }
                StatusDownload.NO_LAYOUT_DOWNLOAD -> {
                    handleNoLayoutDownload(activity, firebaseAnalytics, onShowErrorMessage)
                }
                else -> {
                    // Any other status is only logged under its enum name. This observer makes no
                    // screen change for it and does not hide the progress loader.
                    LogUtils.d("DownloadStatus", "Unhandled: ${status?.name}")
                }
            }
        }
    }

    fun handleDownloadFailed(
        activity: SettingActivity,
        firebaseAnalytics: FirebaseAnalytics,
        onShowErrorMessage: (String) -> Unit
    ) {
        activity.hideProgressLoading()
        AnalyticsUtils.trackEvent(
            firebaseAnalytics,
            SettingActivity::class.java,
            "DOWNLOAD_FAILED",
                    mapOf<String, String>()
        )
        // The log entry uses the same "Download Status" label, with the status name that was sent
        // as the analytics event name.
        val log = SettingActivity::class.buildSuccessMessage("Download Status", "DOWNLOAD_FAILED")
        LogUtils.setLogData(activity, log)
        onShowErrorMessage("We're sorry, there is something wrong. Please try again!")
    }

    fun handleNoLayoutDownload(
        activity: SettingActivity,
        firebaseAnalytics: FirebaseAnalytics,
        onShowErrorMessage: (String) -> Unit
    ) {
        activity.hideProgressLoading()
        AnalyticsUtils.trackEvent(
            firebaseAnalytics,
            SettingActivity::class.java,
            "NO_LAYOUT_DOWNLOAD",
                    mapOf<String, String>()
        )
        val log = SettingActivity::class.buildSuccessMessage("Download Status", "NO_LAYOUT_DOWNLOAD")
        LogUtils.setLogData(activity, log)
        onShowErrorMessage("No Layout To Show")
        // Only this path cancels the scheduled API task. After DOWNLOAD_FAILED that task is left
        // as it is.
        TornerexWorkManager.cancelScheduledApiTask(activity)
    }
}

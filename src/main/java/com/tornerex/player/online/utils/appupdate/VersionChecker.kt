/*
 * Reads a JSON version record stored in Firebase Remote Config under the key remote_version and
 * acts on it. checkForUpdates fetches and activates the config, compares the remote versionName
 * with the installed package's versionName, then either passes the remote APK URL to DownloadApk
 * or shows an up-to-date toast. checkForEsFilesExplorer downloads the apkEsFiles URL without
 * comparing anything. Every getter parses the stored JSON again, so it returns whatever values
 * were activated last.
 */
package com.tornerex.player.online.utils.appupdate

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import com.tornerex.player.online.domain.model.RemoteVersion
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType

class VersionChecker(private val context: Context) {

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    fun checkForUpdates() {
        remoteConfig.fetchAndActivate()
        // Everything below runs in the completion callback, so the parsed values are read only
        // after activation has finished. On failure, only a debug log is written.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val versionInfo = getRemoteVersion()
                val latestVersion = versionInfo.versionName
                LogUtils.d("latestVersion: ${Gson().toJson(latestVersion)}")
                val currentAppVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                LogUtils.d("currentAppVersion: ${Gson().toJson(currentAppVersion)}")
                // This is an equality test, not an ordering: any difference starts a download,
                // including a remote name older than the installed one. For example, remote 1.2.0
                // against installed 1.3.0 still downloads.
                if (latestVersion != currentAppVersion) {
                    val url = getUrlApp()
                    // An empty latestApkUrl skips the download silently, with no toast.
                    if (url.isNotEmpty()) {
                        val downloadApk = DownloadApk(context)
                        // The file name is built from the remote name, for example
                        // TornerexPlayer1.2.0 for versionName 1.2.0.
                        downloadApk.startDownloadingApk(url, "TornerexPlayer$latestVersion")
                    }
                } else {
                    ToastCustom.showCustomToast(context, ToastType.TOAST_SUCCESS_DEFAULT.getString(), "Apps Already Up to Date")
                }
            } else {
                LogUtils.d("checkFirebaseData: failure")
            }
        }
    }

    fun checkForEsFilesExplorer() {
        remoteConfig.fetchAndActivate()
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val versionInfo = getRemoteVersion()
                // There is no empty check here, unlike checkForUpdates, so the URL goes straight
                // to DownloadApk.
                val latestUrl = versionInfo.apkEsFiles
                val downloadApk = DownloadApk(context)
                downloadApk.startDownloadingApk(latestUrl, "EsFiles")
            } else {
                LogUtils.setLogData(context, "checkFirebaseData: failure")
                LogUtils.d("checkFirebaseData: failure")
            }
        }
    }

    /**
     * Each call parses the remote_version string afresh with Gson into a RemoteVersion, so the
     * four getters below each pay for a full parse.
     */
    fun getRemoteVersion(): RemoteVersion {
        val versionJson = remoteConfig.getString("remote_version")
        return Gson().fromJson(versionJson, RemoteVersion::class.java)
    }

    fun getVersionName(): String {
        return getRemoteVersion().versionName
    }

    fun getVersionCode(): Int {
        return getRemoteVersion().versionCode
    }

    fun getUrlApp(): String {
        return getRemoteVersion().latestApkUrl
    }

    fun getUrlAppESFiles(): String {
        return getRemoteVersion().apkEsFiles
    }
}

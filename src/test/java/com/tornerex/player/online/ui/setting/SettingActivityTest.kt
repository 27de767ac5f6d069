package com.tornerex.player.online.ui.setting

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.google.android.material.materialswitch.MaterialSwitch
import com.sun.net.httpserver.HttpServer
import com.tornerex.firebase.RemoteConfigStandIn
import com.tornerex.player.AppTestReset
import com.tornerex.player.R
import com.tornerex.player.online.data.local.entity.LogEntity
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.ui.usb.UsbReceiverActivity
import com.tornerex.player.online.utils.ConfigManager
import com.tornerex.player.online.utils.download.ClearMemoryStatusLiveData
import com.tornerex.player.online.utils.download.DownloadStatusLiveData
import com.tornerex.player.online.utils.download.ScreenShotStatus
import com.tornerex.player.online.utils.download.ScreenShotStatusLiveData
import com.tornerex.player.online.utils.download.StatusDownload
import com.tornerex.player.online.worker.telegram.TelegramLogoutWorker
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import com.tornerex.player.player.activity.MainActivity
import com.tornerex.player.player.activity.SplashScreenActivity
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Paths
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private lateinit var prefs: TornerexSignPreferences

    @Before
    fun setUp() {
        prefs = TornerexSignPreferences()
        DownloadStatusLiveData.value = null
    }

    @After
    fun resetWorkManager() = AppTestReset.workManager()

    private fun launch(): SettingActivity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun startedClass(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun screenAndItsPanelsInflate() {
        val activity = launch()
        val panel = activity.binding.vAccountInformation
        assertEquals("2.0.0", activity.binding.tvVersion.text.toString())

        panel.tvTitleGitInformation.performClick()
        assertNotNull(panel.tvTitleGitInformation.compoundDrawables[2])

        activity.logEntityAllData = emptyList()
        panel.mbStatusInformation.performClick()
        assertEquals("Player: Tornerex Sign", latestDialog().findViewById<TextView>(R.id.tv_name_player).text.toString())
    }

    @Test
    fun logoutClearsDataCancelsWorkDeletesContentAndRestarts() {
        prefs.deviceId = "device-1"
        val activity = launch()
        WorkManagerUtils.scheduleTelegramTask(activity)
        val content = File(activity.getExternalFilesDir(null), "Tornerex/index.html").apply { parentFile!!.mkdirs(); writeText("x") }

        activity.binding.vAccountInformation.mbAccountInformation.performClick()
        latestDialog().findViewById<View>(R.id.mb_exit).performClick()
        latestDialog().findViewById<View>(R.id.btn_secondary).performClick()

        assertFalse(prefs.pref.contains(TornerexSignPreferences.KEY_DEVICE_ID))
        assertFalse(content.exists())
        val workManager = WorkManager.getInstance(activity)
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork(WorkManagerUtils.WORK_REQUEST_TAG).get().single().state)
        assertEquals(1, workManager.getWorkInfosByTag(TelegramLogoutWorker::class.java.name).get().size)
        // The restart ends the process: stop it there and check what it started.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: java.security.Permission) {}
        })
        try {
            assertThrows(Exception::class.java) { idle() }
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(SplashScreenActivity::class.java.name, startedClass(activity))
    }

    @Test
    fun saveOnlineWaitsForTheDownloadThenPersistsAndOpensSplash() {
        prefs.isOnline = true
        val activity = launch()

        activity.binding.vAccountInformation.mbSaveSetting.performClick()
        DownloadStatusLiveData.value = StatusDownload.DOWNLOAD_COMPLETED_DEFAULT
        idle(SettingActivity.LOADING_DELAY_MS)

        assertTrue(prefs.isOnline)
        assertEquals("keyIsDefaultLayout", prefs.isCampaignOrDefault)
        assertEquals(SplashScreenActivity::class.java.name, startedClass(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickedZipIsExtractedIntoTornerexAndEnablesTheOfflineSave() {
        prefs.isOnline = false
        val activity = launch()
        val panel = activity.binding.vAccountInformation
        panel.mbSaveSetting.performClick()
        idle(SettingActivity.LOADING_DELAY_MS)
        assertNull(startedClass(activity))

        val zip = File(activity.cacheDir, "content.zip")
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("index.html")); it.write("hello".toByteArray()) }
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        panel.mbAttachFile.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        assertFalse(panel.mbAttachFile.isEnabled)
        idle(2_000)

        assertEquals("hello", File(activity.getExternalFilesDir(null), "Tornerex/index.html").readText())
        assertEquals("Choose File…", panel.mbAttachFile.text.toString())
        assertEquals("content.zip", panel.tieZipName.text.toString())
        panel.mbSaveSetting.performClick()
        idle(SettingActivity.LOADING_DELAY_MS)
        assertFalse(prefs.isOnline)
        assertEquals(SplashScreenActivity::class.java.name, startedClass(activity))
    }

    @Test
    fun statusDeviceAndNetworkDialogs() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(200, -1); it.close() }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}/"
        prefs.dynamicBaseUrl = base
        prefs.urlSpeedTest = base + "speed"
        try {
            val activity = launch()
            val panel = activity.binding.vAccountInformation

            activity.logEntityData = listOf(LogEntity(status = "Download ok", timestamp = 1))
            activity.logEntityAllData = activity.logEntityData
            panel.mbStatusInformation.performClick()
            val status = latestDialog()
            assertEquals(1, status.findViewById<RecyclerView>(R.id.rv_log_status).adapter!!.itemCount)
            status.findViewById<View>(R.id.mb_download_log).performClick()
            assertEquals(1, File(activity.getExternalFilesDir(null), "TornerexConfig/Logs").list()!!.size)

            panel.mbDeviceInformation.performClick()
            latestDialog().findViewById<MaterialSwitch>(R.id.ms_show_memory).performClick()
            assertTrue(prefs.isMemoryShow)

            idle(2_000)
            panel.mbNetworkInformation.performClick()
            val network = latestDialog()
            assertEquals("Server: $base", network.findViewById<TextView>(R.id.tv_server_test).text.toString())
            network.findViewById<View>(R.id.btn_test_server).performClick()
            val result = network.findViewById<TextView>(R.id.tv_status_server)
            repeat(100) { if (!result.text.startsWith("Server healthy")) { Thread.sleep(50); idle() } }
            assertTrue(result.text.toString(), result.text.startsWith("Server healthy (200)"))

            network.findViewById<View>(R.id.btn_network_test).performClick()
            assertEquals(base + "speed", shadowOf(latestDialog().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun checkUpdateAsksForTheInstallPermissionThenDownloadsTheVersionRemoteConfigNames() {
        val apk = "apk-bytes".toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/TornerexPlayer.apk") { it.sendResponseHeaders(200, apk.size.toLong()); it.responseBody.write(apk); it.close() }
        server.start()
        val keystore = Paths.get(System.getProperty("javax.net.ssl.trustStore"))
        val remoteConfig = RemoteConfigStandIn(RuntimeEnvironment.getApplication().getString(R.string.google_api_key)).start(443, keystore)
        remoteConfig.setParameter("remote_version",
            "{\"versionName\":\"2.1.0\",\"latestApkUrl\":\"http://127.0.0.1:${server.address.port}/TornerexPlayer.apk\"}")
        try {
            prefs.isCheckUpdateApps = true
            val activity = launch()
            activity.binding.vAccountInformation.mbCheckUpdate.performClick()
            val request = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, request.action)
            assertEquals("package:${activity.packageName}", request.dataString)

            shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
            activity.binding.vAccountInformation.mbCheckUpdate.performClick()
            var install: Intent? = null
            repeat(200) { if (install == null) { Thread.sleep(50); idle(); install = shadowOf(activity).nextStartedActivity } }
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install!!.type)
            assertEquals("${activity.packageName}.provider", install!!.data!!.authority)
            assertEquals("/external_files/TornerexConfig/UPDATE/TornerexPlayer2.1.0.apk", install!!.data!!.path)
            assertEquals("apk-bytes", File(activity.getExternalFilesDir(null), "TornerexConfig/UPDATE/TornerexPlayer2.1.0.apk").readText())
        } finally {
            remoteConfig.stop()
            server.stop(0)
        }
    }

    @Test
    fun usbSwitchOpensTheImportAndOffRestoresOnlineMode() {
        prefs.isUsbMode = true
        prefs.tempOnline = true
        prefs.isOnline = false
        prefs.layoutModifiedDate = "2026-12-10 08:00:00"
        prefs.defaultLayoutModifiedDate = "2026-11-02 09:00:00"
        val activity = launch()
        val usbContent = File(activity.getExternalFilesDir(null), "TornerexUSB/index.html").apply { parentFile!!.mkdirs(); writeText("x") }
        val usbSwitch = activity.binding.vAccountInformation.msFromUsb
        assertTrue(usbSwitch.isChecked)

        usbSwitch.isChecked = false
        assertFalse(usbContent.exists())
        assertFalse(prefs.isUsbMode)
        assertTrue(prefs.isOnline)
        val config = ConfigManager.loadConfig(activity)!!
        assertTrue(config.contains("\"keyIsUsbMode\":false"))
        assertTrue(config.contains("\"keyLayoutModifiedDate\":\"2026-12-10 08:00:00\""))

        prefs.tempOnline = false
        usbSwitch.isChecked = true
        assertEquals(UsbReceiverActivity::class.java.name, startedClass(activity))
        assertTrue(prefs.tempOnline)
        assertTrue(prefs.isOnline)

        activity.binding.vAccountInformation.mbClose.performClick()
        assertEquals(MainActivity::class.java.name, startedClass(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun screenshotWhenAvailableAndGlideClearedOnRequest() {
        val activity = launch()

        ScreenShotStatusLiveData.value = ScreenShotStatus.AVAILABLE
        idle()
        assertTrue(File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Tornerex-paneloscreenshot.png").exists())
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("ScreenshotWorker").get().size)

        val pool = Glide.get(activity).bitmapPool as LruBitmapPool
        pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        assertTrue(pool.currentSize > 0)
        ClearMemoryStatusLiveData.value = true
        idle()
        assertEquals(0L, pool.currentSize)
    }
}

package com.tornerex.player.online.ui.setup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.work.WorkManager
import com.tornerex.cms.CmsStandIn
import com.tornerex.player.RegisteredDevice
import com.tornerex.player.TornerexSignApp
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.ConfigManager
import com.tornerex.player.online.utils.download.DownloadStatusLiveData
import com.tornerex.player.online.utils.download.StatusDownload
import com.tornerex.player.online.worker.schedule.TornerexAppWorker
import com.tornerex.player.player.activity.MainActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SetupActivityTest {

    companion object {
        private lateinit var cms: CmsStandIn
        private var previousBaseUrl: String? = null

        /** The workers that online setup schedules talk to the CMS stand-in. */
        @BeforeClass
        @JvmStatic
        fun startCms() {
            val dir = Files.createTempDirectory("cms")
            val token = System.getProperty("TORNEREX_TOKEN") ?: "test-token".also { System.setProperty("TORNEREX_TOKEN", it) }
            cms = CmsStandIn(dir, dir.resolve("store"), token).start(0)
            previousBaseUrl = System.setProperty("TORNEREX_BASE_URL", cms.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopCms() {
            cms.stop()
            previousBaseUrl?.let { System.setProperty("TORNEREX_BASE_URL", it) } ?: System.clearProperty("TORNEREX_BASE_URL")
        }
    }

    private lateinit var controller: ActivityController<SetupActivity>
    private val activity get() = controller.get()
    private val form get() = activity.binding.vAccountInformation

    @Before
    fun registered() {
        RegisteredDevice.store(cms.baseUrl())
        DownloadStatusLiveData.value = null
        controller = Robolectric.buildActivity(SetupActivity::class.java).setup()
        // The save button takes a click only a second after the last one (and after start-up).
        idle(2)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun onlineSetupSchedulesWorkAndOpensThePlayerWhenTheDownloadCompletes() {
        form.mbSaveSetting.performClick()
        idle(1)

        val work = WorkManager.getInstance(activity).getWorkInfosByTag(TornerexAppWorker::class.java.name).get()
        assertTrue(work.isNotEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)

        DownloadStatusLiveData.value = StatusDownload.DOWNLOAD_COMPLETED_DEFAULT
        idle(6)

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        val preferences = TornerexSignPreferences()
        assertTrue(preferences.isSetup)
        assertTrue(preferences.isOnline)
        assertEquals("keyIsDefaultLayout", preferences.isCampaignOrDefault)
    }

    @Test
    fun offlineSetupNeedsAZipAndThePlayerShowsThePickedOne() {
        form.msOnline.isChecked = false
        form.mbSaveSetting.performClick()
        idle(6)
        // Without a ZIP nothing is saved.
        assertNull(shadowOf(activity).nextStartedActivity)

        val app = RuntimeEnvironment.getApplication() as TornerexSignApp
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        form.mbAttachFile.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)

        // A ZIP as the player plays it: the layout, its mapping and the media under library/.
        val uri = Uri.parse("content://com.example.files/layout.zip")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(zipOf(
            "layout.xml" to """<layout width="100" height="100"><region id="1" width="100" height="100" top="0" left="0">
                <media id="1" type="image" duration="5" fileId="5"/></region></layout>""",
            "mapping.json" to """[{"mediaid":"5","mediaFileName":"a.png"}]""",
            "library/a.png" to "png")))
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle(1)
        assertTrue(activity.isUriZipFile)

        form.mbSaveSetting.performClick()
        idle(6)
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, player?.component?.className)
        val preferences = TornerexSignPreferences()
        assertTrue(preferences.isSetup)
        assertFalse(preferences.isOnline)

        // The player shows the ZIP's image.
        val main = Robolectric.buildActivity(MainActivity::class.java, player).setup()
        idle(1)
        assertTrue((main.get().multiplePlayLists[0].recyclerView.getChildAt(0) as RelativeLayout).getChildAt(0) is ImageView)
        main.destroy()
    }

    @Test
    fun syncMasterNeedsTheNumberOfPlayers() {
        form.msSync.isChecked = true
        form.mbSaveSetting.performClick()
        idle(2)
        assertEquals("This field is required", form.tilTotalPlayer.error)

        form.tieTotalPlayer.setText("3")
        TornerexSignPreferences().apply { layoutModifiedDate = "2026-12-10 08:00:00"; defaultLayoutModifiedDate = "2026-11-02 09:00:00" }
        form.mbSaveSetting.performClick()
        DownloadStatusLiveData.value = StatusDownload.DOWNLOAD_COMPLETED_CAMPAIGN
        idle(6)
        val preferences = TornerexSignPreferences()
        assertTrue(preferences.isMaster)
        assertEquals("3", preferences.totalPlayer)
        // A campaign download always writes the config file.
        val config = ConfigManager.loadConfig(activity)!!
        assertTrue(config.contains("\"keyTotalPlayer\":\"3\""))
        assertTrue(config.contains("\"keyLayoutModifiedDate\":\"2026-12-10 08:00:00\""))
    }

    private fun zipOf(vararg entries: Pair<String, String>): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            entries.forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }
}

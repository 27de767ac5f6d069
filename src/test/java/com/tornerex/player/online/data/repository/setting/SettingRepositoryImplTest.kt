package com.tornerex.player.online.data.repository.setting

import android.content.Context
import android.os.Looper
import com.tornerex.cms.CmsStandIn
import com.tornerex.player.TornerexSignApp
import com.tornerex.player.online.data.local.entity.ErrorLogEntity
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.network.TornerexResponse
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** In the app itself: its Dagger graph's SettingRepository, with the CMS stand-in typed in as the server address. */
@RunWith(RobolectricTestRunner::class)
class SettingRepositoryImplTest {
    private val content = Path.of(javaClass.getResource("/cms/schedule.json")!!.toURI()).parent
    private val cms = CmsStandIn(content, Files.createTempDirectory("cms-store"), System.getProperty("TORNEREX_TOKEN")).start(0)
    private val app = RuntimeEnvironment.getApplication() as TornerexSignApp

    init {
        app.getSharedPreferences("TORNEREX_SIGN_DATABASE", Context.MODE_PRIVATE).edit()
            .putString("KEY_DYNAMIC_BASE_URL", "127.0.0.1:${cms.port()}").apply()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = cms.stop()

    @Test
    fun errorLogsAreSentAndTheServerNamesTheRangeToDelete() = runBlocking {
        val result = app.settingRepository.requestErrorLogMultiple(listOf(ErrorLogEntity(3, "boom"), ErrorLogEntity(7, "bang")))
        val range = (result as TornerexResponse.Success).data
        assertEquals(3 to 7, range.startId to range.endId)
        assertTrue(cms.received("errlog")[0]["errLog"]!!.contains("boom"))
    }

    @Test
    fun singleErrorLogCarriesTheStoredHardwareKey() = runBlocking {
        TornerexSignPreferences().hardwareKey = "STANDIN-HW-1"
        assertTrue(app.settingRepository.requestErrorLog("boom") is TornerexResponse.Success)
        assertEquals("STANDIN-HW-1", cms.received("errlog")[0]["hardwareKey"])
    }

    @Test
    fun rejectedErrorLogBecomesError() = runBlocking {
        cms.failNext("errlog", 503)
        assertTrue(app.settingRepository.requestErrorLogMultiple(listOf(ErrorLogEntity(1, "x"))) is TornerexResponse.Error)
    }
}

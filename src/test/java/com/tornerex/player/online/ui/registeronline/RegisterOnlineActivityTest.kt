package com.tornerex.player.online.ui.registeronline

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.tornerex.cms.CmsStandIn
import com.tornerex.player.R
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.PermissionUtils
import java.nio.file.Files
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegisterOnlineActivityTest {

    companion object {
        private lateinit var cms: CmsStandIn
        private var previousBaseUrl: String? = null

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

    private val activity by lazy {
        Robolectric.buildActivity(RegisterOnlineActivity::class.java).setup().get().also {
            // The start button takes a click only a second after start-up.
            idle(2)
        }
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun openingWithoutStorageAccessAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val request = shadowOf(activity).lastRequestedPermission

        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request?.requestedPermissions?.toList())
        assertEquals(PermissionUtils.PERMISSION_STORAGE, request?.requestCode)
    }

    @Test
    fun startSendsTheLicenceAndShowsTheServersRefusalStoringNothing() {
        // The device id is taken from ANDROID_ID, which a Robolectric device does not have by itself.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        with(activity.binding) {
            msCloud.isChecked = false
            tieServerAddress.setText(cms.baseUrl())
            tieEmail.setText("display@example.com")
            tieLicence.setText("lic-1")
            tieDisplayName.setText("Lobby TV")
            mbStart.performClick()
        }
        // The request runs on the IO dispatcher; the main looper is kept going until the answer is shown.
        var shown: TextView? = null
        for (i in 0 until 100) {
            shown = activity.findViewById(com.google.android.material.R.id.snackbar_text)
            if (shown != null) break
            idle(1)
            Thread.sleep(50)
        }

        val sent = cms.received("register").single()
        assertEquals("LIC-1", sent["license"])
        assertEquals("Lobby_TV", sent["display_name"])
        assertEquals("a1b2c3d4e5f6071", sent["deviceid"])
        assertEquals("Licence LIC-1 refused: the stand-in server accepts no licence", shown?.text.toString())
        assertTrue(activity.binding.mcRoot.isShown)
        val preferences = TornerexSignPreferences()
        assertFalse(preferences.isRegister)
        assertNull(preferences.userData)
        assertEquals("", preferences.hardwareKey)
    }

    @Test
    fun startRefusesAnIncompleteFormAndShowsEachFieldsError() {
        with(activity.binding) {
            msCloud.isChecked = false
            tieEmail.setText("display@example.com")
            mbStart.performClick()
        }
        idle(1)

        assertNull(activity.binding.tilEmail.error)
        assertEquals(activity.getString(R.string.hint_error_licence), activity.binding.tilLicence.error)
        assertEquals(activity.getString(R.string.hint_error_display), activity.binding.tilDisplayName.error)
        assertEquals(activity.getString(R.string.hint_error_server_address), activity.binding.tilServerAddress.error)
        assertTrue(cms.received("register").isEmpty())
        assertFalse(TornerexSignPreferences().isRegister)
    }
}

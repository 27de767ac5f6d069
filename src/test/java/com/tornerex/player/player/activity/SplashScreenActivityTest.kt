package com.tornerex.player.player.activity

import android.os.Looper
import com.tornerex.player.RegisteredDevice
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity
import com.tornerex.player.online.ui.setup.SetupActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    companion object {
        /** The app's network module reads the CMS address from the native-lib stand-in's setting at start. */
        @BeforeClass
        @JvmStatic
        fun nativeSettings() {
            if (System.getProperty("TORNEREX_BASE_URL") == null) System.setProperty("TORNEREX_BASE_URL", "http://localhost/")
        }
    }

    /** Starts the splash with the given stored state and returns the activity it opens after its timer. */
    private fun routeAfterTimer(isRegister: Boolean, isSetup: Boolean): String? {
        if (isRegister) RegisteredDevice.store(System.getProperty("TORNEREX_BASE_URL"))
        TornerexSignPreferences().isSetup = isSetup
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val shadow = shadowOf(controller.get())
        // Nothing opens before the five-second timer ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(null, shadow.peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shadow.nextStartedActivity?.component?.className
    }

    @Test
    fun notRegisteredOpensRegistration() {
        assertEquals(RegisterOnlineActivity::class.java.name, routeAfterTimer(isRegister = false, isSetup = false))
    }

    @Test
    fun registeredButNotSetUpOpensSetup() {
        assertEquals(SetupActivity::class.java.name, routeAfterTimer(isRegister = true, isSetup = false))
    }

    @Test
    fun setUpOpensThePlayer() {
        assertEquals(MainActivity::class.java.name, routeAfterTimer(isRegister = true, isSetup = true))
    }
}

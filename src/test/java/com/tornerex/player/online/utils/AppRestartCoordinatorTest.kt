package com.tornerex.player.online.utils

import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.player.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppRestartCoordinatorTest {

    @Test
    fun theSplashClearsAPendingRestart() {
        AppRestartCoordinator.markRestartPending(RuntimeEnvironment.getApplication(), 42L)

        Robolectric.buildActivity(SplashScreenActivity::class.java).create()

        assertFalse(TornerexSignPreferences().isPendingAppRestart)
        assertEquals(-1L, TornerexSignPreferences().appRestartToken)
    }
}

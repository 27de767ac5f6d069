package com.tornerex.player.online.module

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JarModuleTest {

    @Test
    fun cameraManagerAnswersItsFallbacksWithoutTheVendorService() {
        val camera = JarModule.provideTCLCameraManager()
        assertEquals(-1, camera.aiDoaValue)
        assertNull(camera.manualList)
        assertTrue(camera.deviceState.isEmpty())
        assertEquals("", camera.currentManual)
    }
}

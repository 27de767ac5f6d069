package com.tornerex.player.online.utils

import android.os.Build
import android.provider.Settings
import com.fensarel.extmanager.device.TDeviceManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class TvAndroidUtilsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ReflectionHelpers.setStaticField(Build::class.java, "SERIAL", "TCL0123SN")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6a7b8c9")
    }

    @Test
    fun aTclDeviceIsKnownByItsSerial() {
        assertEquals("TCL0123SN", TvAndroidUtils.getDeviceIdFromTvType(app, "tcl", TDeviceManager.getInstance()))
    }

    @Test
    fun anotherMakerIsKnownByItsAndroidId() {
        assertEquals("a1b2c3d4e5f6a7b", TvAndroidUtils.getDeviceIdFromTvType(app, "Hisense", TDeviceManager.getInstance()))
    }
}

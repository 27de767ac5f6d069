package com.tornerex.player.online.service

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.tornerex.player.online.ui.setting.TelegramBot
import com.tornerex.player.online.worker.telegram.TelegramCrashHandler
import com.tornerex.player.player.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupOnBootUpReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bootAndEachRestartActionOpenSplash() {
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, "${app.packageName}.ACTION_RESTART_APP", "${app.packageName}.ACTION_CRASH_RESTART")) {
            app.sendBroadcast(Intent(action).setPackage(app.packageName))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(action, SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun aCrashArmsTheRestartBroadcastBeforeTheDefaultHandlerRuns() {
        var handled = false
        TelegramCrashHandler({ _, _ -> handled = true }, TelegramBot(), app).uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

        // WorkManager may set alarms of its own while it starts, so the receiver's is looked up.
        val intent = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .mapNotNull { it.operation }.map { shadowOf(it).savedIntent }
            .single { it.component?.className == StartupOnBootUpReceiver::class.java.name }
        assertEquals("${app.packageName}.ACTION_RESTART_APP", intent.action)
        assertTrue(handled)
    }
}

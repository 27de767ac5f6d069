package com.tornerex.player.online.service

import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.tornerex.player.TestWorkers
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.player.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestartSchedulerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /** The restart alarm alone: WorkManager may set alarms of its own while it starts. */
    private fun restartAlarm() = alarms.scheduledAlarms.firstOrNull {
        it.operation != null && shadowOf(it.operation).savedIntent.component?.className == StartPlayerReceiver::class.java.name
    }

    @Before
    fun setUp() {
        TornerexSignPreferences().apply { autoStart = 1; startDelay = 5 }
        // The player's process is in the background once its last activity stops.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), null)
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))
    }

    @Test
    fun alarmRelaunchesSplashAfterThePlayerStopsAndIsCancelledWhenAnActivityStarts() {
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()

        val alarm = restartAlarm()!!
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The receiver armed the next check.
        assertNotNull(restartAlarm())

        Robolectric.buildActivity(Activity::class.java).setup()
        assertNull(restartAlarm())
    }

    @Test
    fun aScheduleWithAutoRestartOnArmsTheAlarmWhenThePlayerStops() {
        TornerexSignPreferences().autoStart = 0
        TestWorkers.downloadStandInSchedule(app)

        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        assertNotNull(restartAlarm())
    }

    @Test
    fun autoStartOffArmsNothing() {
        TornerexSignPreferences().autoStart = 0
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        assertNull(restartAlarm())
    }

    @Test
    fun aRunningPlayerIsNotOpenedAgain() {
        Robolectric.buildActivity(Activity::class.java).setup()
        StartPlayerReceiver().onReceive(app, Intent(app, StartPlayerReceiver::class.java).putExtra("autoRestart", 1))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

/*
 * Sets up the signage player's application process: it publishes injected repositories and
 * services through the di holders, and in the main process only it starts Firebase, WorkManager,
 * the download database and the activity-lifecycle tracking. A shared restart schedule ties these
 * together. onCreate schedules a restart through RestartScheduler, and the lifecycle callbacks
 * cancel it when the first activity starts and schedule it again when the last one stops while the
 * process is no longer foreground. isPlayerRunning and the di isPlayerRunning holder are always
 * set together, so both views of the player state match.
 */
package com.tornerex.player

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.Process
import android.os.strictmode.Violation
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkManager
import com.github.anrwatchdog.ANRWatchDog
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.valmevel.apexfetch.core.ApexFetcher
import com.valmevel.apexfetch.database.DriverFactory
import com.valmevel.apexfetch.db.ApexDatabase
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.data.local.repository.proofofplay.POPDataRepository
import com.tornerex.player.online.data.local.repository.proofofplay.ProofOfPlayRepository
import com.tornerex.player.online.data.repository.account.AccountRepository
import com.tornerex.player.online.data.repository.error.ErrorRepository
import com.tornerex.player.online.data.repository.layout.mapping.LayoutMappingRepository
import com.tornerex.player.online.data.repository.layout.xml.LayoutRepository
import com.tornerex.player.online.data.repository.proofofplay.POPRepository
import com.tornerex.player.online.data.repository.setting.SettingRepository
import com.tornerex.player.online.di._accountRepository
import com.tornerex.player.online.di._context
import com.tornerex.player.online.di._errorLogRepository
import com.tornerex.player.online.di._isPlayerRunning
import com.tornerex.player.online.di._layoutMappingRepository
import com.tornerex.player.online.di._layoutRepository
import com.tornerex.player.online.di._mediaProjectionManager
import com.tornerex.player.online.di._popDataRepository
import com.tornerex.player.online.di._popRepository
import com.tornerex.player.online.di._proofOfPlayRepository
import com.tornerex.player.online.di._settingRepository
import com.tornerex.player.online.service.RestartScheduler
import com.tornerex.player.online.service.SocketIOService
import com.tornerex.player.online.ui.setting.TelegramBot
import com.tornerex.player.online.utils.ANRUtils
import com.tornerex.player.online.utils.firebase.crashlytics.CrashlyticsUtils
import com.tornerex.player.online.worker.telegram.TelegramCrashHandler
import com.tornerex.player.online.worker.utils.DataUseAgeWorkManager
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.Executors
import javax.inject.Inject

@HiltAndroidApp
class TornerexSignApp : Hilt_TornerexSignApp(), Configuration.Provider {
    private val TAG = TornerexSignApp::class.java.simpleName
    private val strictModeExecutor = Executors.newSingleThreadExecutor()

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var layoutMappingRepository: LayoutMappingRepository

    @Inject
    lateinit var layoutRepository: LayoutRepository

    @Inject
    lateinit var anrWatchDog: ANRWatchDog

    @Inject
    lateinit var mediaProjectionManager: MediaProjectionManager

    @Inject
    lateinit var proofOfPlayRepository: ProofOfPlayRepository

    @Inject
    lateinit var popDataRepository: POPDataRepository

    @Inject
    lateinit var popRepository: POPRepository

    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var errorLogRepository: ErrorRepository

    /**
     * Assigned only by setupDownloader, which runs only in the main process, so reading it in any
     * other process throws UninitializedPropertyAccessException.
     */
    lateinit var apexFetcher: ApexFetcher
        private set

    /**
     * True from the first started activity until the last one stops while the process is not
     * foreground; only the lifecycle callback changes it.
     */
    var isPlayerRunning: Boolean = false
        private set

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that the companion context is ready before the crash handler and the
        // di holders use it.
        context = this
        // Installed before any other setup, so that an exception thrown by the steps below reaches
        // the new handler, which also receives the previous default handler.
        setupTelegramCrashHandler()

        // These holders are filled in every process, before the main-process check, so code
        // reached through the di getters finds them set.
        _accountRepository.value = accountRepository
        _layoutRepository.value = layoutRepository
        _layoutMappingRepository.value = layoutMappingRepository
        _context.value = context
        _mediaProjectionManager.value = mediaProjectionManager
        _proofOfPlayRepository.value = proofOfPlayRepository
        _popDataRepository.value = popDataRepository
        _popRepository.value = popRepository
        _settingRepository.value = settingRepository
        _errorLogRepository.value = errorLogRepository

        // Every step below runs only in the process whose name equals the package name.
        if (!isMainProcess()) return

        setupFirebase()
        initializeFirebaseRemoteConfig()
        initializeWorkManager()
        setupDownloader()
        setupRegisterCallBack()
        setupWorkManager()
        // The app's one watchdog thread: MainActivity finds it running and does not start it again.
        ANRUtils.setupANRWatchDog(this, anrWatchDog)
        ContextCompat.startForegroundService(this, Intent(this, SocketIOService::class.java))

        val preferences = TornerexSignPreferences()
        // The restart is scheduled at launch and stays pending unless an activity starts and
        // cancels it; autoRestart is true only when autoStart is exactly 1.
        RestartScheduler.schedule(context = this, delaySeconds = preferences.startDelay.toLong(), autoRestart = preferences.autoStart == 1)
    }

    /**
     * Looks up this pid among the running processes and compares its name to the package name; a
     * null list or no matching pid gives a null name, so the result is false.
     */
    private fun isMainProcess(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        val processName = am.runningAppProcesses?.find { it.pid == pid }?.processName
        return processName == packageName
    }

    private fun setupRegisterCallBack() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Counts activities that are started and not yet stopped; only this callback object
            // reads or writes it.
            private var foregroundCount = 0
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // Post-increment tests the old value, so only the 0 to 1 step runs this block: the
                // first start sees 0 and leaves 1, and a second start sees 1 and does nothing.
                if (foregroundCount++ == 0) {
                    isPlayerRunning = true
                    _isPlayerRunning.value = true
                    RestartScheduler.cancel(context = this@TornerexSignApp)
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement tests the new value, so only the step from 1 to 0 enters; with two
                // started activities, the first stop leaves 1 and is skipped.
                if (--foregroundCount == 0) {
                    // No restart is scheduled while the app process is still in the foreground
                    var isAppInForeground = false
                    val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                    val processes = manager.runningAppProcesses
                    // A null or empty list leaves isAppInForeground false, and a restart is then
                    // scheduled.
                    if (!processes.isNullOrEmpty()) {
                        for (process in processes) {
                            if (process.processName == this@TornerexSignApp.packageName &&
                                process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            ) {
                                isAppInForeground = true
                                break
                            }
                        }
                    }
                    if (!isAppInForeground) {
                        isPlayerRunning = false
                        _isPlayerRunning.value = false
                        val preferences = TornerexSignPreferences()
                        // Same delay and autoStart rule as at launch, read again from fresh
                        // preferences so current settings apply.
                        RestartScheduler.schedule(context = this@TornerexSignApp, delaySeconds = preferences.startDelay.toLong(), autoRestart = preferences.autoStart == 1)
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Builds the chain driver, then database, then fetcher; the fetcher keeps the database for its
     * whole life.
     */
    private fun setupDownloader() {
        val driver = DriverFactory(context = applicationContext).createDriver()
        val database = ApexDatabase(driver = driver)
        apexFetcher = ApexFetcher(apexDatabase = database)
    }

    private fun setupFirebase() {
        FirebaseApp.initializeApp(applicationContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initializeFirebaseRemoteConfig() {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        // The returned task is not awaited, so the settings may not be applied yet when onCreate
        // returns.
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(settings)
    }

    private fun setupWorkManager() {
        // Passes cancelSchedule as false, so the clear-memory worker is scheduled.
        WorkManagerUtils.enqueueClearMemoryWorker(context = this, cancelSchedule = false)
        DataUseAgeWorkManager.scheduleDataUseAgeTask(this)
        // Opens the player once the network is up if no activity has started by then (a start by
        // a broadcast or a service); the worker checks again each minute until the player runs.
        WorkManagerUtils.enqueueStartAppWorker(this)
        WorkManagerUtils.enqueueErrorLogWorker(this)
        // Proof of play is uploaded only while the last schedule had it enabled (isPop).
        WorkManagerUtils.startDataTransferPOPWorker(this)
    }

    private fun initializeWorkManager() {
        val config = Configuration.Builder().apply {
            // Only INFO and higher levels are logged by WorkManager.
            setMinimumLoggingLevel(android.util.Log.INFO)
            // Workers get their dependencies through Hilt.
            setWorkerFactory(workerFactory)
        }.build()

        WorkManager.initialize(this, config)
    }

    private fun setupTelegramCrashHandler() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        val telegramBot = TelegramBot()
        // The wrapper receives the previous default handler, the bot and this application.
        Thread.setDefaultUncaughtExceptionHandler(TelegramCrashHandler(defaultHandler, telegramBot, this))
    }

    private fun setupStrictMode() {}

    /**
     * Builds a new Configuration on every read, using the same INFO level and Hilt worker factory
     * as initializeWorkManager.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().apply {
            setMinimumLoggingLevel(android.util.Log.INFO)
            setWorkerFactory(workerFactory)
        }.build()

    companion object {
        // Points to the one application instance once onCreate has started; reading it earlier
        // throws UninitializedPropertyAccessException.
        lateinit var context: TornerexSignApp
            private set

        private fun handleStrictModeViolation(
            app: TornerexSignApp,
            v: Violation
        ) {
            // The tag and message go to logcat at error level before the Crashlytics calls.
            Log.e("TEST_STRICT", "SAYA MENANGKAP LEAK: ${v.message}")
            // Custom keys mark the issue type and the player state at the moment of the violation,
            // so the exception logged below can be filtered by them.
            CrashlyticsUtils.setCustomKey("Issue_Type", "StrictMode_Violation")
            CrashlyticsUtils.setBoolKey("Is_Player_Running", app.isPlayerRunning)
            CrashlyticsUtils.log("StrictMode monitors for resource leaks")
            CrashlyticsUtils.logException(v)
        }
    }
}

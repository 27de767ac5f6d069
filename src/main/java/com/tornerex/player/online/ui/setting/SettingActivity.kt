/*
 * Hosts the player's settings screen, where the operator picks online or offline mode, single or
 * sync playback, master or slave role and network fields, then starts playback. On creation,
 * stored preferences are copied into mutable fields and the switches, buttons and observers are
 * wired to them. Toggles and validation change those fields. The online and offline start paths
 * then persist a snapshot of the fields through SettingRuntimeStateSupport and may write a config
 * file. After that the activity opens the splash screen and finishes. Log lists come in through
 * view-model LiveData and feed the status dialog, which can be deferred until the full log list
 * arrives.
 */
package com.tornerex.player.online.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.github.anrwatchdog.ANRWatchDog
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.tornerex.player.R
import com.tornerex.player.databinding.ActivitySettingBinding
import com.tornerex.player.online.data.local.database.TornerexDB
import com.tornerex.player.online.data.local.entity.LogEntity
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.data.local.repository.proofofplay.ProofOfPlayRepository
import com.tornerex.player.online.data.local.utils.buildErrorMessage
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.ui.setting.action.SettingActionBinder
import com.tornerex.player.online.ui.setting.action.SettingGitInfoBinder
import com.tornerex.player.online.ui.setting.action.SettingModeBinder
import com.tornerex.player.online.ui.setting.adapter.LogAdapter
import com.tornerex.player.online.ui.setting.common.NetworkInformationUtils
import com.tornerex.player.online.ui.setting.config.SettingConfigFileWriter
import com.tornerex.player.online.ui.setting.config.SettingRuntimeState
import com.tornerex.player.online.ui.setting.config.SettingRuntimeStateSupport
import com.tornerex.player.online.ui.setting.dialog.SettingDeviceDialog
import com.tornerex.player.online.ui.setting.dialog.SettingStatusDialog
import com.tornerex.player.online.ui.setting.form.SettingFormValidator
import com.tornerex.player.online.ui.setting.form.SettingValidationResult
import com.tornerex.player.online.ui.setting.handler.SettingDownloadStatusHandler
import com.tornerex.player.online.ui.setting.handler.SettingLogoutHandler
import com.tornerex.player.online.ui.setting.handler.SettingZipFileHandler
import com.tornerex.player.online.ui.usb.UsbReceiverActivity
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.PermissionUtils
import com.tornerex.player.online.utils.StorageUtils
import com.tornerex.player.online.utils.appupdate.VersionChecker
import com.tornerex.player.online.utils.display.ScreenshotUtils
import com.tornerex.player.online.utils.download.ClearMemoryStatusLiveData
import com.tornerex.player.online.utils.download.DownloadStatusLiveData
import com.tornerex.player.online.utils.download.ScreenShotStatus
import com.tornerex.player.online.utils.download.ScreenShotStatusLiveData
import com.tornerex.player.online.utils.download.StatusDownload
import com.tornerex.player.online.utils.ext.hideKeyboard
import com.tornerex.player.online.utils.ext.openActivity
import com.tornerex.player.online.utils.ext.showSnackBarError
import com.tornerex.player.online.utils.ext.visible
import com.tornerex.player.online.utils.firebase.analytics.AnalyticsUtils
import com.tornerex.player.online.utils.firebase.perfomance.FirebasePerformanceUtils
import com.tornerex.player.online.utils.network.MacAddressUtil
import com.tornerex.player.online.utils.thread.NavExecutors
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType
import com.tornerex.player.online.worker.utils.TornerexWorkManager
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import com.tornerex.player.player.activity.MainActivity
import com.tornerex.player.player.activity.SplashScreenActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@RequiresApi(Build.VERSION_CODES.N)
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>() {

    /**
     * PICK_FILE_REQUEST_CODE goes both to the zip picker request and to the result handler, so
     * results from other requests are ignored. LOADING_DELAY_MS is the wait before leaving the
     * screen on both the online and the offline path, while LOADING_MESSAGE stays on screen.
     */
    companion object {
        const val PICK_FILE_REQUEST_CODE = 1511
        const val LOADING_DELAY_MS = 5_000L
        const val LOADING_MESSAGE = "Wait until loading is complete, do not exit this page"
    }

    /**
     * Injected here, but initView replaces it with Firebase.analytics. Every later analytics call
     * therefore uses that instance.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var navExecutors: NavExecutors

    @Inject
    lateinit var firebasePerformanceUtils: FirebasePerformanceUtils

    /**
     * Provides the log LiveData and errors observed in subscribeToLiveData. It also fetches both
     * the limited and the full log lists.
     */
    val viewModel: SettingViewModel by viewModels()
    val logAdapter: LogAdapter by lazy { LogAdapter() }
    private val tornerexSignPreferences: TornerexSignPreferences by lazy { TornerexSignPreferences() }
    /**
     * Computed once, on first read, which happens when the status dialog is opened.
     */
    val macAddressNew: String by lazy { MacAddressUtil.getMacAddressWithoutPopup(this) }

    @Inject
    lateinit var anrWatchDog: ANRWatchDog

    @Inject
    lateinit var proofOfPlayRepository: ProofOfPlayRepository

    /**
     * Working copy of the player configuration. getData loads it from preferences, the mode
     * switches and validateSetting change it, and currentRuntimeState snapshots it for persisting,
     * analytics and the config file. isMaster and isSlave are kept exclusive by the switch
     * callbacks.
     */
    var isSyncOrSingle = false
    var isMaster = false
    var isSlave = false
    var isOnline = true
    var totalPlayer = ""
    var playerIndex = ""
    var ipAddress = ""
    var portIp = ""

    /**
     * logEntityData holds the limited log list. logEntityAllData holds the full list, and it stays
     * null until the first no-limit fetch arrives; showStatusInformation treats null as not loaded
     * yet. isUriZipFile is set only by the zip picker callback and cleared on every input reset.
     */
    var logEntityData: List<LogEntity>? = null
    var logEntityAllData: List<LogEntity>? = null
    var isUriZipFile = false
    /**
     * Set when the status dialog is requested before the full log list exists, so the next arrival
     * of that list opens the dialog.
     */
    var shouldOpenStatusDialogWhenLogsReady = false
    /**
     * Set once the user leaves USB mode, so closing the screen relaunches MainActivity instead of
     * just finishing.
     */
    var isBackFromUsb = false

    override fun getViewBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_from_top, 0)

        // getData runs before initView, so the fields and mode switches reflect stored preferences
        // before the action buttons and observers are bound.
        hideKeyboard()
        getData()
        initView()

        // Starts a performance trace that onDestroy stops.
        firebasePerformanceUtils.startTrace(
            firebasePerformanceUtils.formatTraceMessage(SettingActivity::class.java)
        )
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the limited log list on every return to the screen, so logEntityData is
        // current when the status dialog opens.
        viewModel.fetchItemLog()
    }

    override fun subscribeToLiveData() {
        viewModel.isLoading.observe(this) {
        }

        // The limited list only updates the field; only the full list below can trigger the
        // deferred dialog.
        viewModel.logTransaction.observe(this) {
            logEntityData = it
            handleLogTransaction(it)
        }

        viewModel.logTransactionNoLimit.observe(this) {
            logEntityAllData = it
            handleLogTransactionNoLimit(it)
        }

        viewModel.errorLog.observe(this) {
            showSnackBarError(binding.clRoot, it, 0)
        }
    }

    /**
     * Completes the deferred open started by showStatusInformation. The flag is cleared before
     * opening, so later emissions of the full list, such as a refetch, do not open the dialog
     * again.
     */
    fun handleLogTransactionNoLimit(listLog: List<LogEntity>) {
        logEntityAllData = listLog
        if (shouldOpenStatusDialogWhenLogsReady) {
            shouldOpenStatusDialogWhenLogsReady = false
            openStatusInformationDialog()
        }
    }

    fun handleLoading(isLoading: Boolean) {
        if (isLoading) showProgressLoading()
        else hideProgressLoading()
    }

    fun handleLogTransaction(listLog: List<LogEntity>) {
        logEntityData = listLog
    }

    /**
     * Copies every stored setting into the fields before building the UI. It must run before
     * setInitUI, which binds the switches that write back to these fields.
     */
    fun getData() {
        playerIndex = tornerexSignPreferences.playerIndex
        portIp = tornerexSignPreferences.playerPort
        isMaster = tornerexSignPreferences.isMaster
        isSlave = tornerexSignPreferences.isSlave
        totalPlayer = tornerexSignPreferences.totalPlayer
        isSyncOrSingle = tornerexSignPreferences.syncOrSingle
        isOnline = tornerexSignPreferences.isOnline
        ipAddress = tornerexSignPreferences.ipAddress
        setInitUI()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initView() {
        // From here on, firebaseAnalytics refers to Firebase.analytics rather than the injected
        // instance.
        firebaseAnalytics = Firebase.analytics

        // Each button is tied to a method of this activity. The Player button goes through
        // validateSetting, which alone starts the online or offline launch.
        SettingActionBinder.bindPrimaryActions(
            binding = binding,
            onAccountInformationClick = ::showAccountInformationDialog,
            onSaveSettingClick = ::validateSetting,
            onCheckUpdateClick = { checkForPackageInstallPermission(this) },
            onCloseClick = ::closeSettingScreen,
            onChooseFileClick = ::setupBtnChooseFile,
            onStatusInformationClick = ::showStatusInformationWithDebugLog,
            onDeviceInformationClick = ::showDeviceInformation,
            onNetworkInformationClick = { NetworkInformationUtils.showDialogNetworkInformation(this) },
        )

        binding.tvVersion.text = "2.0.0"
        SettingGitInfoBinder.bind(binding, this)

        setupScreenShot()
        setupClearMemory()
        // Seeds the view model with the data usage total already stored in preferences.
        viewModel.setInitialTotalDataUse(tornerexSignPreferences.totalDataUseAge)
    }

    fun setupScreenShot() {
        // The when covers every ScreenShotStatus value plus null, because a LiveData value can be
        // null. Only AVAILABLE actually captures a screenshot, using this activity both as context
        // and as owner.
        ScreenShotStatusLiveData.observe(this) { status ->
            LogUtils.d("LiveData Setting", status.toString())
            when (status) {
                ScreenShotStatus.AVAILABLE -> {
                    ScreenshotUtils.takeScreenShotCombine(this, this)
                    SettingActivity::class.buildSuccessMessage("ScreensShot Available")
                }

                ScreenShotStatus.NOT_AVAILABLE -> {
                    LogUtils.d("CheckScreenShot", "case SCREENSHOT_NOT_AVAILABLE:")
                    SettingActivity::class.buildErrorMessage("ScreensShot Not Available")
                }

                ScreenShotStatus.NONE -> {
                    LogUtils.d("CheckScreenShot", "case SCREENSHOT_NONE")
                    SettingActivity::class.buildErrorMessage("ScreensShot NONE")
                }

                null -> {
                    LogUtils.d("CheckScreenShot", "case SCREENSHOT_NULL")
                    SettingActivity::class.buildErrorMessage("ScreensShot NULL")
                }
            }
        }
    }

    fun setupClearMemory() {
        // Glide requires clearMemory on the main thread, so the call is posted to the main
        // executor instead of running inside the observer directly.
        ClearMemoryStatusLiveData.observe(this) { isClear ->
            if (isClear == true) {
                val mainExecutor = NavExecutors.getInstance().mainExecutor
                mainExecutor.execute {
                    Glide.get(this).clearMemory()
                }
            }
        }
    }

    fun setInitUI() {
        // Leaving USB mode deletes the USB folder and turns off usbMode. It also restores
        // preference isOnline from tempOnline and marks isBackFromUsb for closeSettingScreen. The
        // activity's own isOnline field is not changed here.
        SettingModeBinder.applyInitialState(
            binding = binding,
            tornerexSignPreferences = tornerexSignPreferences,
            onUsbModeRequested = { openActivity(this, UsbReceiverActivity::class.java) },
            onUsbModeDisabled = {
                StorageUtils.deleteFolderTornerexUSB(this){}
                isBackFromUsb = true
                tornerexSignPreferences.isUsbMode = false

                tornerexSignPreferences.isOnline = tornerexSignPreferences.tempOnline
            },
        )

        setupSetting()
    }

    fun validateSetting() {
        // Only a Success result copies the validated totalPlayer, ipAddress, portIp and playerIndex
        // into the fields before launching.
        when (val result = SettingFormValidator.validate(
            binding = binding,
            isZipSelected = isUriZipFile,
            isFormRequired = isSyncOrSingle,
            isSlaveMode = isSlave,
            // Online content comes from the CMS, so only the offline path needs a picked ZIP.
            hasStoredZip = isOnline,
        )) {
            is SettingValidationResult.Success -> {
                totalPlayer = result.formData.totalPlayer
                ipAddress = result.formData.ipAddress
                portIp = result.formData.portIp
                playerIndex = result.formData.playerIndex

                if (isOnline) goToMainActivityOnline()
                else goToMainActivityOffline()
            }

            // A missing zip is the only failure this screen reports itself. Missing IP address,
            // player index or total player produce no action here.
            SettingValidationResult.MissingZipFile -> showErrorZip()
            SettingValidationResult.MissingIpAddress,
            SettingValidationResult.MissingPlayerIndex,
            SettingValidationResult.MissingTotalPlayer,
                -> Unit
        }
    }

    fun setupSetting() {
        SettingModeBinder.bindModeSwitches(
            binding = binding,
            onOnlineChanged = { isNetworkOnline ->
                isOnline = isNetworkOnline
                isSyncOrSingle = false
                isSlave = false
                resetSettingInputs()
            },
            onSlaveChanged = { isCheckSlave ->
                if (isCheckSlave) {
                    isSlave = true
                    isMaster = false
                    clearMasterDefault()
                } else {
                    isSlave = false
                    isMaster = true
                    clearSlaveDefault()
                }
            },
            onSyncChanged = { isCheckSyncOrSingle ->
                isSyncOrSingle = isCheckSyncOrSingle
                SettingModeBinder.resetInputs(binding)
                isUriZipFile = false
                clearSlaveDefault()
                clearMasterDefault()
                if (isCheckSyncOrSingle) {
                    initMasterDefault(true)
                } else {
                    binding.vAccountInformation.msSlave.isChecked = false
                    initMasterDefault(false)
                    isMaster = false
                    isSlave = false
                }
            },
        )
    }

    /**
     * Online path: stop any scheduled API task and drop layouts that have no schedule or default,
     * then show the blocking loader. Next, schedule the workers and wait for download status.
     * Leaving the screen happens later, in handleDownloadCompleted.
     */
    fun goToMainActivityOnline() {
        TornerexWorkManager.cancelScheduledApiTask(this)
        deleteAllDefaultAndScheduleLayout()
        showCustomLoading(LOADING_MESSAGE, true)
        startApiRequestWorker()
    }

    fun goToMainActivityOffline() {
        TornerexWorkManager.cancelScheduledApiTask(this)
        showCustomLoading(LOADING_MESSAGE, true)
        // Offline path: there is no download, so the screen simply waits LOADING_DELAY_MS and then
        // persists state as offline. Unlike the online path, layouts are cleaned after persisting.
        // When isTornerexConfig is set, the config file is written with no layout type before the
        // splash screen opens.
        lifecycleScope.launch {
            delay(LOADING_DELAY_MS)
            hideProgressLoading()
            persistPlayerState(false)
            deleteAllDefaultAndScheduleLayout()
            AnalyticsUtils.trackEvent(
                firebaseAnalytics = firebaseAnalytics,
                eventClass = SettingActivity::class.java,
                eventName = "Offline_Mode",
                eventParams = currentAnalyticsParams(false)
            )

            if (tornerexSignPreferences.isTornerexConfig) saveToFileConfigToStorage(null, isOnline = false)

            openActivity(this@SettingActivity, SplashScreenActivity::class.java)
            finish()
        }
    }

    fun startApiRequestWorker() {
        TornerexWorkManager.scheduleApiTask(this)
        WorkManagerUtils.scheduleTelegramTask(this)
        // The observer is created lazily once, so calling this again registers the same object
        // with the same owner rather than adding a second observer.
        DownloadStatusLiveData.observe(this, downloadStatusLiveDataObserver)
    }

    /**
     * The two completion callbacks differ only in the layout key they pass on. That key ends up in
     * preferences and in the config file.
     */
    val downloadStatusLiveDataObserver: Observer<StatusDownload?> by lazy {
        SettingDownloadStatusHandler.createObserver(
            activity = this,
            firebaseAnalytics = firebaseAnalytics,
            onCampaignCompleted = {
                handleDownloadCompleted("keyIsCampaignLayout")
            },
            onDefaultCompleted = {
                handleDownloadCompleted("keyIsDefaultLayout")
            },
            onShowErrorMessage = {
                showSnackBarError(binding.clRoot, it, 0)
            },
        )
    }

    fun showErrorZip() {
        ToastCustom.showCustomToast(
            context = this,
            typeToast = ToastType.TOAST_ERROR_DEFAULT.getString(),
            string = "Please insert your file ZIP",
        )
    }

    /**
     * Runs once the handler reports a finished campaign or default download. After
     * LOADING_DELAY_MS it persists state as online and records the analytics event. It then stores
     * the layout key and, when isTornerexConfig is set, writes the config file with that key, before
     * opening the splash screen.
     */
    fun handleDownloadCompleted(campaignOrDefault: String) {
        lifecycleScope.launch {
            delay(LOADING_DELAY_MS)
            hideProgressLoading()
            persistPlayerState(isOnline = true)
            AnalyticsUtils.trackEvent(
                firebaseAnalytics,
                SettingActivity::class.java,
                "DOWNLOAD_COMPLETED_DEFAULT",
                currentAnalyticsParams(true)
            )
            tornerexSignPreferences.isCampaignOrDefault = campaignOrDefault
            if (tornerexSignPreferences.isTornerexConfig) saveToFileConfigToStorage(campaignOrDefault, isOnline = true)

            openActivity(this@SettingActivity, SplashScreenActivity::class.java)
            finish()
            visible(binding.mcRoot)
        }
    }

    /**
     * The isOnline argument decides the stored mode, not the field of the same name. The two start
     * paths pass their own value.
     */
    fun persistPlayerState(isOnline: Boolean) {
        SettingRuntimeStateSupport.persistToPreferences(
            tornerexSignPreferences = tornerexSignPreferences,
            runtimeState = currentRuntimeState(),
            isOnline = isOnline,
        )
    }

    fun currentAnalyticsParams(isOnline: Boolean) =
        SettingRuntimeStateSupport.buildAnalyticsParams(
            runtimeState = currentRuntimeState(),
            isOnline = isOnline,
        )
    /**
     * Clears the form through the binder and also clears the activity fields tied to those inputs.
     * Without this, stale values would still reach currentRuntimeState.
     */
    fun resetSettingInputs() {
        SettingModeBinder.resetInputs(binding)
        isUriZipFile = false
        clearMasterDefault()
        clearSlaveDefault()
    }

    /**
     * Does nothing while the slave switch is checked. Otherwise it forces slave off in both the
     * flag and the UI and sets master to the argument; for example, initMasterDefault(true) gives
     * isMaster true and isSlave false.
     */
    fun initMasterDefault(isMaster: Boolean) {
        if (!binding.vAccountInformation.msSlave.isChecked) {
            isSlave = false
            SettingModeBinder.applySlaveMode(binding, isChecked = false)
            this.isMaster = isMaster
        }
    }

    /**
     * Resets the slave inputs together with their fields (portIp, ipAddress, playerIndex), so the
     * screen and the runtime snapshot stay in step.
     */
    fun clearSlaveDefault() {
        binding.vAccountInformation.apply {
            tieIpAddress.text?.clear()
            tiePortServer.text?.clear()
            tieNumberOfPlayer.text?.clear()
        }
        portIp = ""
        ipAddress = ""
        playerIndex = ""
        isSlave = false
    }

    fun clearMasterDefault() {
        binding.vAccountInformation.tieTotalPlayer.text?.clear()
        totalPlayer = ""
    }

    fun setupBtnChooseFile() {
        SettingZipFileHandler.requestZipFile(this, PICK_FILE_REQUEST_CODE)
    }

    /**
     * The handler checks the request code against PICK_FILE_REQUEST_CODE. Its callback sets
     * isUriZipFile, which validateSetting later reads for offline mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SettingZipFileHandler.handleActivityResult(
            activity = this,
            binding = binding,
            lifecycleScope = lifecycleScope,
            contentResolver = contentResolver,
            requestCode = requestCode,
            expectedRequestCode = PICK_FILE_REQUEST_CODE,
            resultCode = resultCode,
            data = data,
        ) { isZipReady ->
            isUriZipFile = isZipReady
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun showStatusInformation() {
        // A null list means the full logs were never fetched. The method fetches them and lets
        // handleLogTransactionNoLimit open the dialog when they arrive. An empty list counts as
        // loaded and opens the dialog at once.
        if (logEntityAllData == null) {
            shouldOpenStatusDialogWhenLogsReady = true
            viewModel.fetchAllLogData()
            return
        }

        openStatusInformationDialog()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun openStatusInformationDialog() {
        // Uses whatever lists are cached now. The limited list may still be null if its first
        // fetch has not finished.
        SettingStatusDialog.show(
            activity = this,
            tornerexSignPreferences = tornerexSignPreferences,
            logAdapter = logAdapter,
            snapshotLogs = logEntityData,
            currentLogs = logEntityAllData,
            macAddress = macAddressNew,
        )
    }

    fun showDeviceInformation() {
        SettingDeviceDialog.show(
            activity = this,
            lifecycleOwner = this,
            viewModel = viewModel,
            tornerexSignPreferences = tornerexSignPreferences,
        )
    }

    /**
     * Removes the stored layout when there is no schedule, then when there is no default layout.
     * Both start paths run this before a fresh launch.
     */
    fun deleteAllDefaultAndScheduleLayout() {
        tornerexSignPreferences.removeLayoutIfNoSchedule()
        tornerexSignPreferences.removeLayoutIfNoDefaultLayout()
    }

    /**
     * From Android O, installing an update needs the install-packages permission. Without it, this
     * only requests the permission and skips the update check, so the user has to tap again after
     * granting it. Earlier versions check for updates directly.
     */
    fun checkForPackageInstallPermission(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!PermissionUtils.hasInstallPackagesPermission(context)) {
                PermissionUtils.requestInstallPackagesPermission(context)
            } else {
                val versionChecker = VersionChecker(context)
                versionChecker.checkForUpdates()
            }
        } else {
            val versionChecker = VersionChecker(context)
            versionChecker.checkForUpdates()
        }
    }

    /**
     * layoutType is null on the offline path and the campaign or default key on the online path.
     */
    fun saveToFileConfigToStorage(layoutType: String? = null, isOnline: Boolean) {
        SettingConfigFileWriter.save(
            context = this,
            tornerexSignPreferences = tornerexSignPreferences,
            playerState = SettingRuntimeStateSupport.toPlayerState(currentRuntimeState()),
            extra = layoutType,
            isOnline = isOnline,
        )
    }

    /**
     * Single snapshot of the working fields. Persisting, analytics and the config file all build
     * from it, so they record the same configuration.
     */
    fun currentRuntimeState() = SettingRuntimeState(
        isMaster = isMaster,
        isSlave = isSlave,
        isSyncOrSingle = isSyncOrSingle,
        totalPlayer = totalPlayer,
        playerIndex = playerIndex,
        ipAddress = ipAddress,
        portIp = portIp,
    )

    fun showStatusInformationWithDebugLog() {
        // The database dump goes to the debug log in a coroutine that is not awaited. The status
        // dialog therefore opens without waiting for it.
        lifecycleScope.launch {
            val gson = Gson()
            TornerexDB.getDatabase(this@SettingActivity).logDao().getLogItems().let {
                LogUtils.d("CheckDatabase ${gson.toJson(it)}")
            }
        }

        showStatusInformation()
    }

    fun closeSettingScreen() {
        // After leaving USB mode, the screen relaunches MainActivity rather than returning to
        // whatever was below it.
        if (isBackFromUsb) {
            openActivity(this, MainActivity::class.java)
            finish()
        } else {
            finish()
        }
    }

    fun showAccountInformationDialog() {
        SettingLogoutHandler.showAccountDialog(
            activity = this,
            firebaseAnalytics = firebaseAnalytics,
            tornerexSignPreferences = tornerexSignPreferences,
            navExecutors = navExecutors,
        )
    }

    // ==========================================================================================
    //  Component LifeCycle
    // ==========================================================================================

    override fun onDestroy() {
        super.onDestroy()
        // Ends the trace started in onCreate.
        firebasePerformanceUtils.stopTrace()
    }


}

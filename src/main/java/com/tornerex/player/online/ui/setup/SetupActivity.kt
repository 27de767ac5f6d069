/*
 * Runs the device setup screen, where the user picks online or offline (ZIP file) mode, single or
 * sync play, and, in sync, master or slave, then saves those choices. Three switch listeners keep
 * the flags isOnline, isSyncOrSingle, isSlave and isMaster in step with the visible fields, and
 * validateSetting picks one of six paths from those flags. Online saves schedule background work
 * and wait for DownloadStatusLiveData to report a result. Offline saves wait a fixed delay
 * instead. Both paths write the choices to TornerexSignPreferences, record an analytics event,
 * possibly write a JSON config file, open MainActivity and finish. Logout clears stored data and
 * files, then restarts the app process.
 */
package com.tornerex.player.online.ui.setup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.github.anrwatchdog.ANRWatchDog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.tornerex.player.databinding.ActivitySetupBinding
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.domain.model.Config
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.ui.registeronline.RegisterOnlineActivity
import com.tornerex.player.online.utils.ConfigManager
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.DialogUtils
import com.tornerex.player.online.utils.ExtractUtils
import com.tornerex.player.online.utils.JsonUtils
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.PermissionUtils
import com.tornerex.player.online.utils.StorageUtils
import com.tornerex.player.online.utils.UnzipResult
import com.tornerex.player.online.utils.download.DownloadStatusLiveData
import com.tornerex.player.online.utils.download.StatusDownload
import com.tornerex.player.online.utils.ext.*
import com.tornerex.player.online.utils.firebase.analytics.AnalyticsUtils
import com.tornerex.player.online.utils.firebase.crashlytics.CrashlyticsUtils
import com.tornerex.player.online.utils.firebase.perfomance.FirebasePerformanceUtils
import com.tornerex.player.online.utils.storage.TornerexStorage
import com.tornerex.player.online.utils.thread.NavExecutors
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType
import com.tornerex.player.online.worker.utils.TornerexWorkManager
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import com.tornerex.player.player.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt injects the lateinit fields below before onCreate runs, so every method here may use them.
 */
@AndroidEntryPoint
class SetupActivity : Hilt_SetupActivity<ActivitySetupBinding>() {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var firebasePerformanceUtils: FirebasePerformanceUtils

    @Inject
    lateinit var anrWatchDog: ANRWatchDog

    /**
     * Used by the logout flow to post the app restart onto its main executor.
     */
    @Inject
    lateinit var navExecutors: NavExecutors

    var isCloud = true

    /**
     * Both offline branches of validateSetting refuse to continue while this is false; toggling
     * the online switch resets it to false.
     */
    var isUriZipFile = false

    /**
     * Mirrors the msOnline switch, and is the first flag validateSetting tests.
     */
    var isOnline = true

    /**
     * Reset to false by setDefaultMasterOrSlave, clearSlaveDefault and defaultSetting, so it only
     * stays true while the slave switch is checked.
     */
    var isSlave = false

    /**
     * Decides which IP is saved: true uses the device's local address, false uses the typed
     * ipAddress.
     */
    var isMaster = false

    var isExit = false

    /**
     * True while msSync is checked; when false, validateSetting needs no player fields.
     */
    var isSyncOrSingle = false

    /**
     * Request code for the ZIP chooser started in showFileChooser.
     */
    val PICK_FILE_REQUEST_CODE = 1511

    /**
     * Created on first use; logout, the download observer and saveToFileConfig all share this one
     * instance.
     */
    internal val tornerexSignPreferences by lazy { TornerexSignPreferences() }

    /**
     * These four strings hold the values captured from the form when the user saves.
     * clearSlaveDefault and clearMasterDefault reset them to empty, and they are later written to
     * preferences, analytics and the config file.
     */
    var totalPlayer = ""
    var ipAddress = ""
    var portIp = ""
    var playerIndex = ""

    override fun getViewBinding() = ActivitySetupBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun subscribeToLiveData() {
    }

    /**
     * Order of setup: back-press handling first, then the form switches and buttons, then the
     * version label.
     */
    private fun initView() {
        handleOnBackPress()
        setupSetting()
        setupVersion()
    }

    /**
     * Wires the account panel buttons, then sets up the online, slave and sync switches. For each
     * switch, the initial-state block runs before its listener is attached, so the setChecked
     * calls made during startup on switches that have no listener yet fire nothing.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun setupSetting() {
        binding.vAccountInformation.apply {
            ivClose.gone()
            llSetting.visible()

            // Save is debounced, so rapid taps do not start validateSetting, and with it the
            // worker, more than once.
            mbSaveSetting.debounceClick {
                validateSetting()
            }

            // Goes through the storage-permission check before the ZIP chooser can open.
            mbAttachFile.setOnClickListener {
                setupBtnChooseFile()
            }

            mbAccountInformation.debounceClick {
                hideKeyboard()

                // Only the logout outcome of the dialog is handled; any other result leaves the
                // screen unchanged.
                DialogUtils.showDialogAccountInformation(this@SetupActivity) { isLogout ->
                    if (isLogout) {
                        //workmanager cancel
                        val userData = tornerexSignPreferences.userData ?: RegisterOnline()
                        // Stored user data is read before clearAllData below. If none is stored,
                        // an empty RegisterOnline is sent with the logout notification.
                        WorkManagerUtils.cancelScheduledTelegramTask(this@SetupActivity)
                        WorkManagerUtils.sendLogoutNotification(this@SetupActivity, userData)

                        //delete
                        if (tornerexSignPreferences.isTornerexConfig) StorageUtils.deleteFolderTornerexConfig(this@SetupActivity)

                        // Resets the in-memory flags and clears the text fields so the form
                        // matches the cleared preferences.
                        defaultSetting()

                        defaultEditTextSetting()

                        // Wipes all stored preferences. Everything the logout needs from them has
                        // been read by this point.
                        tornerexSignPreferences.clearAllData()

                        showProgressLoading()

                        // The deletion status is not checked: the success toast, the delayed hide
                        // and the restart all run once the callback fires.
                        StorageUtils.deleteFolderTornerex(this@SetupActivity) { status ->
                            ToastCustom.showCustomToast(
                                this@SetupActivity,
                                ToastType.TOAST_SUCCESS_DEFAULT.string,
                                "Success Logout"
                            )
                            // Hides the loading overlay and the settings panel 1500 ms later, on
                            // the activity's lifecycle scope.
                            lifecycleScope.launch {
                                delay(1500)
                                hideProgressLoading()
                                binding.vAccountInformation.llSetting.gone()
                            } // 1.5 seconds

                            // Restart the app from its launcher activity
                            navExecutors.mainExecutor.execute {
                                // Builds a fresh task from the launcher activity and then exits
                                // the process, so the app starts again with the cleared state. If
                                // no launch intent exists, the component passed is null.
                                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                                startActivity(Intent.makeRestartActivityTask(launchIntent?.component))
                                Runtime.getRuntime().exit(0)
                            }

                        }

                    }
                }
            }

        }

        // Initial pass: copies the switch state into isOnline and calls isOnline(), which unchecks
        // sync and slave. Both master and slave data are then cleared. The slave and sync
        // listeners are not attached yet, so those setChecked calls do not fire them.
        binding.vAccountInformation.msOnline.also {
            if (it.isChecked()) {
                isOnline = true
                isOnline(true)
                clearMasterDefault()
                clearSlaveDefault()
            } else {
                isOnline = false
                isOnline(false)
                clearMasterDefault()
                clearSlaveDefault()
            }
        }.setOnCheckedChangeListener { _, isChecked ->
            binding.vAccountInformation.apply {
                // On a toggle, this also empties the text fields, hides the ZIP name and drops any
                // chosen file, so changing mode always needs a new ZIP. Here isOnline() can fire
                // the sync listener if sync was checked.
                if (isChecked) {
                    isOnline = true
                    isOnline(true)
                    defaultEditTextSetting()
                    tilZipName.gone()
                    isUriZipFile = false
                    clearMasterDefault()
                    clearSlaveDefault()
                } else {
                    isOnline = false
                    isOnline(false)
                    defaultEditTextSetting()
                    tilZipName.gone()
                    isUriZipFile = false
                    clearMasterDefault()
                    clearSlaveDefault()
                }
            }
        }

        // Unchecks slave before its listener exists, so the initial slave pass below always sees
        // it unchecked.
        setDefaultMasterOrSlave(false)
        binding.vAccountInformation.msSlave.also {
            if (it.isChecked()) {
                isSlave = true
                isSlave(true)
                isMaster = false
            } else {
                isSlave = false
                isSlave(false)
            }
        }.setOnCheckedChangeListener { _, isChecked ->
            binding.vAccountInformation.apply {
                // Checking slave turns master off and clears the total-player data. Unchecking it
                // makes this device the master and clears the IP, port and index data.
                // clearSlaveDefault sets isSlave false again, which matches the unchecked state.
                if (isChecked) {
                    isSlave = true
                    isSlave(true)
                    isMaster = false
                    clearMasterDefault()
                } else {
                    isSlave = false
                    isSlave(false)
                    isMaster = true
                    clearSlaveDefault()
                }
            }
        }

        // At startup isSyncOrSingle is false, because isOnline() reset it. Sync therefore starts
        // unchecked, the sync panel hidden, and isMaster false via initMasterDefault.
        binding.vAccountInformation.msSync.apply {
            this.setChecked(isSyncOrSingle)

            if (this.isChecked()) {
                isSyncOrSingle = true
                binding.vAccountInformation.llSingleOrSync.visible()
                initMasterDefault(true)
            } else {
                isSyncOrSingle = false
                binding.vAccountInformation.llSingleOrSync.gone()
                initMasterDefault(false)
            }
        }.setOnCheckedChangeListener { _, isChecked ->
            binding.vAccountInformation.apply {
                // Turning sync on shows the panel with an animated layout change. It then makes
                // this device master unless slave is checked, and clears any earlier master or
                // slave input.
                if (isChecked) {
                    isSyncOrSingle = true
                    binding.vAccountInformation.llSingleOrSync.visible()

                    val transition = AutoTransition()
                    TransitionManager.beginDelayedTransition(binding.mcRoot, transition)
                    defaultEditTextSetting()
                    initMasterDefault(true)
                    clearMasterDefault()
                    clearSlaveDefault()

                } else {
                    isSyncOrSingle = false

                    // Unchecking slave here fires the slave listener, which sets isMaster to true.
                    // The isMaster = false at the end of this branch undoes that, so single mode
                    // never saves as master.
                    msSlave.setChecked(false)

                    val transition = AutoTransition()
                    TransitionManager.beginDelayedTransition(binding.mcRoot, transition)

                    binding.vAccountInformation.llSingleOrSync.gone()
                    defaultEditTextSetting()
                    initMasterDefault(false)
                    clearSlaveDefault()
                    clearMasterDefault()
                    setDefaultMasterOrSlave(false)
                    isMaster = false
                }
            }
        }
    }

    /**
     * Chooses one of six cases from isOnline, isSyncOrSingle and isSlave. Within each case, checks
     * run in order and the first missing field gets the error. For example, online, sync and
     * master with an empty total field shows "This field is required" on tilTotalPlayer and saves
     * nothing. Fields are stored into the matching properties only once every check passes.
     */
    private fun validateSetting() {
        binding.vAccountInformation.apply {
            // Values are trimmed, so a field holding only spaces counts as empty.
            val tieIpAddress = tieIpAddress.text.toString().trim()
            val tiePortServer = tiePortServer.text.toString().trim()
            val tieTotalPlayer = tieTotalPlayer.text.toString().trim()
            val tieNumberOfPlayer = tieNumberOfPlayer.text.toString().trim()

            when {
                // Online single mode needs no input, so it goes straight to scheduling the
                // download.
                isOnline && !isSyncOrSingle -> {
                    goToMainActivityOnline()
                }

                isOnline && isSyncOrSingle && !isSlave -> {
                    if (tieTotalPlayer.isEmpty()) {
                        tilTotalPlayer.showError("This field is required")
                    } else {
                        tilTotalPlayer.hideError()
                        totalPlayer = tieTotalPlayer
                        goToMainActivityOnline()
                    }
                }

                // A slave needs the IP address and then the player index, checked in that order.
                // An IP error left from an earlier press is hidden before the index error is
                // shown.
                isOnline && isSyncOrSingle && isSlave -> {
                    if (tieIpAddress.isEmpty()) {
                        tilIpAddress.showError("This field is required")
                    } else if (tieNumberOfPlayer.isEmpty()) {
                        tilIpAddress.hideError()
                        tilNumberOfPlayer.showError("This field is required")
                    } else {
                        tilIpAddress.hideError()
                        tilNumberOfPlayer.hideError()
                        ipAddress = tieIpAddress
                        portIp = tiePortServer
                        playerIndex = tieNumberOfPlayer
                        goToMainActivityOnline()
                    }
                }

                // Offline modes first require a chosen ZIP. In sync mode they then apply the same
                // field checks as the matching online case.
                !isOnline && !isSyncOrSingle -> {
                    if (isUriZipFile) {
                        goToMainActivityOffline()
                    } else {
                        showErrorZip()
                    }
                }

                !isOnline && isSyncOrSingle && !isSlave -> {
                    if (!isUriZipFile) {
                        showErrorZip()
                    } else if (tieTotalPlayer.isEmpty()) {
                        tilTotalPlayer.showError("This field is required")
                    } else {
                        tilTotalPlayer.hideError()
                        totalPlayer = tieTotalPlayer
                        goToMainActivityOffline()
                    }
                }

                !isOnline && isSyncOrSingle && isSlave -> {
                    if (!isUriZipFile) {
                        showErrorZip()
                    } else if (tieIpAddress.isEmpty()) {
                        tilIpAddress.showError("This field is required")
                    } else if (tieNumberOfPlayer.isEmpty()) {
                        tilIpAddress.hideError()
                        tilNumberOfPlayer.showError("This field is required")
                    } else {
                        tilIpAddress.hideError()
                        tilNumberOfPlayer.hideError()
                        ipAddress = tieIpAddress
                        portIp = tiePortServer
                        playerIndex = tieNumberOfPlayer
                        goToMainActivityOffline()
                    }
                }
            }
        }
    }

    private fun setupVersion() {
        // concat puts a space between the parts, so the label reads "V" followed by a space and
        // the app version.
        binding.tvVersion.text = concat("V", DeviceInfoUtils.getAppVersion())
    }

    /**
     * Both branches differ only in showing the ZIP upload row, which appears offline. Either way
     * sync and slave are unchecked and isSyncOrSingle is reset, so a mode change always returns to
     * single play.
     */
    fun isOnline(isChecked: Boolean) {
        binding.vAccountInformation.apply {
            if (isChecked) {
                rlUpload.gone()

                setupSync(false)

                setDefaultMasterOrSlave(false)

                isSyncOrSingle = false
            } else {
                rlUpload.visible()

                setupSync(false)

                setDefaultMasterOrSlave(false)

                isSyncOrSingle = false
            }
        }
    }

    /**
     * A slave enables IP and port entry and asks for its player index. A master instead asks for
     * the total number of players.
     */
    fun isSlave(isChecked: Boolean) {
        binding.vAccountInformation.apply {
            if (isChecked) {
                setEditTextIpAddress(true)
                setEditTextPortAddress(true)
                tilNumberOfPlayer.visible()
                tilTotalPlayer.gone()
            } else {
                setEditTextIpAddress(false)
                setEditTextPortAddress(false)
                tilNumberOfPlayer.gone()
                tilTotalPlayer.visible()
            }
        }
    }

    /**
     * isSlave is forced to false whatever the argument. This runs after setChecked, which may
     * already have fired the slave listener and changed the flags.
     */
    fun setDefaultMasterOrSlave(isChecked: Boolean) {
        binding.vAccountInformation.apply {
            msSlave.setChecked(isChecked)

            isSlave = false

            Log.d("CheckOFFLINE", "setDefaultMasterOrSlave: $isSlave")
        }
    }

    /**
     * Enables or disables the IP field together with its layout, and limits the field to digits
     * and decimal points.
     */
    fun setEditTextIpAddress(isEnabled: Boolean) {
        binding.vAccountInformation.apply {
            tilIpAddress.isEnabled = isEnabled
            tieIpAddress.isEnabled = isEnabled
            tieIpAddress.allowOnlyNumbersAndDecimal()
        }
    }

    fun setEditTextPortAddress(isEnabled: Boolean) {
        binding.vAccountInformation.apply {
            tilPortServer.isEnabled = isEnabled
            tilPortServer.isEnabled = isEnabled
        }
    }

    /**
     * If the switch state changes and its listener is attached, this fires the sync listener with
     * all of its side effects.
     */
    fun setupSync(isChecked: Boolean) {
        binding.vAccountInformation.msSync.setChecked(isChecked)
    }

    /**
     * Handles download results posted after startApiRequestWorker. The two completed cases save
     * the setup and leave the screen. The failure and no-layout cases stop the scheduled API task
     * and keep the user here to try again.
     */
    private val downloadStatusLiveDataObserver = Observer<StatusDownload?> { status ->
        when (status) {
            StatusDownload.DOWNLOAD_COMPLETED_CAMPAIGN -> {
                // A fixed 5000 ms wait runs before the loading overlay is hidden and the setup is
                // saved.
                lifecycleScope.launch {
                    delay(5000)
                    hideProgressLoading()

                    // In sync mode a master stores its own local IP and a slave stores the typed
                    // master IP. In single mode isMaster is false, so the empty ipAddress is
                    // stored.
                    val userData = if (isMaster) DeviceInfoUtils.getIpAddressLocal() else ipAddress

                    tornerexSignPreferences.apply {
                        isOnline = true
                        ipAddress = userData
                        playerIndex = this@SetupActivity.playerIndex
                        playerPort = portIp
                        isMaster = this@SetupActivity.isMaster
                        isSlave = this@SetupActivity.isSlave
                        totalPlayer = this@SetupActivity.totalPlayer
                        syncOrSingle = isSyncOrSingle
                    }

                    val params = mapOf(
                        "Online" to true,
                        "IP_Address" to userData.orNull("-"),
                        "Player_Index" to playerIndex.orNull("-"),
                        "Port_IP" to portIp.orNull("-"),
                        "Master" to isMaster.orNull(false),
                        "Slave" to isSlave.orNull(false),
                        "Total_Player" to totalPlayer.orNull("-"),
                        "Sync_Or_Single" to isSyncOrSingle.orNull(false),
                    )

                    AnalyticsUtils.trackEvent(
                        firebaseAnalytics,
                        RegisterOnlineActivity::class.java,
                        "DOWNLOAD_COMPLETED_CAMPAIGN",
                        params
                    )

                    LogUtils.setLogData(
                        this@SetupActivity, buildSuccessMessage(
                            RegisterOnlineActivity::class, "Download Status", "DOWNLOAD_COMPLETED"
                        )
                    )

                    // A campaign layout always writes the config file, but a default layout writes
                    // it only when isTornerexConfig is set. The layout key is stored before
                    // saveToFileConfig reads preferences.
                    tornerexSignPreferences.isCampaignOrDefault = "keyIsCampaignLayout"
                    saveToFileConfig("keyIsCampaignLayout", true)
                    setIsRegister(true)
                    tornerexSignPreferences.isSetup = true

                    openActivity(MainActivity::class.java)

                    finish()
                }
            }

            // Same save sequence as the campaign case, apart from the layout key and the
            // conditional config file.
            StatusDownload.DOWNLOAD_COMPLETED_DEFAULT -> {
                lifecycleScope.launch {
                    delay(5000)
                    hideProgressLoading()

                    val userData = if (isMaster) DeviceInfoUtils.getIpAddressLocal() else ipAddress

                    tornerexSignPreferences.apply {
                        isOnline = true
                        ipAddress = userData
                        playerIndex = this@SetupActivity.playerIndex
                        playerPort = portIp
                        isMaster = this@SetupActivity.isMaster
                        isSlave = this@SetupActivity.isSlave
                        totalPlayer = this@SetupActivity.totalPlayer
                        syncOrSingle = isSyncOrSingle
                    }

                    val params = mapOf(
                        "Online" to true,
                        "IP_Address" to userData.orNull("-"),
                        "Player_Index" to playerIndex.orNull("-"),
                        "Port_IP" to portIp.orNull("-"),
                        "Master" to isMaster.orNull(false),
                        "Slave" to isSlave.orNull(false),
                        "Total_Player" to totalPlayer.orNull("-"),
                        "Sync_Or_Single" to isSyncOrSingle.orNull(false),
                    )

                    AnalyticsUtils.trackEvent(
                        firebaseAnalytics,
                        RegisterOnlineActivity::class.java,
                        "DOWNLOAD_COMPLETED_DEFAULT",
                        params
                    )

                    LogUtils.setLogData(
                        this@SetupActivity, buildSuccessMessage(
                            RegisterOnlineActivity::class, "Download Status", "DOWNLOAD_COMPLETED"
                        )
                    )

                    setIsRegister(true)
                    tornerexSignPreferences.isCampaignOrDefault = "keyIsDefaultLayout"
                    tornerexSignPreferences.isSetup = true

                    if (tornerexSignPreferences.isTornerexConfig) {
                        saveToFileConfig("keyIsDefaultLayout", true)
                    }

                    openActivity(MainActivity::class.java)

                    finish()
                    binding.mcRoot.visible()
                }
            }

            // Stops the scheduled API task; pressing save again schedules it anew. The observer
            // stays registered for the next attempt.
            StatusDownload.DOWNLOAD_FAILED -> {
                TornerexWorkManager.cancelScheduledApiTask(this)

                AnalyticsUtils.trackEvent(
                    firebaseAnalytics,
                    RegisterOnlineActivity::class.java,
                    "DOWNLOAD_FAILED",
                    emptyMap()
                )

                LogUtils.setLogData(
                    this, buildSuccessMessage(
                        RegisterOnlineActivity::class, "Download Status", "DOWNLOAD_FAILED"
                    )
                )
                hideProgressLoading()
                binding.clRoot.showSnackBarError(
                    "We're sorry, there is something wrong. Please try again!", Snackbar.LENGTH_LONG
                )

                LogUtils.d("CheckValue", ": DOWNLOAD_FAILED")
            }

            // Same handling as a failure, but with a no-layout message.
            StatusDownload.NO_LAYOUT_DOWNLOAD -> {
                hideProgressLoading()
                AnalyticsUtils.trackEvent(
                    firebaseAnalytics,
                    RegisterOnlineActivity::class.java,
                    "NO_LAYOUT_DOWNLOAD",
                    emptyMap()
                )

                LogUtils.setLogData(
                    this, buildSuccessMessage(
                        RegisterOnlineActivity::class, "Download Status", "NO_LAYOUT_DOWNLOAD"
                    )
                )

                binding.clRoot.showSnackBarError("No Layout To Show", Snackbar.LENGTH_LONG)

                TornerexWorkManager.cancelScheduledApiTask(this)

                LogUtils.d("CheckValue", ": NO_LAYOUT_DOWNLOAD")
            }

            else -> {
                // Any other status is only logged and leaves the loading overlay showing.
                LogUtils.d("DownloadStatus", "Unhandled: ${status?.name}")
            }
        }
    }

    /**
     * Schedules the API task and the second scheduled task, then observes download status, tied to
     * this activity's lifecycle. LiveData ignores a repeat observe with the same observer and
     * owner, so pressing save again does not add observers.
     */
    private fun startApiRequestWorker() {
        TornerexWorkManager.scheduleApiTask(this)
        WorkManagerUtils.scheduleTelegramTask(this)

        DownloadStatusLiveData.observe(this, downloadStatusLiveDataObserver)
    }

    /**
     * Only shows the loading overlay and starts the work. Navigation happens later in
     * downloadStatusLiveDataObserver.
     */
    private fun goToMainActivityOnline() = binding.apply {
        showCustomLoading("Wait until loading is complete, do not exit this page")
        startApiRequestWorker()
    }

    /**
     * Resets the flags only. isMaster and the captured strings are left as they are.
     */
    fun defaultSetting() {
        isCloud = true
        isOnline = true
        isSlave = false
        isSyncOrSingle = false
    }

    private fun showErrorZip() = ToastCustom.showCustomToast(
        this, ToastType.TOAST_ERROR_DEFAULT.string, "Please insert your file ZIP"
    )

    /**
     * With no storage permission, this press only requests it; with permission, it opens the
     * chooser.
     */
    private fun setupBtnChooseFile() = if (!PermissionUtils.isPermissionStorageGranted(this)) {
        PermissionUtils.requestPermissionStorageAndCamera(this)
    } else {
        showFileChooser()
    }

    /**
     * Asks any openable-content provider for a ZIP, with the result returned under
     * PICK_FILE_REQUEST_CODE. If no app can handle the request, the error is sent to crash logging
     * instead of crashing.
     */
    fun showFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/zip"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        try {
            startActivityForResult(
                Intent.createChooser(intent, "Select a ZIP file"), PICK_FILE_REQUEST_CODE
            )
        } catch (e: ActivityNotFoundException) {
            CrashlyticsUtils.log("showFileChooser ${RegisterOnlineActivity::class.java.simpleName}")
            CrashlyticsUtils.logException(e)
        }
    }

    /**
     * Takes the ZIP picked in showFileChooser and extracts it into the app's Tornerex folder, as the
     * settings screen does; isUriZipFile turns true only after a successful extraction.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != PICK_FILE_REQUEST_CODE || resultCode != RESULT_OK || uri == null) return
        isUriZipFile = false
        binding.vAccountInformation.mbAttachFile.showProgress { textMessage = "Process…" }
        lifecycleScope.launch {
            val destFolder = TornerexStorage.getAppSpecificFolder(this@SetupActivity, "Tornerex/")
            val result = with(ExtractUtils) { contentResolver.unzipUriToNew(uri, destFolder) }
            binding.vAccountInformation.tilZipName.visible()
            binding.vAccountInformation.tieZipName.setText((result as? UnzipResult.Success)?.extractedFileNames)
            binding.vAccountInformation.mbAttachFile.hideProgress {
                textMessage = if (result is UnzipResult.Failed) result.errorMessage else "Choose File…"
            }
            isUriZipFile = result is UnzipResult.Success
        }
    }

    /*DEFAULT SETTING*/

    private fun clearSlaveDefault() = binding.vAccountInformation.apply {
        // Clears the slave data in three places: stored preferences, the text fields and the
        // properties. Afterwards the next save cannot reuse stale slave values.
        tornerexSignPreferences.clearSlaveDefault()

        tieIpAddress.text?.clear()
        tiePortServer.text?.clear()
        tieNumberOfPlayer.text?.clear()

        portIp = ""
        ipAddress = ""
        playerIndex = ""
        isSlave = false
    }

    /**
     * The master counterpart: clears the stored master data, the total field and totalPlayer.
     */
    private fun clearMasterDefault() = binding.vAccountInformation.apply {
        tornerexSignPreferences.clearMasterDefault()
        tieTotalPlayer.text?.clear()

        totalPlayer = ""
    }

    /**
     * Empties only the visible fields. The properties and preferences keep their values until one
     * of the clear methods runs.
     */
    fun defaultEditTextSetting() {
        binding.vAccountInformation.apply {
            tiePortServer.setText("")
            tieIpAddress.setText("")
            tieNumberOfPlayer.setText("")
            tieTotalPlayer.setText("")
        }
    }

    /*END SETTING*/

    private fun goToMainActivityOffline() {
        // The offline path schedules no worker and observes nothing. It waits a fixed 5000 ms,
        // then saves the captured values directly.
        showCustomLoading("Wait until loading is complete, do not exit this page")

        lifecycleScope.launch {
            delay(5000)
            hideProgressLoading()

            binding.apply {
                tornerexSignPreferences.apply {
                    ipAddress = this@SetupActivity.ipAddress
                    playerIndex = this@SetupActivity.playerIndex
                    playerPort = portIp
                    isMaster = this@SetupActivity.isMaster
                    isSlave = this@SetupActivity.isSlave
                    totalPlayer = this@SetupActivity.totalPlayer
                    syncOrSingle = isSyncOrSingle
                }

                val params = mapOf(
                    "Online" to false,
                    "IP_Address" to ipAddress.orNull("-"),
                    "Player_Index" to playerIndex.orNull("-"),
                    "Port_IP" to portIp.orNull("-"),
                    "Master" to isMaster.orNull(false),
                    "Slave" to isSlave.orNull(false),
                    "Total_Player" to totalPlayer.orNull("-"),
                    "Sync_Or_Single" to isSyncOrSingle.orNull(false),
                )

                AnalyticsUtils.trackEvent(
                    firebaseAnalytics, RegisterOnlineActivity::class.java, "Offline_Mode", params
                )

                setIsRegister(true)

                tornerexSignPreferences.apply {
                    isOnline = false
                    isSetup = true
                }

                // Offline writes no layout key and marks the layout as not a campaign.
                if (tornerexSignPreferences.isTornerexConfig) saveToFileConfig(null, false)

                openActivity(MainActivity::class.java)
            }


            // Runs after MainActivity has been opened, inside the same coroutine.
            finish()
        }
    }

    /**
     * Builds a Config from the current flags and captured strings plus the values stored in
     * preferences. It saves the config as JSON through ConfigManager, then reads it back only to
     * log it. Callers set their preference values first, so the stored values read here are
     * current.
     */
    fun saveToFileConfig(
        viewLayout: String? = null, isCampaignLayout: Boolean
    ) {
        // The same master-or-typed IP rule as the download observer, so the file and preferences
        // agree.
        val userData = if (isMaster) DeviceInfoUtils.getIpAddressLocal() else ipAddress
        val screenKey = tornerexSignPreferences.hardwareKey
        val customName = tornerexSignPreferences.displayName
        val deviceId = tornerexSignPreferences.deviceId
        val post = tornerexSignPreferences.userData ?: RegisterOnline()

        val ip = userData.orNull("-")
        val index = playerIndex.orNull("-")
        val port = portIp.orNull("-")
        val master = isMaster.orNull(false)
        val slave = isSlave.orNull(false)
        val totalPlayer = totalPlayer.orNull("-")
        val syncOrSingle = isSyncOrSingle.orNull(false)

        val eventSchedule = tornerexSignPreferences.eventSchedule.orEmpty()
        val layoutId = tornerexSignPreferences.layoutId
        val defaultLayoutId = tornerexSignPreferences.defaultLayoutId
        val defaultLayoutModifiedDate = tornerexSignPreferences.defaultLayoutModifiedDate
        val registerToServer = tornerexSignPreferences.registeredToServer
        val dynamicUrls = tornerexSignPreferences.dynamicBaseUrl

        val config = Config(
            keyHardwareKey = screenKey,
            keyLayoutId = layoutId,
            keyDynamicBaseUrl = dynamicUrls,
            keyUserData = post,
            keyOnline = isCampaignLayout,
            keyIpAddress = ip,
            keyPlayerPort = port,
            keyPlayerIndex = index,
            keyTotalPlayer = totalPlayer,
            keyIsMaster = master,
            keyIsSlave = slave,
            keySyncOrSingle = syncOrSingle,
            keyLayoutModifiedDate = tornerexSignPreferences.layoutModifiedDate,
            keyDefaultLayoutId = defaultLayoutId,
            keyDefaultLayoutModifiedDate = defaultLayoutModifiedDate,
            keyEventScheduleData = eventSchedule,
            keyDownloadCampaignOrDefaultLayout = viewLayout,
            keyDeviceId = deviceId,
            keyDisplayName = customName,
            keyRegisteredToServer = registerToServer
        )
        LogUtils.d(JsonUtils.toJson(config))

        ConfigManager.apply {
            saveConfig(this@SetupActivity, JsonUtils.toJson(config))
            LogUtils.d("Load File : ${loadConfig(this@SetupActivity)}")
        }
    }

    private fun concat(prefix: String, content: String): String {
        return "$prefix $content"
    }

    /**
     * Acts only while slave is unchecked: it clears the slave state and makes this device master
     * exactly when sync is on.
     */
    private fun initMasterDefault(isChecked: Boolean) = binding.vAccountInformation.apply {
        if (!msSlave.isChecked()) {
            isSlave = false
            isSlave(false)
            isMaster = isChecked
        }
    }

    /**
     * The registered flag lives only in preferences; this activity keeps no copy of it.
     */
    internal fun setIsRegister(value: Boolean) { tornerexSignPreferences.isRegister = value }

}

/*
 * Runs the device registration screen. It collects email, licence, display name and, outside cloud
 * mode, a server address, then builds a comma-separated key=value request string and passes it to
 * RegisterOnlineViewModel.requestRegister. The activity observes three streams from the view
 * model. A loading flow swaps the form for a progress indicator, and a success flow with a
 * non-empty hardware key stores the result and offers a restart. An error LiveData shows a
 * snackbar. The isCloud flag follows the cloud switch and is shared by validation, the
 * server-address watcher and the start button, and both outcomes also send a report through
 * TelegramBot.
 */
package com.tornerex.player.online.ui.registeronline

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.github.anrwatchdog.ANRWatchDog
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.tornerex.player.R
import com.tornerex.player.databinding.ActivityRegisterOnlineBinding
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.data.local.utils.buildErrorMessage
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.ui.setting.TelegramBot
import com.tornerex.player.online.ui.setting.common.FormatSendMessage
import com.tornerex.player.online.ui.setting.common.TornerexDroidData
import com.tornerex.player.online.utils.DateUtils
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.DialogUtils
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.PermissionUtils
import com.tornerex.player.online.utils.TvAndroidUtils
import com.tornerex.player.online.utils.appupdate.VersionChecker
import com.tornerex.player.online.utils.ext.clearErrorOnTextChange
import com.tornerex.player.online.utils.ext.debounceClick
import com.tornerex.player.online.utils.ext.forceAllCaps
import com.tornerex.player.online.utils.ext.gone
import com.tornerex.player.online.utils.ext.handleOnBackPress
import com.tornerex.player.online.utils.ext.hideKeyboard
import com.tornerex.player.online.utils.ext.orNull
import com.tornerex.player.online.utils.ext.showSnackBarError
import com.tornerex.player.online.utils.ext.urlEncode
import com.tornerex.player.online.utils.ext.visible
import com.tornerex.player.online.utils.firebase.analytics.AnalyticsUtils
import com.tornerex.player.online.utils.firebase.perfomance.FirebasePerformanceUtils
import com.tornerex.player.online.utils.network.ConnectionCheckCallback
import com.tornerex.player.online.utils.network.MacAddressUtil
import com.tornerex.player.online.utils.progress.LoadingState
import com.tornerex.player.online.utils.thread.NavExecutors
import com.tornerex.player.online.utils.widget.dialog.DialogWarningUtils
import com.tornerex.player.online.utils.widget.dialog.WarningDialog
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType
import com.fensarel.extmanager.device.TDeviceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegisterOnlineActivity : Hilt_RegisterOnlineActivity<ActivityRegisterOnlineBinding>() {

    companion object {
        const val INIT_VALUE_ONE = 1
    }

    /**
     * Used as the log tag in the MAC address callback of the generate button.
     */
    private val TAG = RegisterOnlineActivity::class.java.simpleName

    override fun getViewBinding(): ActivityRegisterOnlineBinding {
        return ActivityRegisterOnlineBinding.inflate(layoutInflater)
    }

    private var isExit = false

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var navExecutors: NavExecutors

    @Inject
    lateinit var tDeviceManager: TDeviceManager

    @Inject
    lateinit var anrWatchDog: ANRWatchDog

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var firebasePerformanceUtils: FirebasePerformanceUtils


    private val viewModel: RegisterOnlineViewModel by viewModels()
    /**
     * Mirrors the cloud switch. It starts true, so the screen opens in cloud mode with the server
     * address field disabled, and it is read by checkValidate, the server-address watcher and the
     * start button.
     */
    private var isCloud = true
    /**
     * Created on first use; holds the stored registration data, MAC address and dynamic base URL
     * that the rest of the screen reads and writes.
     */
    private val tornerexSignPreferences: TornerexSignPreferences by lazy { TornerexSignPreferences() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar()
        checkPermission()
        initView()
        // The trace starts after the view is set up and is stopped in onDestroy, so it spans the
        // screen's lifetime.
        firebasePerformanceUtils.startTrace(firebasePerformanceUtils.formatTraceMessage(RegisterOnlineActivity::class.java))
    }

    private fun checkPermission() {
        if (!PermissionUtils.isPermissionStorageGranted(this)) {
            PermissionUtils.requestPermissionStorage(this)
        }
    }

    override fun subscribeToLiveData() {
        observeLoading()
        observeSuccess()
        observeError()
    }

    /**
     * On failure, each error message is logged and shown as a snackbar, and the form card is made
     * visible again so the user can correct it and resend. The report uses the current field text
     * instead of a server result, so displayId is sent as an empty string.
     */
    private fun observeError() {
        viewModel.getStateError().observe(this) { message ->
            LogUtils.setLogData(this, buildErrorMessage(RegisterOnlineActivity::class, message))
            binding.root.showSnackBarError(message, 0)
            binding.mcRoot.visible()
            lifecycleScope.launch {
                TelegramBot().sendMessage(
                    FormatSendMessage.buildRegisterMessage(
                        title = "Failed",
                        description = message,
                        TornerexDroidData(
                            server = tornerexSignPreferences.dynamicBaseUrl.orNull(),
                            email = binding.tieEmail.text.toString(),
                            license = binding.tieLicence.text.toString(),
                            macAddress = tornerexSignPreferences.macAddress,
                            displayId = "",
                            displayName = binding.tieDisplayName.text.toString()
                        )
                    )
                )
            }
        }
    }

    private fun observeSuccess() {
        lifecycleScope.launch {
            // Collected in lifecycleScope. Emissions with an empty hardware key are ignored, so
            // only a result carrying a key reaches handleSuccessRegister.
            viewModel.getUserDataState().collect {
                if (it.result.hardwareKey.isNotEmpty()) {
                    handleSuccessRegister(it)
                }
            }
        }
    }

    /**
     * Persists the registration result first, so the user data, display name, hardware key, device
     * id, display id and registration time are stored before the restart dialog appears. It repeats the
     * empty-key check, so a call with an empty result does nothing.
     */
    private fun handleSuccessRegister(
        it: RegisterOnline
    ) {
        if (it.result.hardwareKey.isNotEmpty()) {
            tornerexSignPreferences.apply {
                userData = it
                displayName = it.result.displayName
                hardwareKey = it.result.hardwareKey
                deviceId = it.result.deviceId
                displayId = it.result.sync.displayId
                registeredToServer = DateUtils.getCurrentTimeRegisterServer()
            }

            LogUtils.setLogData(
                this@RegisterOnlineActivity, buildSuccessMessage(
                    className = RegisterOnlineActivity::class,
                    functionName = "handleSuccessRegister",
                    info = it.result.email
                )
            )

            // Marks the device as registered; this flag and the values stored above are what the
            // restarted app finds in preferences.
            setIsRegister(true)
            DialogWarningUtils.showWarningDialog(
                context = this@RegisterOnlineActivity,
                title = "Success", // String title
                messageRes = R.string.label_desc_register_success,
                imageUrl = R.drawable.ic_success,
                positiveButtonText = "Restart", // String confirmText
                onPressPositive = {
                    navExecutors.mainExecutor.execute {
                        //Reload app
                        val i = packageManager.getLaunchIntentForPackage(packageName)
                        // Starts a new task from the app's launch component, then ends the process
                        // with status 0, so the next launch begins in a fresh process that reads
                        // the stored registration.
                        startActivity(Intent.makeRestartActivityTask(i?.component))
                        Runtime.getRuntime().exit(0)
                    }
                },
                buttonVisibility = WarningDialog.ButtonVisibility.SHOW_ONLY_POSITIVE,
                cancellable = true // Enable cancel button
            )

            // Unlike the error report, this one takes email, licence, display name and display id
            // from the server result. It looks the MAC address up directly instead of reading it
            // from preferences.
            lifecycleScope.launch {
                TelegramBot().sendMessage(
                    FormatSendMessage.buildRegisterMessage(
                        title = "Success",
                        description = it.description,
                        TornerexDroidData(
                            server = tornerexSignPreferences.dynamicBaseUrl.orNull(),
                            email = it.result.email,
                            license = it.result.license,
                            macAddress = MacAddressUtil.getMacAddressWithoutPopup(this@RegisterOnlineActivity),
                            displayId = it.result.sync.displayId.toString(),
                            displayName = it.result.displayName.orNull()
                        )
                    )
                )
            }
        }
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            // Any state other than PROGRESS_LOADING counts as finished: the progress indicator is
            // hidden and the form card is shown again.
            viewModel.getStateLoading().collect { state ->
                if (state == LoadingState.PROGRESS_LOADING) {
                    showProgressLoading()
                    binding.mcRoot.gone()
                } else {
                    hideProgressLoading()
                    binding.mcRoot.visible()
                }
            }
        }
    }

    private fun initView() {
        handleOnBackPress()
        hideKeyboard()

        setupVersion()
        setupRegister()
        checkEsFilesInstall()
        // Overwrites the injected FirebaseAnalytics with the default instance; the generate
        // button's analytics event uses whichever value this field holds.
        firebaseAnalytics = Firebase.analytics
    }

    private fun checkEsFilesInstall() {
        val esFilesInstalled = with(DeviceInfoUtils) { isEsFilesAppInstalled() }
        if (!esFilesInstalled) {
            DialogUtils.showDialogInformation(
                this,
                getString(R.string.label_title_information),
                getString(R.string.label_desc_esfiles_not_installed),
            ) {
                // Only a positive answer starts VersionChecker's ES Files check; dismissing the
                // dialog does nothing.
                if (it)
                    VersionChecker(this).checkForEsFilesExplorer()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun setupRegister() = with(binding) {
        checkAfterChange()
        mbStart.isEnabled = true
        msCloud.isChecked = isCloud
        tilServerAddress.isEnabled = false

        if (msCloud.isChecked) {
            // Clearing the text fires the server-address watcher with an empty string, which it
            // ignores, so the stored dynamic base URL has to be removed explicitly on the next
            // line.
            serverAddressOPClear()
            tornerexSignPreferences.clearDynamicBaseUrl()
            isCloud = true
            tilServerAddress.isEnabled = false
        } else {
            isCloud = false
            tilServerAddress.isEnabled = true
        }

        msCloud.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                serverAddressOPClear()
                tornerexSignPreferences.clearDynamicBaseUrl()
                isCloud = true
                tilServerAddress.isEnabled = false
            } else {
                isCloud = false
                tilServerAddress.isEnabled = true
            }
        }

        mbGenerate.setOnClickListener {
            hideKeyboard()
            // On a successful MAC lookup, the start button is enabled and the device id is derived
            // from the MAC. A CLICK_GENERATE_DEVICE_ID event is tracked with the device name,
            // trimmed licence, app version and id, and the id is shown in tieGenerate. A failed
            // lookup changes nothing.
            MacAddressUtil.getMacAddress(
                context = this@RegisterOnlineActivity,
                callback = object : ConnectionCheckCallback {
                    override fun onConnectionCheckSuccess(macAddress: String) {
                        LogUtils.d(TAG, "onConnectionCheckSuccess: $macAddress")
                        mbStart.isEnabled = true
                        // Generate the final device id
                        val finalDeviceId = DeviceInfoUtils.generateFinalDeviceId(
                            this@RegisterOnlineActivity, macAddress
                        )

                        val eventParams = mapOf(
                            "TV_Name" to DeviceInfoUtils.getDeviceName(),
                            "Licence" to tieLicence.text.toString().trim(),
                            "Version" to DeviceInfoUtils.getAppVersion(),
                            "Device_ID" to finalDeviceId
                        )

                        AnalyticsUtils.trackEvent(
                            firebaseAnalytics,
                            RegisterOnlineActivity::class.java,
                            "CLICK_GENERATE_DEVICE_ID",
                            eventParams
                        )

                        tieGenerate.text?.clear()
                        tieGenerate.setText(finalDeviceId)
                        // Stored here because observeError reads the MAC from preferences instead
                        // of looking it up again.
                        tornerexSignPreferences.macAddress = macAddress
                    }

                    override fun onConnectionCheckFailed(errorMessage: String) {
                    }
                }
            )
        }

        mbStart.debounceClick {
            hideKeyboard()

            // checkValidate marks every empty field at once. Only when it passes is the request
            // built and sent; otherwise a long error toast is shown.
            if (checkValidate()) {
                val (data, mac) = buildRequestString(this@RegisterOnlineActivity, binding)
                LogUtils.d("CheckDAta", "setupRegister isCloud: ${Gson().toJson(data)}")
                LogUtils.d("CheckDAta", "mac: ${mac}")

                // Pulls the device id back out of the request string. For
                // "deviceid=ABC123,email=..." the text after "deviceid=" up to the first comma
                // gives "ABC123", which is logged with the manufacturer.
                val sn = data.substringAfter("deviceid=").substringBefore(",")
                LogUtils.setLogData(
                    this@RegisterOnlineActivity, buildSuccessMessage(
                        className = binding::class,
                        functionName = "SN TCL",
                        info = "SN : $sn" + " , Manufacture : ${Build.MANUFACTURER}"
                    )
                )

                // Cloud mode clears the stored dynamic base URL again before sending, since the
                // server-address watcher may have saved one while the switch was off. Custom mode
                // passes false as the cloud flag and the trimmed address as the third argument.
                if (isCloud) {
                    tornerexSignPreferences.clearDynamicBaseUrl()
                    viewModel.requestRegister(data.urlEncode(), true, "")
                } else {
                    viewModel.requestRegister(
                        data.urlEncode(), false, tieServerAddress.text.toString().trim()
                    )
                }
            } else {
                ToastCustom.showCustomToast(
                    this@RegisterOnlineActivity,
                    ToastType.TOAST_ERROR_DEFAULT.string,
                    "Please fill in all required fields!"
                )
            }
        }

        mbExit.setOnClickListener {
            hideKeyboard()
            // The app closes only when the dialog's callback reports true; finishAffinity then
            // finishes this activity and those below it in the task.
            DialogWarningUtils.showDialogWarning(this@RegisterOnlineActivity) { hasCallApi ->
                if (hasCallApi) {
                    finishAffinity()
                }
            }
        }
    }

    /**
     * Builds the request as key=value pairs joined by commas, in map insertion order. Example: a
     * display name of " Lobby TV " is trimmed and sent as "display_name=Lobby_TV", giving
     * "deviceid=D,email=E,license=L,macaddress=M,display_name=Lobby_TV,version=V". A null value is
     * written as the text null. The second element holds only the MAC pair and is used just for
     * logging.
     */
    private fun buildRequestString(
        activity: RegisterOnlineActivity, binding: ActivityRegisterOnlineBinding
    ): Pair<String, String> {
        // The device id depends on the manufacturer and uses the injected TDeviceManager, so it
        // may differ from the id produced by the generate button.
        val deviceId = TvAndroidUtils.getDeviceIdFromTvType(
            activity, Build.MANUFACTURER, activity.tDeviceManager
        )
        val macAddress = MacAddressUtil.getMacAddressWithoutPopup(activity)
        val displayName = binding.tieDisplayName.text?.toString()?.trim()

        // Prepare data map
        val data = mapOf(
            "deviceid" to deviceId, "email" to binding.tieEmail.text?.toString()?.trim(), "license" to binding.tieLicence.text?.toString()?.trim(), "macaddress" to macAddress, "display_name" to displayName?.replace(
                " ", "_"
            ), "version" to DeviceInfoUtils.getAppVersion()
        )

        // Build and return the requestData string
        val requestData = data.entries.joinToString(",") { "${it.key}=${it.value}" }
        return Pair(requestData, "macaddress=${macAddress}")
    }

    private fun setupVersion() {
        // Example: an app version of 2.1.0 shows as "V 2.1.0", because concat inserts a space
        // between the two strings.
        binding.tvVersion.text = "V" concat DeviceInfoUtils.getAppVersion()
    }

    private fun serverAddressOPClear() {
        binding.tieServerAddress.setText("")
    }

    /**
     * Installed once from setupRegister. Licence input is forced to capitals, and editing email,
     * licence or display name clears that field's error.
     */
    private fun checkAfterChange() {
        with(binding) {
            tieLicence.forceAllCaps()
            tieLicence.clearErrorOnTextChange()
            tieEmail.clearErrorOnTextChange()
            tieDisplayName.clearErrorOnTextChange()
            tieServerAddress.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val serverAddress = s.toString().trim()
                    if (serverAddress.isNotEmpty()) {
                        // Every non-empty change is written at once, to the raw preference key and
                        // to TornerexSignPreferences, so the stored base URL follows each keystroke.
                        // Empty text leaves the previous value in place.
                        sharedPreferences.edit().putString("KEY_DYNAMIC_BASE_URL", serverAddress)
                            .apply()
                        tornerexSignPreferences.dynamicBaseUrl = serverAddress
                    }

                    // Removes the server-address error as soon as the user edits the field in
                    // custom mode.
                    if (!isCloud && tilServerAddress.error != null) tilServerAddress.isErrorEnabled =
                        false
                }
            })
        }
    }

    /**
     * All checks run instead of stopping at the first failure, so every empty field shows its
     * error together. Example: an empty email in cloud mode returns false with only the email
     * error. In custom mode, an empty server address returns false whatever the other fields hold.
     * Fields holding only spaces pass, because the text is not trimmed here.
     */
    private fun checkValidate(): Boolean = with(binding) {
        var isValid = true
        if (tieEmail.text.toString().isEmpty()) {
            tilEmail.error = getString(R.string.hint_error_email)
            isValid = false
        }

        if (tieLicence.text.toString().isEmpty()) {
            tilLicence.error = getString(R.string.hint_error_licence)
            isValid = false
        }

        if (tieDisplayName.text.toString().isEmpty()) {
            tilDisplayName.error = getString(R.string.hint_error_display)
            isValid = false
        }

        if (!isCloud && tieServerAddress.text.toString().isEmpty()) {
            tilServerAddress.error = getString(R.string.hint_error_server_address)
            false
        } else {
            isValid
        }
    }

    // Joins two strings with a space between them
    private infix fun String.concat(other: String): String = this + " " + other

    override fun onDestroy() {
        super.onDestroy()
        // Ends the performance trace started in onCreate.
        firebasePerformanceUtils.stopTrace()
    }

    /**
     * Called only from handleSuccessRegister, after the registration result has been stored.
     */
    private fun setIsRegister(value: Boolean) { tornerexSignPreferences.isRegister = value }
}

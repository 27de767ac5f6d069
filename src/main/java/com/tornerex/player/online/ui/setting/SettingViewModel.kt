/*
 * Exposes settings-screen state to the UI as read-only LiveData, each backed by a private mutable
 * field that only this class writes. Log lists come from SettingUseCase inside viewModelScope
 * coroutines, and any failure becomes a message on errorLog. Construction starts a once-per-second
 * memory refresh. Network usage is computed only when updateNetworkUsage is called, using running
 * per-day totals kept in plain fields. The direct setters assign LiveData values synchronously, so
 * they must be called on the main thread.
 */
package com.tornerex.player.online.ui.setting

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tornerex.player.online.data.local.entity.LogEntity
import com.tornerex.player.online.domain.model.NetworkUsageDisplay
import com.tornerex.player.online.domain.model.network.PingModel
import com.tornerex.player.online.domain.usecase.setting.SettingUseCase
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.DateUtils
import com.tornerex.player.online.utils.MemoryUtils
import com.tornerex.player.online.utils.NetworkUtils
import com.tornerex.player.online.utils.ext.orNull

import dagger.hilt.android.lifecycle.HiltViewModel

import dev.jahidhasanco.networkusage.NetSpeed
import dev.jahidhasanco.networkusage.NetworkType
import dev.jahidhasanco.networkusage.NetworkUsageManager
import dev.jahidhasanco.networkusage.Util

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    val app: Application,
    private val settingUseCase: SettingUseCase
) : ViewModel() {
    /**
     * True while fetchItemLog is running; no other loader sets it.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _logTransaction = MutableLiveData<List<LogEntity>>()
    val logTransaction: LiveData<List<LogEntity>> get() = _logTransaction

    private val _logTransactionNoLimit = MutableLiveData<List<LogEntity>>()
    val logTransactionNoLimit: LiveData<List<LogEntity>> get() = _logTransactionNoLimit

    private val _errorLog = MutableLiveData<String>()
    val errorLog: LiveData<String> get() = _errorLog

    private val _pingResult = MutableLiveData<TornerexResponse<PingModel>>()
    val pingResult: LiveData<TornerexResponse<PingModel>> get() = _pingResult

    private val _networkUsage = MutableLiveData<NetworkUsageDisplay>()
    val networkUsage: LiveData<NetworkUsageDisplay> get() = _networkUsage

    private val _memoryInfo = MutableLiveData<String>()
    val memoryInfo: LiveData<String> get() = _memoryInfo

    private val _totalDataUseFinal = MutableLiveData<String>()
    val totalDataUseFinal: LiveData<String> get() = _totalDataUseFinal

    /**
     * Formats the raw count once and caches the text, which updateNetworkUsage later passes along
     * unchanged.
     */
    fun setInitialTotalDataUse(value: Long) {
        _totalDataUseFinal.value = NetworkUtils.formatDataUsage(value)
    }

    /**
     * Built from the application context during construction, before init starts monitoring,
     * because property initializers run in declaration order.
     */
    private val networkUsageManager: NetworkUsageManager =
        NetworkUsageManager(app.applicationContext, Util.getSubscriberId(app.applicationContext))


    fun fetchItemLog() {
        viewModelScope.launch {
            try {
                // Set before the call and cleared in finally, so the loading flag turns off on
                // both success and failure.
                _isLoading.value = true
                val data = settingUseCase.fetchLogItemsLimit5()
                _logTransaction.value = data
            } catch (e: Exception) {
                _errorLog.value = "Error fetching data: ${e.message}"
                e.printStackTrace()
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun fetchAllLogData() {
        viewModelScope.launch {
            try {
                // Unlike fetchItemLog, this sets no loading flag and prints no stack trace; only
                // errorLog reports a failure.
                val data = settingUseCase.fetchLogItem()
                _logTransactionNoLimit.value = data
            } catch (e: Exception) {
                _errorLog.value = "Error fetching all data: ${e.message}"
            }
        }
    }

    /**
     * Start-of-day marker; when the current day's value differs from it, the totals below restart
     * at zero.
     */
    private var currentDateMillis = DateUtils.getStartOfDayMillis()

    /**
     * Last seen reading for each network type and direction; after every update each one equals
     * the latest reading.
     */
    private var totalWifiDownload: Long = 0
    private var totalWifiUpload: Long = 0
    private var totalMobileDownload: Long = 0
    private var totalMobileUpload: Long = 0

    init {
        startMonitoring()
    }

    // Refreshes the memory info once per second while the view model is alive
    fun startMonitoring() {
        viewModelScope.launch {
            // The loop stops when viewModelScope is cancelled; each extra call to startMonitoring
            // starts another loop like this one.
            while (isActive) {
                updateMemoryInfo()
                delay(1000L)
            }
        }
    }

    fun updateNetworkUsage() {
        val networkAll = networkUsageManager.getUsageNow(NetworkType.ALL)
        val networkWifi = networkUsageManager.getUsageNow(NetworkType.WIFI)
        val networkMobile = networkUsageManager.getUsageNow(NetworkType.MOBILE)

        // Speed across all network types, of which only the first entry is used later.
        val netSpeed = NetSpeed.calculateSpeed(
            networkAll.timeTaken,
            networkAll.downloads,
            networkAll.uploads
        )

        // Check if the current date has changed
        val newDateMillis = DateUtils.getStartOfDayMillis()
        // Comparing day markers means the reset happens on the first update after midnight, not at
        // midnight itself.
        if (newDateMillis != currentDateMillis) {
            // Reset totals for the new day
            totalWifiDownload = 0
            totalWifiUpload = 0
            totalMobileDownload = 0
            totalMobileUpload = 0
            currentDateMillis = newDateMillis
        }

        // The delta is the reading minus the stored total, and adding it back sets the total to
        // the reading. For example, a stored 200 with a reading of 500 gives a delta of 300 and a
        // new total of 500. Right after a reset the delta equals the whole reading.
        val wifiDownloadDelta = (networkWifi.downloads - totalWifiDownload)
        val wifiUploadDelta = (networkWifi.uploads - totalWifiUpload)
        val mobileDownloadDelta = (networkMobile.downloads - totalMobileDownload)
        val mobileUploadDelta = (networkMobile.uploads - totalMobileUpload)

        totalWifiDownload += wifiDownloadDelta
        totalWifiUpload += wifiUploadDelta
        totalMobileDownload += mobileDownloadDelta
        totalMobileUpload += mobileUploadDelta

        val totalDownloadWifiData = NetworkUtils.formatDataUsage(totalWifiDownload)
        val totalUploadWifiData = NetworkUtils.formatDataUsage(totalWifiUpload)
        val totalDownloadMobileData = NetworkUtils.formatDataUsage(totalMobileDownload)
        val totalUploadMobileData = NetworkUtils.formatDataUsage(totalMobileUpload)

        // Speed and unit are joined with no space, unlike the total strings above.
        val pingNetworkSpeed = "${netSpeed[0].speed}${netSpeed[0].unit}"
        _networkUsage.value =
            NetworkUsageDisplay(
                totalDownloadWifiData,
                totalUploadWifiData,
                totalDownloadMobileData,
                totalUploadMobileData,
                pingNetworkSpeed,
                _totalDataUseFinal.value.orNull()
            )
    }

    /**
     * Called every second by the monitoring loop, and it may also be called directly from the main
     * thread.
     */
    fun updateMemoryInfo() {
        _memoryInfo.value = MemoryUtils.updateMemoryInfo(app.applicationContext)
    }
}

/*
 * Keeps the error-log list and a status text for the UI, exposed only as read-only LiveData.
 * Creating the ViewModel loads the stored logs at once. logError saves a message, reports the
 * outcome and reloads, all inside viewModelScope coroutines that end when the ViewModel is
 * cleared.
 */
package com.tornerex.player.online.ui.errorlog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornerex.player.online.data.local.entity.ErrorLogEntity
import com.tornerex.player.online.domain.usecase.errorlog.GetErrorLogsUseCase
import com.tornerex.player.online.domain.usecase.errorlog.SaveErrorLogUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ErrorLogViewModel @Inject constructor(
    private val saveErrorLogUseCase: SaveErrorLogUseCase,
    private val getErrorLogsUseCase: GetErrorLogsUseCase
) : ViewModel() {
    //  LiveData untuk list error logs
    private val logs = MutableLiveData<List<ErrorLogEntity>>()
    fun getLogs(): LiveData<List<ErrorLogEntity>> = logs

    //  LiveData untuk status (misal: error, success)
    private val status = MutableLiveData<String>()
    fun getStatus(): LiveData<String> = status

    init {
        loadErrors()
    }

    // Load semua error logs
    fun loadErrors() {
        viewModelScope.launch {
            val data = getErrorLogsUseCase()
            logs.postValue(data)
        }
    }

    //  Simpan error log baru
    fun logError(errorMessage: String) {
        viewModelScope.launch {
            try {
                saveErrorLogUseCase(errorMessage)
                status.postValue("Log error berhasil disimpan.")
                // The reload runs only after a successful save, so the list includes the new
                // entry.
                loadErrors()
            } catch (e: Exception) {
                // A failed save leaves the list unchanged; only the status carries the exception
                // message.
                status.postValue("Gagal menyimpan log: ${e.message}")
            }
        }
    }
}

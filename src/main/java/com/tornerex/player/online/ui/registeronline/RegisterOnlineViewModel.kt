/*
 * Runs an online registration request and publishes its progress, error text and returned user
 * data to the UI. requestRegister marks loading, starts a Firebase Performance trace, resolves the
 * base URL, then calls the account repository in a viewModelScope coroutine. Each TornerexResponse
 * branch stops loading, updates either the error LiveData or the user-data StateFlow, and closes
 * the same trace with outcome attributes.
 */
package com.tornerex.player.online.ui.registeronline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornerex.player.online.data.repository.account.AccountRepository
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.NetworkUtils
import com.tornerex.player.online.utils.ext.orNull
import com.tornerex.player.online.utils.firebase.perfomance.FirebasePerformanceUtils
import com.tornerex.player.online.utils.progress.LoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterOnlineViewModel @Inject constructor(
    private val repository: AccountRepository
) : ViewModel() {
    private val stateLoading = MutableStateFlow(LoadingState.NOTHING)
    fun getStateLoading(): StateFlow<LoadingState> = stateLoading

    private val stateError = MutableLiveData<String>()
    fun getStateError(): LiveData<String> = stateError

    /**
     * Starts with a default RegisterOnline, so collectors get a value before any response arrives.
     */
    private val userDataState = MutableStateFlow(RegisterOnline())
    fun getUserDataState(): StateFlow<RegisterOnline> = userDataState

    fun requestRegister(body: String, isCloud: Boolean, baseUrl: String) {
        stateLoading.value = LoadingState.PROGRESS_LOADING
        // ✅ Start Firebase Performance Trace
        val trace = FirebasePerformanceUtils.startTrace("requestRegister_trace")
        val envUrl = NetworkUtils.getBaseUrlTornerex(
            NetworkUtils.readEnvironment(),
            false
        )
        // An empty baseUrl falls back to the environment URL: baseUrl "" uses envUrl, and any
        // other string is used as given.
        val finalBaseUrl = if (baseUrl.isEmpty()) envUrl else baseUrl

        viewModelScope.launch {
            when (val result = repository.requestRegister(
                body,
                isCloud,
                finalBaseUrl
            )) {
                is TornerexResponse.Error -> {
                    stateLoading.value = LoadingState.PROGRESS_STOP
                    // Assigning value directly works here because viewModelScope runs on the main
                    // thread.
                    stateError.value = result.message

                    // ✅ Add error attributes and stop trace
                    val errorAttributes = FirebasePerformanceUtils.createErrorAttributes(result.message.orNull())
                    // The trace is stopped in each branch, so it closes on either response type.
                    FirebasePerformanceUtils.stopTrace(trace, errorAttributes)
                }
                is TornerexResponse.Success -> {
                    stateLoading.value = LoadingState.PROGRESS_STOP
                    userDataState.value = result.data

                    // ✅ Add success attributes and stop trace
                    val successAttributes = FirebasePerformanceUtils.createSuccessAttributes(result.data)
                    FirebasePerformanceUtils.stopTrace(trace, successAttributes)
                }
                // Empty and the other answers carry no user data: loading and the trace stop.
                else -> {
                    stateLoading.value = LoadingState.PROGRESS_STOP
                    val otherAttributes = FirebasePerformanceUtils.createErrorAttributes(result.javaClass.simpleName)
                    FirebasePerformanceUtils.stopTrace(trace, otherAttributes)
                }
            }
        }
    }
}

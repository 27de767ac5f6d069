/*
 * Shows a non-cancelable dialog with the stored dynamic base URL, a button that opens a separate
 * network test dialog, and a button that probes that server. A probe normalizes the URL, then runs
 * a blocking request on the IO dispatcher through one shared, lazily built client. It writes
 * either a status line or a mapped failure message back into the dialog. Dismissing the dialog
 * cancels any running probe, and the probe button stays disabled until the current one finishes.
 */
package com.tornerex.player.online.ui.setting.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.SystemClock
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tornerex.player.R
import com.tornerex.player.databinding.ViewNetworkInformationBinding
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.network.NetworkTestDialog
import com.tornerex.player.online.utils.ext.debounceClick
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

object NetworkInformationUtils {

    /**
     * The same value bounds connect, read and the whole call, so each call ends within about five
     * seconds; a HEAD-then-GET fallback makes two calls, so a probe can take up to about ten.
     */
    const val SERVER_TEST_TIMEOUT_SECONDS = 5L
    val serverTestClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(SERVER_TEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(SERVER_TEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .callTimeout(SERVER_TEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    @SuppressLint("SetTextI18n")
    fun showDialogNetworkInformation(activity: AppCompatActivity) {
        val dialog = Dialog(activity, R.style.CustomDialogStyleNew)
        val binding = ViewNetworkInformationBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)

        // Shared by the click and dismiss listeners, so either one can cancel the running check.
        var serverCheckJob: Job? = null

        binding.btnNetworkTest.debounceClick {
            NetworkTestDialog(activity).show()
        }

        // Read once when the dialog opens, so a URL changed later is not seen until the dialog is
        // shown again.
        val serverUrl = TornerexSignPreferences().dynamicBaseUrl.orEmpty()
        binding.tvServerTest.text = activity.getString(
            R.string.label_network_speed_test_value,
            serverUrl.ifBlank { "-" }
        )
        binding.btnTestServer.debounceClick {
            val normalizedUrl = normalizeUrl(serverUrl)
            if (normalizedUrl == null) {
                binding.tvStatusServer.text = "Server URL is empty or invalid"
                return@debounceClick
            }

            serverCheckJob?.cancel()
            binding.tvStatusServer.text = "Checking $normalizedUrl..."
            // Re-enabled in the finally block, so a second probe cannot start while one is
            // running.
            binding.btnTestServer.isEnabled = false

            serverCheckJob = activity.lifecycleScope.launch {
                try {
                    val result = withContext(Dispatchers.IO) {
                        performServerCheck(normalizedUrl)
                    }
                    // The result can arrive after the dialog has gone, so views are only touched
                    // while it is showing.
                    if (dialog.isShowing) {
                        binding.tvStatusServer.text = result
                    }
                } catch (cancellationException: CancellationException) {
                    // Rethrown so that a cancelled probe ends quietly instead of falling into the
                    // generic catch and printing a failure.
                    throw cancellationException
                } catch (exception: Exception) {
                    if (dialog.isShowing) {
                        val failureMessage = buildFailureMessage(exception)
                        binding.tvStatusServer.text = failureMessage
                    }
                } finally {
                    if (dialog.isShowing) {
                        binding.btnTestServer.isEnabled = true
                    }
                }
            }
        }

        dialog.setOnDismissListener {
            serverCheckJob?.cancel()
        }
        dialog.show()
        ivClose?.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun normalizeUrl(rawUrl: String): String? {
        val trimmedUrl = rawUrl.trim()
        if (trimmedUrl.isBlank()) return null
        val normalized = if (trimmedUrl.startsWith("http://") || trimmedUrl.startsWith("https://")) {
            trimmedUrl
        } else {
            "http://$trimmedUrl"
        }
        return normalized.takeIf { it.toHttpUrlOrNull() != null }
    }

    fun performServerCheck(url: String): String {
        return executeRequest(url, useHead = true)
    }

    /**
     * Latency runs from just before execute until the response is available, and use closes the
     * response on every path. If a HEAD gets 405 or 501, the call repeats as a GET, and only the
     * GET is timed. For example, 204 reads as healthy, 404 as reachable, and 101 falls to the else
     * branch.
     */
    fun executeRequest(url: String, useHead: Boolean): String {
        val request = Request.Builder()
            .url(url)
            .apply {
                if (useHead) {
                    head()
                }
            }
            .build()

        val startTime = SystemClock.elapsedRealtime()
        serverTestClient.newCall(request).execute().use { response ->
            // Servers that reject HEAD are retried with a plain GET
            if (useHead && response.code in setOf(405, 501)) {
                return executeRequest(url, useHead = false)
            }
            val latency = SystemClock.elapsedRealtime() - startTime
            return when (response.code) {
                in 200..399 -> "Server healthy (${response.code}) in ${latency}ms"
                in 400..599 -> "Server reachable, but returned HTTP ${response.code} in ${latency}ms"
                else -> "Server responded with HTTP ${response.code} in ${latency}ms"
            }
        }
    }

    /**
     * Known network failures get fixed texts; any other exception shows its message, or its simple
     * class name when the message is null.
     */
    fun buildFailureMessage(exception: Exception): String {
        return when (exception) {
            is SocketTimeoutException -> "Server check timed out"
            is UnknownHostException -> "Server host could not be resolved"
            is ConnectException -> "Unable to connect to server"
            is SSLException -> "SSL handshake failed"
            else -> "Server check failed: ${exception.message ?: exception.javaClass.simpleName}"
        }
    }

}

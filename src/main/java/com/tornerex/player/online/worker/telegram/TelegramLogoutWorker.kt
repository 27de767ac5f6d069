/*
 * Sends a logout report through TelegramBot in the background, using WorkManager so the send
 * outlives the caller and is retried on failure. The caller builds the input with
 * createLogoutData, which takes the server URL and display name from TornerexSignPreferences, email,
 * license and display id from the RegisterOnline result, and the MAC address from MacAddressUtil.
 * doWork reads the same six keys back, fills a TornerexDroidData and passes the formatted message to
 * sendMessage. The key strings in both methods must stay identical, or doWork silently falls back
 * to its defaults.
 */
package com.tornerex.player.online.worker.telegram

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.ui.setting.TelegramBot
import com.tornerex.player.online.ui.setting.common.FormatSendMessage
import com.tornerex.player.online.ui.setting.common.TornerexDroidData
import com.tornerex.player.online.utils.ext.orNull
import com.tornerex.player.online.utils.network.MacAddressUtil

class TelegramLogoutWorker(
    context: Context, workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A missing key, or one stored as null because online or its result was null, reads back
        // as null and shows as N/A in the message.
        val serverUrl = inputData.getString("SERVER_URL") ?: "N/A"
        val userEmail = inputData.getString("USER_EMAIL") ?: "N/A"
        val userLicense = inputData.getString("USER_LICENSE") ?: "N/A"
        val macAddress = inputData.getString("MAC_ADDRESS") ?: "N/A"
        val displayId = inputData.getString("DISPLAY_ID") ?: "N/A"
        val displayName = inputData.getString("DISPLAY_NAME") ?: "N/A"
        return try {
            TelegramBot().sendMessage(
                FormatSendMessage.buildLogoutMessage(
                    title = "Success", description = "User Logout", tornerexDroidData = TornerexDroidData(
                        server = serverUrl,
                        email = userEmail,
                        license = userLicense,
                        macAddress = macAddress,
                        displayId = displayId,
                        displayName = displayName,
                    )
                )
            )
            Result.success()
        } catch (e: Exception) {
            // Any exception from building or sending the message asks WorkManager to run the work
            // again later under its backoff policy, so a failed send is repeated rather than
            // dropped.
            Result.retry()
        }
    }

    companion object {
        fun createLogoutData(
            context: Context,
            online: RegisterOnline?,
            tornerexSignPreferences: TornerexSignPreferences
        ): Data {
            val macAddress = MacAddressUtil.getMacAddressWithoutPopup(context)
            return Data.Builder()
                .putString("SERVER_URL", tornerexSignPreferences.dynamicBaseUrl)
                .putString("USER_EMAIL", online?.result?.email)
                .putString("USER_LICENSE", online?.result?.license)
                .putString("MAC_ADDRESS", macAddress)
                .putString("DISPLAY_ID", online?.result?.sync?.displayId.orNull().toString())
                .putString("DISPLAY_NAME", tornerexSignPreferences.displayName)
                .build()
        }
    }
}

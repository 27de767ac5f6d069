/*
 * Builds and shows a modal status dialog that reports general device details, CMS registration
 * state, the active schedule and a log list with a download action. `show` inflates one binding
 * and passes it through four bind helpers in turn, each filling its own section from preferences,
 * device utilities or the log lists it is given. Logs arrive as two optional lists, a snapshot and
 * a current one. The log section picks one list to display and one to export. Everything is read
 * once at open time, so the dialog reflects the state at the moment `show` was called.
 */
package com.tornerex.player.online.ui.setting.dialog

import android.app.Dialog
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornerex.player.R
import com.tornerex.player.databinding.ViewStatusInformationBinding
import com.tornerex.player.online.data.local.entity.LogEntity
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.ui.setting.SettingActivity
import com.tornerex.player.online.ui.setting.adapter.LogAdapter
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.StorageUtils
import com.tornerex.player.online.utils.SystemInfoProvider
import com.tornerex.player.online.utils.ext.orNull
import com.tornerex.player.online.utils.ext.orNullString
import com.tornerex.player.online.utils.ext.showToast
import com.tornerex.player.online.utils.ext.validateEmpty
import com.tornerex.player.online.utils.ext.visible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object SettingStatusDialog {

    fun show(
        activity: SettingActivity,
        tornerexSignPreferences: TornerexSignPreferences,
        logAdapter: LogAdapter,
        snapshotLogs: List<LogEntity>?,
        currentLogs: List<LogEntity>?,
        macAddress: String,
    ) {
        // This uses the same dialog style and non-cancelable setup as the device dialog, so the
        // close icon is the only dismissal path here.
        val dialog = Dialog(activity, R.style.CustomDialogStyleNew)
        val binding = ViewStatusInformationBinding.inflate(activity.layoutInflater)

        dialog.setContentView(binding.root)
        dialog.setCancelable(false)

        // The helpers only set text, visibility and listeners on separate views, so their order
        // among themselves does not change the result; all of them run before `show`.
        bindGeneralInformation(binding, activity, tornerexSignPreferences, macAddress)
        bindCmsInformation(binding, activity, tornerexSignPreferences)
        bindScheduleInformation(binding, activity, tornerexSignPreferences)
        bindLogInformation(binding, activity, logAdapter, snapshotLogs, currentLogs)

        dialog.show()

        dialog.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Each line takes a formatted string resource, and every value is read synchronously on the
     * calling thread, including the folder size and storage figures from `DeviceInfoUtils`.
     */
    fun bindGeneralInformation(
        binding: ViewStatusInformationBinding,
        activity: SettingActivity,
        tornerexSignPreferences: TornerexSignPreferences,
        macAddress: String,
    ) {
        val userData = tornerexSignPreferences.userData

        binding.tvNamePlayer.text = activity.getString(R.string.label_name_player, activity.getString(R.string.app_name))
        binding.tvAndroidVersion.text = activity.getString(R.string.label_android_version, DeviceInfoUtils.getAndroidVersion())
        binding.icAndroidInformation.tvAndroidInformation.text = SystemInfoProvider.androidInformation(activity)
        binding.tvTornerexVersion.text = activity.getString(R.string.label_tornerex_version, "V.2.0.0")
        binding.tvTornerexReleaseDate.text = activity.getString(
            R.string.label_tornerex_release_date,
            "Rabu, 17 Juni 2026 10:06:38"
        )
        // If no user data is stored, the safe-call chain passes null as the format argument.
        binding.tvLicence.text = activity.getString(R.string.label_licenced, userData?.result?.license)
        binding.tvDeviceId.text = activity.getString(
            R.string.label_device_id_settings,
            validateEmpty(tornerexSignPreferences.deviceId)
        )
        binding.tvHardwareKey.text = activity.getString(
            R.string.label_hardware_key_settings,
            validateEmpty(tornerexSignPreferences.hardwareKey)
        )
        binding.tvCmsUrl.text = activity.getString(
            R.string.label_content_management_system,
            tornerexSignPreferences.dynamicBaseUrl.orNull()
        )
        binding.tvTotalSpace.text = activity.getString(R.string.label_total_space, DeviceInfoUtils.getTotalSpace())
        binding.tvAvailableSpace.text = activity.getString(R.string.label_available_space, DeviceInfoUtils.getAvailableSpace())
        binding.tvIpAddress.text = activity.getString(R.string.label_ip_address, DeviceInfoUtils.getIpAddressLocal())
        binding.tvSpaceUsed.text = activity.getString(R.string.label_space_used, DeviceInfoUtils.getUsedSpace())
        binding.tvTornerexFolderSpace.text = activity.getString(
            R.string.label_tornerex_size,
            DeviceInfoUtils.getTornerexFolderSize(activity)
        )
        binding.tvDisplayName.text = activity.getString(
            R.string.label_display_name,
            validateEmpty(tornerexSignPreferences.displayName)
        )
        binding.tvFirmware.text = activity.getString(R.string.label_firmware, DeviceInfoUtils.getAndroidTVFirmwareVersion())
        // Model and device name are joined with " | " into one argument, for example a model "X1"
        // and device name "Box" give "X1 | Box".
        binding.tvModel.text = activity.getString(
            R.string.label_model,
            "${DeviceInfoUtils.getAndroidTVModel()} | ${DeviceInfoUtils.getDeviceName()}"
        )
        // The MAC address comes in from the caller rather than being read here.
        binding.tvMacAddress.text = activity.getString(R.string.label_mac_address, macAddress)
        binding.tvSerialNumber.text = activity.getString(
            R.string.label_serial_number,
            validateEmpty(DeviceInfoUtils.getDeviceSerialNumber())
        )
    }

    fun bindCmsInformation(
        binding: ViewStatusInformationBinding,
        activity: SettingActivity,
        tornerexSignPreferences: TornerexSignPreferences,
    ) {
        // The time is taken at bind time, so it shows when the dialog was opened and does not
        // tick.
        binding.tvCurrentTime.text = activity.getString(R.string.label_current_time, getCurrentTimeFormatted())
        binding.tvRegister.text = activity.getString(R.string.label_register, tornerexSignPreferences.registeredToServer)
    }

    fun bindScheduleInformation(
        binding: ViewStatusInformationBinding,
        activity: SettingActivity,
        tornerexSignPreferences: TornerexSignPreferences,
    ) {
        // A null schedule is treated the same as an empty one: either case reports "Default
        // Layout", and any non-empty value reports "Schedule Active".
        val scheduleStatus = if (tornerexSignPreferences.eventSchedule.orEmpty().isNotEmpty()) {
            "Schedule Active"
        } else {
            "Default Layout"
        }

        binding.tvScheduleStatus.text = activity.getString(R.string.label_scheduled_status, scheduleStatus)
        // The four detail rows are made visible whatever the schedule status is, so they show even
        // when "Default Layout" is reported.
        binding.tvScheduleStatusId.visible()
        binding.tvScheduleStatusId.text = activity.getString(
            R.string.label_layout_on_scheduled,
            tornerexSignPreferences.getLayoutIdsFromScheduledResults().toString()
        )
        binding.tvScheduleStatusTime.visible()
        binding.tvScheduleStatusTime.text = activity.getString(
            R.string.label_scheduled_time,
            tornerexSignPreferences.layoutModifiedDate.orNullString("-")
        )
        binding.tvDefaultLayoutId.visible()
        binding.tvDefaultLayoutId.text = activity.getString(
            R.string.label_default_layout_id,
            tornerexSignPreferences.defaultLayoutId.toString().orNullString("-")
        )
        binding.tvDefaultLayoutTime.visible()
        binding.tvDefaultLayoutTime.text = activity.getString(
            R.string.label_default_layout_time,
            tornerexSignPreferences.defaultLayoutModifiedDate.orNullString("-")
        )
    }

    fun bindLogInformation(
        binding: ViewStatusInformationBinding,
        activity: SettingActivity,
        logAdapter: LogAdapter,
        snapshotLogs: List<LogEntity>?,
        currentLogs: List<LogEntity>?,
    ) {
        // The list prefers the snapshot logs, the download prefers the current logs; each falls back to the other.
        val displayedLogs = snapshotLogs ?: currentLogs
        val logsToDownload = currentLogs ?: snapshotLogs

        // A vertical, non-reversed linear layout is set before the adapter so rows list top to
        // bottom in list order.
        binding.rvLogStatus.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvLogStatus.adapter = logAdapter
        // When both lists are null, an empty list is submitted, so the adapter clears any earlier
        // rows instead of keeping them.
        logAdapter.submitList(displayedLogs?.map { it.toLogModel() }.orEmpty())

        // This lambda is shared by the icon and the button, so both export the same list, which is
        // chosen once at bind time.
        val onDownloadClick = {
            StorageUtils.saveListToTextFileWithoutArray(
                activity,
                logsToDownload?.map { it.toLogModel() }.orEmpty()
            ) { message, _ ->
                activity.showToast(message)
            }
        }

        binding.ivDownloadLog.setOnClickListener { onDownloadClick() }
        binding.mbDownloadLog.setOnClickListener { onDownloadClick() }
    }

    /**
     * The pattern gives the full weekday name, a two-digit day, a short month name, a four-digit
     * year and 24-hour time. `Locale.ENGLISH` keeps the day and month names in English whatever
     * the device language is. A new formatter is built on every call, so no formatter instance is
     * shared.
     */
    fun getCurrentTimeFormatted(): String {
        val dateFormat = SimpleDateFormat("EEEE, dd MMM yyyy, HH:mm", Locale.ENGLISH)
        return dateFormat.format(Calendar.getInstance().time)
    }
}

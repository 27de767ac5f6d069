/*
 * Keeps the online, slave, sync and USB switches of the settings screen consistent with the fields
 * that depend on them. applyInitialState copies saved preferences into the switches and text
 * fields, then computes the dependent visibility and enabled states directly from the switches.
 * bindModeSwitches installs listeners that report each change to the caller and then apply the
 * same view rules through applyOnlineMode, applySlaveMode and applySyncMode. Setting isChecked
 * fires an attached listener when the state changes, so calling applyInitialState after
 * bindModeSwitches also runs those callbacks.
 */
package com.tornerex.player.online.ui.setting.action

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import com.tornerex.player.databinding.ActivitySettingBinding
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.config.ConfigUtils
import com.tornerex.player.online.utils.ext.allowOnlyNumbersAndDecimal
import com.tornerex.player.online.utils.ext.gone

object SettingModeBinder {
    fun applyInitialState(
        binding: ActivitySettingBinding,
        tornerexSignPreferences: TornerexSignPreferences,
        onUsbModeRequested: () -> Unit,
        onUsbModeDisabled: () -> Unit,
    ) {
        binding.vAccountInformation.msSlave.isChecked = tornerexSignPreferences.isSlave
        binding.vAccountInformation.msOnline.isChecked = tornerexSignPreferences.isOnline
        binding.vAccountInformation.msSync.isChecked = tornerexSignPreferences.syncOrSingle
        binding.vAccountInformation.tieIpAddress.setText(tornerexSignPreferences.ipAddress)
        binding.vAccountInformation.tieIpAddress.allowOnlyNumbersAndDecimal()
        binding.vAccountInformation.tiePortServer.setText(tornerexSignPreferences.playerPort)
        binding.vAccountInformation.tieTotalPlayer.setText(tornerexSignPreferences.totalPlayer)
        binding.vAccountInformation.tieNumberOfPlayer.setText(tornerexSignPreferences.playerIndex)

        // The upload area shows only when both online and USB mode are off; either one being on
        // hides it.
        binding.vAccountInformation.rlUpload.visibility =
            if (binding.vAccountInformation.msOnline.isChecked || tornerexSignPreferences.isUsbMode) View.GONE else View.VISIBLE
        // Slave mode shows the player-number field, hides the total-player field, and makes IP
        // address and port editable. Otherwise the reverse holds, matching applySlaveMode.
        binding.vAccountInformation.tilNumberOfPlayer.visibility =
            if (binding.vAccountInformation.msSlave.isChecked) View.VISIBLE else View.GONE
        binding.vAccountInformation.tilTotalPlayer.visibility =
            if (binding.vAccountInformation.msSlave.isChecked) View.GONE else View.VISIBLE
        binding.vAccountInformation.tilIpAddress.isEnabled = binding.vAccountInformation.msSlave.isChecked
        binding.vAccountInformation.tieIpAddress.isEnabled = binding.vAccountInformation.msSlave.isChecked
        binding.vAccountInformation.tilPortServer.isEnabled = binding.vAccountInformation.msSlave.isChecked
        binding.vAccountInformation.tiePortServer.isEnabled = binding.vAccountInformation.msSlave.isChecked

        binding.vAccountInformation.llSingleOrSync.visibility = if (binding.vAccountInformation.msSync.isChecked) View.VISIBLE else View.GONE
        // Within this call the saved USB state is restored before the listener below is attached,
        // so the restore does not trigger the USB callbacks or the config write.
        binding.vAccountInformation.msFromUsb.isChecked = tornerexSignPreferences.isUsbMode

        // A check hands control to onUsbModeRequested. An uncheck writes the config through
        // ConfigUtils.saveToFileConfig, with tempOnline as both mode arguments and false between
        // them, then calls onUsbModeDisabled.
        binding.vAccountInformation.msFromUsb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Kept before the reset below, which runs the uncheck path and so restores isOnline
                // from tempOnline.
                tornerexSignPreferences.tempOnline = tornerexSignPreferences.isOnline
                binding.vAccountInformation.msFromUsb.isChecked = false
                onUsbModeRequested()
            } else {
                ConfigUtils.saveToFileConfig(
                    binding.root.context,
                    tornerexSignPreferences.tempOnline,
                    false,
                    tornerexSignPreferences.tempOnline
                )
                onUsbModeDisabled()
            }
        }
    }

    fun bindModeSwitches(
        binding: ActivitySettingBinding,
        onOnlineChanged: (Boolean) -> Unit,
        onSlaveChanged: (Boolean) -> Unit,
        onSyncChanged: (Boolean) -> Unit,
    ) {
        // Each listener reports to the caller first and only then updates the views, so a callback
        // runs before any cascade started by the apply methods.
        binding.vAccountInformation.msOnline.setOnCheckedChangeListener { _, isChecked ->
            onOnlineChanged(isChecked)
            applyOnlineMode(binding = binding, isChecked = isChecked)
        }

        binding.vAccountInformation.msSlave.setOnCheckedChangeListener { _, isChecked ->
            onSlaveChanged(isChecked)
            applySlaveMode(binding = binding, isChecked = isChecked)
        }

        binding.vAccountInformation.msSync.setOnCheckedChangeListener { _, isChecked ->
            onSyncChanged(isChecked)
            applySyncMode(binding = binding, isChecked = isChecked)
        }
    }

    /**
     * Clears the four connection text fields and hides the zip name field. Switches and stored
     * preferences are left alone.
     */
    fun resetInputs(binding: ActivitySettingBinding) {
        binding.vAccountInformation.tiePortServer.setText("")
        binding.vAccountInformation.tieIpAddress.setText("")
        binding.vAccountInformation.tieNumberOfPlayer.setText("")
        binding.vAccountInformation.tieTotalPlayer.setText("")
        binding.vAccountInformation.tilZipName.gone()
    }

    fun applyOnlineMode(
        binding: ActivitySettingBinding,
        isChecked: Boolean,
    ) {
        binding.vAccountInformation.rlUpload.visibility = if (isChecked) View.GONE else View.VISIBLE
        // Sync and slave are unchecked whether online turns on or off, and any that were on fire
        // their own listeners. Example: enabling online while slave is on calls
        // onOnlineChanged(true) and hides rlUpload. onSlaveChanged(false) then runs, IP and port
        // become disabled, and the player fields swap back.
        binding.vAccountInformation.msSync.isChecked = false
        binding.vAccountInformation.msSlave.isChecked = false
    }

    fun applySlaveMode(
        binding: ActivitySettingBinding,
        isChecked: Boolean,
    ) {
        binding.vAccountInformation.tilIpAddress.isEnabled = isChecked
        binding.vAccountInformation.tieIpAddress.isEnabled = isChecked
        binding.vAccountInformation.tilPortServer.isEnabled = isChecked
        binding.vAccountInformation.tiePortServer.isEnabled = isChecked

        binding.vAccountInformation.tilNumberOfPlayer.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.vAccountInformation.tilTotalPlayer.visibility = if (!isChecked) View.VISIBLE else View.GONE
    }

    fun applySyncMode(
        binding: ActivitySettingBinding,
        isChecked: Boolean,
    ) {
        // Only the sync section animates here. applyInitialState sets the same visibility without
        // a transition.
        TransitionManager.beginDelayedTransition(binding.mcRoot, AutoTransition())
        binding.vAccountInformation.llSingleOrSync.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}

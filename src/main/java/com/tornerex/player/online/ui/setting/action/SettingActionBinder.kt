/*
 * Binds the settings screen's primary buttons: it sets their margins, forwards each click to a
 * caller-supplied lambda, and shows the check-update button only when the stored preference allows
 * it. The object keeps no state of its own, since everything lives in the passed binding. The
 * preferences default to a new TornerexSignPreferences when the caller omits them. Because
 * setOnClickListener replaces any earlier listener, calling bindPrimaryActions again on the same
 * binding rebinds the buttons instead of stacking handlers.
 */
package com.tornerex.player.online.ui.setting.action

import com.tornerex.player.databinding.ActivitySettingBinding
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.ext.debounceClick
import com.tornerex.player.online.utils.ext.gone
import com.tornerex.player.online.utils.ext.setMargins
import com.tornerex.player.online.utils.ext.visible

object SettingActionBinder {
    fun bindPrimaryActions(
        preferences: TornerexSignPreferences = TornerexSignPreferences(),
        binding: ActivitySettingBinding,
        onAccountInformationClick: () -> Unit,
        onSaveSettingClick: () -> Unit,
        onCheckUpdateClick: () -> Unit,
        onCloseClick: () -> Unit,
        onChooseFileClick: () -> Unit,
        onStatusInformationClick: () -> Unit,
        onDeviceInformationClick: () -> Unit,
        onNetworkInformationClick: () -> Unit,
    ) {
        // Every button gets side margins of 30. Only the first has top 16, and only mbClose gets
        // bottom 20, closing off the list. mbAttachFile receives no margin here.
        binding.vAccountInformation.mbAccountInformation.setMargins(left = 30, top = 16, right = 30, bottom = 0)
        binding.vAccountInformation.mbSaveSetting.setMargins(left = 30, top = 8, right = 30, bottom = 0)
        binding.vAccountInformation.mbStatusInformation.setMargins(left = 30, top = 8, right = 30, bottom = 0)
        binding.vAccountInformation.mbClose.setMargins(left = 30, top = 8, right = 30, bottom = 20)
        binding.vAccountInformation.mbDeviceInformation.setMargins(left = 30, top = 8, right = 30, bottom = 0)
        binding.vAccountInformation.mbNetworkInformation.setMargins(left = 30, top = 8, right = 30, bottom = 0)

        binding.vAccountInformation.mbAccountInformation.setOnClickListener { onAccountInformationClick() }
        binding.vAccountInformation.mbSaveSetting.setOnClickListener { onSaveSettingClick() }
        binding.vAccountInformation.mbClose.setOnClickListener { onCloseClick() }
        binding.vAccountInformation.mbAttachFile.setOnClickListener { onChooseFileClick() }
        binding.vAccountInformation.mbStatusInformation.setOnClickListener { onStatusInformationClick() }
        binding.vAccountInformation.mbDeviceInformation.setOnClickListener { onDeviceInformationClick() }
        // Unlike the other buttons, this click goes through the debounceClick extension rather
        // than a plain listener.
        binding.vAccountInformation.mbNetworkInformation.debounceClick { onNetworkInformationClick() }

        // The ivClose icon and mbClose both route to the same onCloseClick, so the screen can be
        // closed from either.
        binding.vAccountInformation.ivClose.visible()
        binding.vAccountInformation.ivClose.setOnClickListener { onCloseClick() }

        // When isCheckUpdateApps is false the button is removed with gone() and gets no listener
        // or margins, so onCheckUpdateClick cannot fire.
        if (preferences.isCheckUpdateApps) {
            binding.vAccountInformation.mbCheckUpdate.visible()
            binding.vAccountInformation.mbCheckUpdate.setOnClickListener { onCheckUpdateClick() }
            binding.vAccountInformation.mbCheckUpdate.setMargins(left = 30, top = 8, right = 30, bottom = 0)
        } else {
            binding.vAccountInformation.mbCheckUpdate.gone()
        }
    }
}

/*
 * Checks the setting screen's inputs and returns either the first failure found or the trimmed
 * values. The ZIP check runs first. After that the form is either skipped with its errors cleared,
 * or checked by mode: slave mode needs an IP address and a player index, and master mode needs
 * only a total player count. An error shows on the first empty field reached, and errors clear on
 * the fields that passed.
 */
package com.tornerex.player.online.ui.setting.form

import com.tornerex.player.databinding.ActivitySettingBinding
import com.tornerex.player.online.utils.ext.hideError
import com.tornerex.player.online.utils.ext.showError

object SettingFormValidator {
    fun validate(
        binding: ActivitySettingBinding,
        isZipSelected: Boolean,
        isFormRequired: Boolean,
        isSlaveMode: Boolean,
        hasStoredZip: Boolean,
    ): SettingValidationResult {
        // A ZIP chosen now or one already stored both pass; this runs before any form check, so a
        // missing ZIP is reported even when fields are also empty.
        if (!isZipSelected && !hasStoredZip) {
            return SettingValidationResult.MissingZipFile
        }

        if (!isFormRequired) {
            // Removes errors an earlier required pass may have left on the fields.
            clearInputErrors(binding)
            return SettingValidationResult.Success()
        }

        return if (isSlaveMode) {
            validateSlaveMode(binding)
        } else {
            validateMasterMode(binding)
        }
    }

    fun validateMasterMode(
        binding: ActivitySettingBinding,
    ): SettingValidationResult {
        val totalPlayer = binding.vAccountInformation.tieTotalPlayer
            .text
            .toString()
            .trim()

        // Whitespace-only input trims to empty, so it fails the same as blank input.
        if (totalPlayer.isEmpty()) {
            binding.vAccountInformation.tilTotalPlayer
                .showError("This field is required")
            return SettingValidationResult.MissingTotalPlayer
        }

        binding.vAccountInformation.tilTotalPlayer.hideError()

        return SettingValidationResult.Success(
            formData = SettingFormData(totalPlayer = totalPlayer),
        )
    }

    fun validateSlaveMode(
        binding: ActivitySettingBinding,
    ): SettingValidationResult {
        val ipAddress = binding.vAccountInformation.tieIpAddress
            .text
            .toString()
            .trim()

        val portIp = binding.vAccountInformation.tiePortServer.text.toString().trim()

        val playerIndex = binding.vAccountInformation.tieNumberOfPlayer
            .text
            .toString()
            .trim()

        if (ipAddress.isEmpty()) {
            binding.vAccountInformation.tilIpAddress
                .showError("This field is required")
            return SettingValidationResult.MissingIpAddress
        }

        // The IP is checked first, so when both fields are empty only the IP error shows; reaching
        // here means the IP passed, so its error is hidden.
        if (playerIndex.isEmpty()) {
            binding.vAccountInformation.tilIpAddress.hideError()

            binding.vAccountInformation.tilNumberOfPlayer
                .showError("This field is required")

            return SettingValidationResult.MissingPlayerIndex
        }

        binding.vAccountInformation.tilIpAddress.hideError()
        binding.vAccountInformation.tilNumberOfPlayer.hideError()

        // Success carries only the slave fields, and totalPlayer stays empty.
        return SettingValidationResult.Success(
            formData = SettingFormData(
                ipAddress = ipAddress,
                portIp = portIp,
                playerIndex = playerIndex,
            ),
        )
    }

    fun clearInputErrors(binding: ActivitySettingBinding) {
        binding.vAccountInformation.tilIpAddress.hideError()
        binding.vAccountInformation.tilNumberOfPlayer.hideError()
        binding.vAccountInformation.tilTotalPlayer.hideError()
    }
}

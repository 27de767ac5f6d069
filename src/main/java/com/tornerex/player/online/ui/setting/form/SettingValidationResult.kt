/*
 * Names each validation outcome: one case per missing input, or Success carrying the collected
 * form data.
 */
package com.tornerex.player.online.ui.setting.form

sealed class SettingValidationResult {

    data object MissingZipFile : SettingValidationResult()
    data object MissingIpAddress : SettingValidationResult()
    data object MissingPlayerIndex : SettingValidationResult()
    data object MissingTotalPlayer : SettingValidationResult()

    data class Success(
        val formData: SettingFormData = SettingFormData(),
    ) : SettingValidationResult()
}

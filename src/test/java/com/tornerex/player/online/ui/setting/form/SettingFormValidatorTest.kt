package com.tornerex.player.online.ui.setting.form

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.tornerex.player.R
import com.tornerex.player.databinding.ActivitySettingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingFormValidatorTest {

    private val binding = ActivitySettingBinding.inflate(
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    )

    private fun validate(isSlaveMode: Boolean = false, hasStoredZip: Boolean = true) =
        SettingFormValidator.validate(binding, isZipSelected = false, isFormRequired = true, isSlaveMode = isSlaveMode, hasStoredZip = hasStoredZip)

    @Test
    fun offlineWithoutPickedZipIsRefusedFirst() {
        assertEquals(SettingValidationResult.MissingZipFile, validate(hasStoredZip = false))
    }

    @Test
    fun masterWithEmptyTotalPlayerIsRefused() {
        binding.vAccountInformation.tieTotalPlayer.setText("  ")

        assertEquals(SettingValidationResult.MissingTotalPlayer, validate())
        assertEquals("This field is required", binding.vAccountInformation.tilTotalPlayer.error)
    }

    @Test
    fun slaveWithoutIpOrPlayerNumberIsRefused() {
        assertEquals(SettingValidationResult.MissingIpAddress, validate(isSlaveMode = true))

        binding.vAccountInformation.tieIpAddress.setText("127.0.0.1")
        assertEquals(SettingValidationResult.MissingPlayerIndex, validate(isSlaveMode = true))

        binding.vAccountInformation.tieNumberOfPlayer.setText("2")
        binding.vAccountInformation.tiePortServer.setText("9003")
        val result = validate(isSlaveMode = true) as SettingValidationResult.Success
        assertEquals(SettingFormData(ipAddress = "127.0.0.1", portIp = "9003", playerIndex = "2"), result.formData)
        assertNull(binding.vAccountInformation.tilIpAddress.error)
    }
}

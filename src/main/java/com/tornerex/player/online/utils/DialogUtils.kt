/*
 * Builds and shows modal dialogs: an account panel filled from stored registration data and
 * preferences, a yes/no prompt, two connection warnings and a text viewer. Each reports the user's
 * choices through the lambdas passed in. Views come either from findViewById on a layout set as
 * content or from view-binding classes inflated without a parent and handed to a Dialog or
 * AlertDialog. Each call builds a fresh dialog and none is stored, so the callbacks are the only
 * way to react to a choice.
 */
package com.tornerex.player.online.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.tornerex.player.R
import com.tornerex.player.databinding.DialogTextViewerBinding
import com.tornerex.player.databinding.DialogWarningConnectionBinding
import com.tornerex.player.databinding.DialogWarningNewBinding
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.utils.ext.gone
import com.tornerex.player.online.utils.ext.validateEmpty
import com.tornerex.player.online.utils.ext.visibility
import com.tornerex.player.online.utils.ext.visible

object DialogUtils {


    /**
     * The dialog is not cancelable, so back presses and outside touches are ignored. It closes
     * only through the exit button, the close button or the close icon; only exit calls onClick,
     * always with true, and then dismisses.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun showDialogAccountInformation(context: Context, onClick: (Boolean) -> Unit) {
        val dialog = Dialog(context, R.style.CustomDialogWidthStyle)
        dialog.setContentView(R.layout.dialog_account_settings)
        dialog.setCancelable(false)

        val btnExit = dialog.findViewById<MaterialButton>(R.id.mb_exit)
        val btnClose = dialog.findViewById<MaterialButton>(R.id.mb_close)
        val closeIcon = dialog.findViewById<ImageView>(R.id.iv_close)
        val tieServerAddress = dialog.findViewById<TextInputEditText>(R.id.tie_server_address)

        val tieEmail = dialog.findViewById<TextInputEditText>(R.id.tie_email)
        val tieLicence = dialog.findViewById<TextInputEditText>(R.id.tie_licence)
        val tieGenerate = dialog.findViewById<TextInputEditText>(R.id.tie_generate)

        // Each TornerexSignPreferences() call reads the stored values afresh. When no registration
        // is stored, email and licence become null and their fields receive null text.
        val getRegisterData: RegisterOnline? = TornerexSignPreferences().userData
        val deviceId = DeviceInfoUtils.getDeviceIdX(context)
        val encryptionDevicePlayer = deviceId.run { EncryptUtils.encrypt(this) }
        val getBaseUrl = TornerexSignPreferences().dynamicBaseUrl
        val getDeviceIdLocal = TornerexSignPreferences().deviceId

        val getEmail = getRegisterData?.result?.email
        tieEmail?.setText(getEmail)

        val getLicence = getRegisterData?.result?.license
        tieLicence?.setText(getLicence)

        tieGenerate?.setText(validateEmpty(getDeviceIdLocal))

        // Any exception while reading or setting the server address is swallowed, and that field
        // keeps whatever the layout defines.
        try {
            tieServerAddress?.setText(TornerexSignPreferences().dynamicBaseUrl)
        } catch (e: Exception) {
        }

        LogUtils.d("CLOS", "DeviceIdLocal = ${TornerexSignPreferences().deviceId}")
        LogUtils.d("CLOS", "tieServerAddress = ${TornerexSignPreferences().dynamicBaseUrl}")
        LogUtils.d("CLOS", "DeviceId = $getDeviceIdLocal")

        // Listeners are attached after show(). This still works because clicks are delivered later
        // on the main thread.
        dialog.show()

        btnExit?.setOnClickListener {
            onClick(true)
            dialog.dismiss()
        }
        btnClose?.setOnClickListener {
            dialog.dismiss()
        }

        closeIcon?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * The prompt cannot be cancelled, so it ends only through YES or NO. Each button dismisses
     * first and then calls callBack with true or false, so one result is reported per display.
     */
    fun showDialogInformation(context: Context,title: String, desc: String, callBack: (Boolean) -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setMessage(desc)

        builder.setPositiveButton("YES") { dialog, _->
            dialog.dismiss()
            callBack(true)
        }

        builder.setNegativeButton("NO") { dialog, _ ->
            dialog.dismiss()
            callBack(false)
        }

        builder.show()
    }


    fun showAlertConnection(
        context: Context,
        message: String,
        integer: Int? = R.drawable.ic_wifi_off,
        showSecondary: Boolean,
        showPrimary: Boolean,
        onClickBtnSecondary: () -> Unit,
        onClickBtnPrimary: () -> Unit
    ) {
        // Inflated with no parent, so the root can be set as the AlertDialog's view.
        val binding = DialogWarningConnectionBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvDescription.text = message

        binding.ivWarningGeneral.apply {
            visible(this)
            setImageResource(R.drawable.ic_not_connection_general)
        }

        binding.ivWarning.apply {
            gone(this)
        }

        binding.btnSecondary.apply {
            visibility(this,showSecondary)
        }
        binding.btnPrimary.apply {
            visibility(this,showPrimary)
        }

        // These handlers only run the callbacks; they do not dismiss the dialog.
        binding.btnPrimary.setOnClickListener {
            onClickBtnPrimary.invoke()
        }

        binding.btnSecondary.setOnClickListener {
            onClickBtnSecondary.invoke()
        }

        AlertDialog.Builder(context).apply {
            setView(binding.root)
            show()
        }
    }

    /**
     * Shows both the general icon and the second icon with their own drawables and sets the title
     * to label_title_information. It uses a Dialog with the width style instead of an AlertDialog.
     */
    fun showFoundConnectionLANDialog(
        context: Context,
        message: String,
        showSecondary: Boolean,
        showPrimary: Boolean,
        onClickBtnSecondary: () -> Unit,
        onClickBtnPrimary: () -> Unit
    ) {
        val binding = DialogWarningConnectionBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvDescription.text  = message
        binding.tvTitle.text = context.getString(R.string.label_title_information)

        binding.ivWarningGeneral.apply {
            visible(this)
            setImageResource(R.drawable.ic_wifi_off)

        }

        binding.ivWarning.apply {
            visible(this)
            setImageResource(R.drawable.ic_cable_lan)

        }

        binding.btnSecondary.apply {
            visibility(this,showSecondary)
        }

        binding.btnPrimary.apply {
            visibility(this,showPrimary)
        }


        val dialog = Dialog(context, R.style.CustomDialogWidthStyle)
        dialog.setContentView(binding.root)

        binding.btnSecondary.text = context.getString(R.string.label_button_cancel)
        // The dialog is dismissed before the callback runs, so the callback can open another
        // dialog without this one still on top.
        binding.btnPrimary.setOnClickListener {
            dialog.dismiss()
            onClickBtnPrimary.invoke()
        }

        visibility(binding.btnSecondary, showSecondary)

        binding.btnSecondary.setOnClickListener {
            dialog.dismiss()
            onClickBtnSecondary.invoke()
        }

        dialog.show()
    }


    /**
     * The window is resized to full width and content height after setContentView and before show.
     * Since the dialog is not cancelable, only the close icon dismisses it.
     */
    @SuppressLint("SetTextI18n")
    fun showTextViewer(context: Context, data: String) {
        val binding = DialogTextViewerBinding.inflate(LayoutInflater.from(context), null, false)

        binding.tvShowText.text = data

        val alertDialog = Dialog(context, R.style.CustomDialogWidthStyle)
        alertDialog.setContentView(binding.root)
        alertDialog.setCancelable(false)
        alertDialog.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        binding.ivClose.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    @Suppress("UNUSED_VARIABLE")
    fun WarningDialog(context: Context,title: String, message: String, showPrimary: Boolean, showSecondary: Boolean) {
        val binding = DialogWarningNewBinding.inflate(LayoutInflater.from(context), null, false)

        val dialog = Dialog(context, R.style.CustomDialogWidthStyle)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
    }
}

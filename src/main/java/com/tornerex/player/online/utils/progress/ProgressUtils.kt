/*
 * Builds and shows a progress dialog from the DialogProgressBinding layout and keeps the latest
 * one in a single shared field so hide() can dismiss it from anywhere. Each show call creates a
 * new Dialog, replaces the stored reference, removes the title bar and makes the window background
 * transparent so only the inflated layout shows.
 */
package com.tornerex.player.online.utils.progress

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.tornerex.player.databinding.DialogProgressBinding

//
// Central utility for showing and hiding progress dialogs.
//
object ProgressUtils {

    @JvmField
    var dialog: Dialog? = null

    // Show loading dialog without message
    fun show(context: Context) {
        val binding = DialogProgressBinding.inflate(LayoutInflater.from(context), null, false)
        runCatching { dialog?.dismiss() }
        dialog = Dialog(context).apply {
            // The no-title feature must be requested before setContentView, so it comes first in
            // every variant.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    // Show loading dialog with a custom message
    fun showCustom(context: Context, message: String) {
        val binding = DialogProgressBinding.inflate(LayoutInflater.from(context), null, false)
        runCatching { dialog?.dismiss() }
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
        }
        binding.header.text = message
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()
    }

    // Show loading dialog with message + optional cancelable
    fun showCustom(context: Context, message: String, isCancelable: Boolean? = null) {
        val binding = DialogProgressBinding.inflate(LayoutInflater.from(context), null, false)
        runCatching { dialog?.dismiss() }
        dialog = Dialog(context).apply {
            // A null isCancelable falls back to true, so the dialog can be cancelled unless false
            // is passed.
            setCancelable(isCancelable ?: true)
        }
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
        }
        binding.header.text = message
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()
    }

    // Hide the currently visible dialog
    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}

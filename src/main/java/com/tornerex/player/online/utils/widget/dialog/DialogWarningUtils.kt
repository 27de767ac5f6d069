/*
 * Builds and shows modal warning dialogs in three forms. showWarningDialog inflates a view-bound
 * layout, fills the texts, image and button labels, and makes each button run its optional
 * callback on the dialog before dismissing it. The two showDialogWarning overloads look up an
 * older layout by id. Only their secondary button reports back, through onClick(true), while the
 * primary button and the close icon just dismiss. Each call builds a new Dialog, so calls share no
 * state.
 */
package com.tornerex.player.online.utils.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.tornerex.player.R
import com.tornerex.player.databinding.DialogWarningNewBinding
import com.tornerex.player.online.utils.ext.gone
import com.tornerex.player.online.utils.ext.visible
import com.tornerex.player.online.utils.widget.dialog.WarningDialog.ButtonVisibility

object DialogWarningUtils {

    /**
     * onCancel fires only when the dialog is cancelled by a back press or an outside touch, which
     * the default cancellable=false prevents. Button presses dismiss the dialog and never reach
     * onCancel.
     */
    fun showWarningDialog(
        context: Context,
        @StringRes  messageRes: Int? = null,
        message: String? = null,
        @StringRes titleRes: Int? = null,
        title: String? = null,
        cancellable: Boolean = false,
        positiveButtonText: String = "OK",
        onPressPositive: (Dialog.() -> Unit)? = null,
        negativeButtonText: String = "Cancel",
        onPressNegative: (Dialog.() -> Unit)? = null,
        onCancel: (Dialog.() -> Unit)? = null,
        buttonVisibility: ButtonVisibility = ButtonVisibility.SHOW_ALL,
        imageUrl: Any? = null
    ) {
        val binding = DialogWarningNewBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context, R.style.CustomDialogStyleNew)
        dialog.setContentView(binding.root)
        dialog.setCancelable(cancellable)

        // A non-null resource id wins over the plain string in each text slot. For example,
        // messageRes=null with message="Failed" shows "Failed", and if both are null the view is
        // left empty.
        binding.tvWarningLabel.text =  titleRes?.let { context.getString(it) } ?: title
        binding.tvWarningDescription.text =  messageRes?.let { context.getString(it) } ?: message

        // imageUrl is matched by runtime type. A String is loaded by Glide, which shows
        // ic_information until the load finishes. A Drawable or an Int resource id is set
        // directly, and any other type falls back to ic_information.
        when (imageUrl) {
            // no image given: keep the layout's own image
            null -> Unit

            is String -> Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_information)
                .into(binding.ivWarning)

            is Drawable -> binding.ivWarning.setImageDrawable(imageUrl)
            is Int -> binding.ivWarning.setImageResource(imageUrl)
            else -> binding.ivWarning.setImageResource(R.drawable.ic_information)
        }

        // The else branch covers SHOW_ALL and shows both buttons.
        when (buttonVisibility) {
            ButtonVisibility.SHOW_ONLY_POSITIVE -> {
                binding.btnPrimary.visible()
                binding.btnSecondary.gone()
            }

            ButtonVisibility.SHOW_ONLY_NEGATIVE -> {
                binding.btnPrimary.gone()
                binding.btnSecondary.visible()
            }

            else -> {
                binding.btnPrimary.visible()
                binding.btnSecondary.visible()
            }
        }

        binding.btnPrimary.text = positiveButtonText
        // The callback runs before dismiss, so it still gets the open dialog as its receiver.
        binding.btnPrimary.setOnClickListener {
            onPressPositive?.invoke(dialog)
            dialog.dismiss()
        }

        binding.btnSecondary.text = negativeButtonText
        binding.btnSecondary.setOnClickListener {
            onPressNegative?.invoke(dialog)
            dialog.dismiss()
        }

        dialog.setOnCancelListener {
            onCancel?.invoke(dialog)
        }

        dialog.show()
    }

    /**
     * The dialog cannot be cancelled, so only these three views close it, and the ?. calls skip
     * any view that the layout lacks.
     */
    fun showDialogWarning(context: Context, onClick: (Boolean) -> Unit){
        val dialog = Dialog(context, R.style.CustomDialogStyle).apply {
            setContentView(R.layout.dialog_warning)
            setCancelable(false)
        }

        val btnPrimary = dialog.findViewById<MaterialButton>(R.id.btn_primary)
        val btnSecondary = dialog.findViewById<MaterialButton>(R.id.btn_secondary)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)

        dialog.show()

        btnPrimary?.setOnClickListener {
            dialog.dismiss()
        }

        btnSecondary?.setOnClickListener {
            onClick(true)
            dialog.dismiss()
        }

        ivClose?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * This overload follows the same flow but first sets the description and both button labels.
     * Those lookups are not null-checked, so tv_desc, btn_primary and btn_secondary must exist in
     * the layout, while iv_close stays optional.
     */
    fun showDialogWarning(context: Context, message:String, nameBtnPrimary:String, nameBtnCancel:String, onClick: (Boolean) -> Unit){
        val dialog = Dialog(context, R.style.CustomDialogStyle).apply {
            setContentView(R.layout.dialog_warning)
            setCancelable(false)
        }

        val btnPrimary = dialog.findViewById<MaterialButton>(R.id.btn_primary)!!
        val btnSecondary = dialog.findViewById<MaterialButton>(R.id.btn_secondary)!!
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)

        dialog.findViewById<TextView>(R.id.tv_desc)!!.text = message
        btnPrimary.text = nameBtnPrimary
        btnSecondary.text = nameBtnCancel

        dialog.show()

        btnPrimary.setOnClickListener {
            dialog.dismiss()
        }

        btnSecondary.setOnClickListener {
            onClick(true)
            dialog.dismiss()
        }

        ivClose?.setOnClickListener {
            dialog.dismiss()
        }
    }
}

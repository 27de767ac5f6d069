/*
 * Shows a short custom toast at the bottom of the screen, stretched to full width.
 * showToastSpanned forwards styled text to showCustomToast. showCustomToast inflates a card
 * layout, colours the card, icon and message according to the toast type string, and then displays
 * it. Nothing is shown when both the plain and the styled message are null or empty.
 */
package com.tornerex.player.online.utils.widget.toast

import android.app.Activity
import android.content.Context
import android.text.SpannedString
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.tornerex.player.R
import com.tornerex.player.online.utils.ext.gone
import com.tornerex.player.online.utils.ext.visible

object ToastCustom {

    fun showToastSpanned(context: Context, typeToast: String, message: SpannedString) {
        showCustomToast(
            context = context,
            typeToast = typeToast,
            string_spanned = message
        )
    }

    /**
     * The context must be an Activity, because it is cast to one to look up the inflation root. A
     * showIcon of null behaves like false and hides the icon.
     */
    @JvmStatic
    fun showCustomToast(
        context: Context,
        typeToast: String,
        string: String? = null,
        string_spanned: SpannedString? = null,
        showIcon: Boolean? = null
    ) {
        if (!string.isNullOrEmpty() || !string_spanned.isNullOrEmpty()) {
            val toast = Toast(context)
            val inflater =
                ((context).getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            // When the activity has a view with this id, the layout is attached to it and that
            // view is returned; otherwise the inflated layout itself is returned. The ids below
            // are looked up in whichever view is returned.
            val view = inflater.inflate(
                R.layout.custom_toast,
                (context as Activity).findViewById(R.id.ConstraintToast)
            )

            val materialCardView = view.findViewById<MaterialCardView>(R.id.mcvCard)

            val imageView = view.findViewById<ImageView>(R.id.ivIcon)

            val textView = view.findViewById<TextView>(R.id.tvMessage)

            // Type strings are compared against ToastType values. A type that matches no branch
            // falls through, leaving the layout's own colours and icon.
            when {
                // Connection errors and default errors share the red card and red text and differ
                // only in the icon.
                typeToast == ToastType.TOAST_ERROR_CONNECTION.string -> {
                    materialCardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red_low
                        )
                    )
                    if (showIcon == true) {
                        imageView.visible()
                        imageView.setImageResource(R.drawable.ic_wifi_off)
                    } else {
                        imageView.gone()
                    }


                    textView.setTextColor(ContextCompat.getColor(context, R.color.red))
                }

                typeToast == ToastType.TOAST_ERROR_DEFAULT.string -> {
                    materialCardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.red_low
                        )
                    )
                    if (showIcon == true) {
                        imageView.visible()
                        imageView.setImageResource(R.drawable.ic_error_outline)
                    } else {
                        imageView.gone()
                    }
                    textView.setTextColor(ContextCompat.getColor(context, R.color.red))
                }

                typeToast == ToastType.TOAST_SUCCESS_DEFAULT.string -> {
                    materialCardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green_granny_apple
                        )
                    )
                    if (showIcon == true) {
                        imageView.visible()
                        imageView.setImageResource(R.drawable.ic_success)
                    } else {
                        imageView.gone()
                    }
                    textView.setTextColor(ContextCompat.getColor(context, R.color.alert_info_text))
                }
            }

            // A non-null plain string takes precedence over the styled one.
            textView.text = string ?: string_spanned
            toast.duration = Toast.LENGTH_SHORT
            toast.view = view
            // FILL_HORIZONTAL stretches the toast across the screen width, with no offset from the
            // bottom edge.
            toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
            toast.show()
        }


    }


}

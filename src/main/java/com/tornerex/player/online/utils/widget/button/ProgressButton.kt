/*
 * A MaterialButton that can show a spinning progress icon with a message while a long task runs
 * (the ZIP chooser's extraction). showProgress disables the button and shows the spinner and the
 * message; hideProgress removes the spinner, enables the button again and shows the new text.
 */
package com.tornerex.player.online.utils.widget.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    /** What a showProgress or hideProgress block may set. */
    class ProgressParams {
        var textMessage: String? = null
    }

    fun showProgress(params: ProgressParams.() -> Unit) {
        val progress = ProgressParams().apply(params)
        icon = IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null))
        isEnabled = false
        text = progress.textMessage
    }

    fun hideProgress(params: ProgressParams.() -> Unit) {
        val progress = ProgressParams().apply(params)
        icon = null
        isEnabled = true
        text = progress.textMessage
    }
}

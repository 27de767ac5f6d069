/*
 * View helpers: visibility, a debounced click, margins, the error snackbar, and the input rules and
 * error display of the Material text fields.
 */
package com.tornerex.player.online.utils.ext

import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.tornerex.player.R

/** Clicks closer together than this are dropped by debounceClick. */
private const val DEBOUNCE_INTERVAL_MS = 1000L

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

fun visibility(view: View, isVisible: Boolean) {
    if (isVisible) view.visible() else view.gone()
}

fun combinedVisibleOrHide(views: List<View>, isVisible: Boolean) {
    views.forEach { visibility(it, isVisible) }
}

/** Runs the action on a click unless the previous accepted click was less than a second ago. */
fun View.debounceClick(action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < DEBOUNCE_INTERVAL_MS) return@setOnClickListener
        lastClickTime = now
        action()
    }
}

/** Sets the margins in pixels; the view must already have margin layout params. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

fun View.showSnackBarError(message: String, duration: Int) {
    Snackbar.make(this, message, duration)
        .setBackgroundTint(ContextCompat.getColor(context, R.color.red))
        .show()
}

@JvmName("showSnackBarErrorOf")
fun showSnackBarError(view: View, message: String, duration: Int) = view.showSnackBarError(message, duration)

fun EditText.forceAllCaps() {
    filters = filters + InputFilter.AllCaps()
}

/** Clears the error of the TextInputLayout that holds this field as soon as its text changes. */
fun EditText.clearErrorOnTextChange() {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            var parent = this@clearErrorOnTextChange.parent
            while (parent != null && parent !is TextInputLayout) parent = parent.parent
            (parent as? TextInputLayout)?.hideError()
        }
        override fun afterTextChanged(s: Editable?) {}
    })
}

/** Lets only digits and dots be typed, as in an IPv4 address. */
fun EditText.allowOnlyNumbersAndDecimal() {
    keyListener = DigitsKeyListener.getInstance("0123456789.")
}

fun TextInputLayout.showError(message: String) {
    isErrorEnabled = true
    error = message
}

fun TextInputLayout.hideError() {
    error = null
    isErrorEnabled = false
}

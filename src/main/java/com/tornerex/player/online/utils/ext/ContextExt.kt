/*
 * Context and activity helpers: plain toasts, dp to pixel conversion, hiding the soft keyboard,
 * back-press handling of the entry screens and starting another activity.
 */
package com.tornerex.player.online.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastOf")
fun showToast(context: Context, message: String) = context.showToast(message)

fun Context.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

/** Hides the soft keyboard from the focused view, or from the window when nothing has focus. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The register and setup screens are the bottom of the task: back closes the app as a whole
 * instead of returning to the splash screen.
 */
fun ComponentActivity.handleOnBackPress() {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishAffinity()
        }
    })
}

/** Starts the activity; the caller finishes its own screen when it should go. */
fun Context.openActivity(activityClass: Class<out Activity>) {
    startActivity(Intent(this, activityClass))
}

@JvmName("openActivityOf")
fun openActivity(context: Context, activityClass: Class<out Activity>) = context.openActivity(activityClass)

/** The holder seen read-only (the workers read the di context holder through it). */
fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this

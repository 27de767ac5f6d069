/*
 * Provides a shared base for activities backed by a view binding. onCreate runs a fixed sequence:
 * the subclass supplies the binding, orientation and immersive flags are applied to the window,
 * the binding root becomes the content view, and then subclasses subscribe to LiveData. Unless the
 * FLAG_IS_DAHUA feature entry is true, the screen is kept on and the screen saver is disabled, and
 * onDestroy undoes both under the same check. Network updates arrive through onNetworkChanged
 * between onResume and onPause, and a lost connection is shown as a persistent error toast.
 */
package com.tornerex.player.online.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.tornerex.player.online.domain.model.FeatureFlag
import com.tornerex.player.online.utils.NetworkUtils
import com.tornerex.player.online.utils.display.ScreenSaverManager
import com.tornerex.player.online.utils.display.ScreenUtils
import com.tornerex.player.online.utils.progress.ProgressUtils
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), NetworkUtils.NetworkChangeListener {

    /**
     * Assigned only in onCreate, so reading it from a field initializer or before super.onCreate
     * returns throws UninitializedPropertyAccessException; the progress and toast helpers below
     * read it too.
     */
    lateinit var binding: VB

    /**
     * Called once in onCreate after super.onCreate, so subclasses can inflate with layoutInflater
     * here but must not read binding inside it.
     */
    abstract fun getViewBinding(): VB
    open fun subscribeToLiveData() {}

    // Manager yang membantu mengelola berbagai utilitas screen
    val screenSaverManager by lazy { ScreenSaverManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inisialisasi view binding untuk aktivitas ini
        binding = getViewBinding()

        // Mengecek apakah layar perlu dirotasi berdasarkan dimensi layar
        checkRotateScreen()
        // Runs before setContentView, so the orientation request and the system UI flags are
        // already on the window when the content is attached.
        setFullscreen()

        // Menetapkan konten aktivitas dengan root view dari binding
        setContentView(binding.root)

        // Langganan pada LiveData, jika ada
        subscribeToLiveData()

        // A missing key yields null, which fails the == true test, so keep-on and screen saver
        // handling run by default; onDestroy repeats this check, so release follows acquisition as
        // long as the flag does not change in between.
        if (FeatureFlag.featureMap["FLAG_IS_DAHUA"] == true) return
        // Menjaga layar tetap menyala
        ScreenUtils.keepScreenOn(this)
        // Menonaktifkan screen saver
        screenSaverManager.disableScreenSaver()
    }

    /** Shows a progress loading overlay using a custom ProgressBar */
    fun showProgressLoading() {
        ProgressUtils.show(binding.root.context)
    }

    /** Shows a progress loading overlay with a message */
    fun showCustomLoading(message: String) {
        ProgressUtils.showCustom(binding.root.context, message)
    }

    /** Shows a progress loading overlay with a message */
    fun showCustomLoading(message: String, useDimActivity: Boolean? = null) {
        // When only a message is passed, Kotlin picks the single-argument overload above rather
        // than this one with useDimActivity defaulted, so this version runs only when the second
        // argument is given explicitly, including an explicit null.
        ProgressUtils.showCustom(binding.root.context, message, useDimActivity)
    }

    /** Shows a custom toast with a message and type */
    open fun showToast(message: String, type: String) {
        ToastCustom.showCustomToast(
            context = this,
            typeToast = type,
            string = message
        )
    }

    /** Hides the progress loading overlay */
    fun hideProgressLoading() {
        ProgressUtils.hide()
    }

    /** Hides the Action Bar if it's available */
    fun hideActionBar() {
        supportActionBar?.hide()
    }

    /** Shows the Action Bar if it's available */
    fun showActionBar() {
        supportActionBar?.show()
    }

    /** Memeriksa apakah layar harus dirotasi berdasarkan perbandingan lebar dan tinggi layar */
    fun checkRotateScreen() {
        // getRealMetrics reports the full physical display, including the areas under the system
        // bars, so the comparison reflects the panel itself; for example 1920x1080 requests
        // landscape, while 1080x1920 leaves the orientation unspecified for the system to choose.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        // Jika lebar layar lebih besar dari tinggi, atur orientasi menjadi landscape
        if (width > height) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /** Memeriksa ukuran layar dan menyesuaikan orientasi berdasarkan ukuran layar */
    fun checkScreenSize() {
        val smallestScreenWidth = resources.configuration.smallestScreenWidthDp
        if (smallestScreenWidth >= 600) {
            // Jika ukuran layar besar (tablet), atur orientasi menjadi landscape
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            // Jika ukuran layar lebih kecil, atur orientasi menjadi landscape
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reactivate network-related functionality on resume
        NetworkUtils.registerNetworkReceiver(this)
        // Setup network change listener
        NetworkUtils.setNetworkChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Unregister network receiver when activity pauses
        NetworkUtils.unregisterNetworkReceiver(this)
    }

    /** Displays a network status notification if disconnected */
    fun displayNetworkStatus(isNetworkConnected: Boolean) {
        // Show a toast if network is down
        if (!isNetworkConnected) {
            // Only the disconnected state shows anything, and a later connected callback does not
            // dismiss it from here.
            ToastCustom.showCustomToast(
                context = binding.root.context,
                typeToast = ToastType.TOAST_ERROR_CONNECTION.string,
                string = "No internet connection"
            )
        }
    }

    override fun onNetworkChanged(isNetworkConnected: Boolean) {
        displayNetworkStatus(isNetworkConnected)
    }

    /**
     * IMMERSIVE_STICKY hides the status and navigation bars and lets a swipe reveal them only for
     * a moment; these systemUiVisibility flags are deprecated, hence the suppressions.
     */
    private fun setFullscreen() {
        val decorView = window.decorView
        @Suppress("DEPRECATION")
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = uiOptions
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.removeNetworkChangeListener(this)

        // Mirrors the early return in onCreate; screenSaverManager is lazy and, within this class,
        // is only touched past this check.
        if (FeatureFlag.featureMap["FLAG_IS_DAHUA"] == true) return
        // Melepaskan penanda untuk menjaga layar tetap menyala
        ScreenUtils.releaseScreenOn()
        // Mengaktifkan kembali screen saver
        screenSaverManager.releaseScreenSaver()
    }
}

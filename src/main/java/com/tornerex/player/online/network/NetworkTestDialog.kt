/*
 * Shows a full-screen dialog that loads a web page inside a WebView, by default the speed-test URL
 * from TornerexSignPreferences, and has a close button. onCreate inflates the layout, configures the
 * WebView and then starts the load. The WebViewClient shows a progress bar when a page starts and
 * hides it when the page finishes or fails. The back key steps through the WebView's history
 * first, and falls to the dialog's default handling only when there is nothing left to go back to.
 */
package com.tornerex.player.online.network

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tornerex.player.databinding.DialogNetworkSpeedBinding
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.utils.ext.debounceClick
import com.tornerex.player.online.utils.ext.gone
import com.tornerex.player.online.utils.ext.visible

/**
 * The default URL is read from a new TornerexSignPreferences at the moment the dialog is
 * constructed.
 */
class NetworkTestDialog(context: Context, private val url: String = TornerexSignPreferences().urlSpeedTest) : Dialog(context) {

    /**
     * Inflation is deferred until first access, which happens in onCreate once layoutInflater is
     * usable.
     */
    private val binding by lazy { DialogNetworkSpeedBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Called after setContentView so the window fills the screen instead of wrapping its
        // content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setupWebView()
        // The load starts only after setupWebView, so the client already receives the callbacks
        // for the first page.
        binding.webView.loadUrl(url)
        binding.ivClose.debounceClick { dismiss() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.progressBar.visible()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressBar.gone()
                }

                // Hiding the bar here stops a failed load from leaving the spinner visible.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    binding.progressBar.gone()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed only while the WebView has history; otherwise the cancelable dialog
        // handles it.
        return if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}

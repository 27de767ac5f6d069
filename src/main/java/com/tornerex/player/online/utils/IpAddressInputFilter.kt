/*
 * Input filter for IP address fields that caps every dot-separated segment at three characters.
 */
package com.tornerex.player.online.utils

import android.text.InputFilter
import android.text.Spanned

class IpAddressInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // Builds the text the edit would produce, e.g. typing "9" after "192.168" gives
        // "192.1689", which formatIpAddress trims to "192.168".
        val newText = dest?.toString()?.substring(0, dstart) +
                source?.subSequence(start, end)?.toString() +
                dest?.toString()?.substring(dend)

        val formatted = formatIpAddress(newText)
        return if (formatted == newText) source?.subSequence(start, end) ?: ""
        else dest?.subSequence(dstart, dend) ?: ""
    }

    fun formatIpAddress(input: String): String {
        // Bagi string menjadi segmen berdasarkan '.'
        val segments = input.split(".").map { segment ->
            segment.take(3) // Ambil maksimal 3 karakter dari setiap segmen
        }
        return segments.joinToString(".") // Gabungkan kembali dengan '.'
    }
}

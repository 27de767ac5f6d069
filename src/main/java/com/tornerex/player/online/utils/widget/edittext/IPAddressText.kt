/*
 * Restricts an EditText to a dotted IPv4 address as it is typed. An InputFilter rejects any
 * insertion that would leave something other than a prefix of four dot-separated groups of up to
 * three digits, each 255 or less. A TextWatcher then appends a dot once the last group is
 * complete, and that dot passes back through the filter.
 */
package com.tornerex.player.online.utils.widget.edittext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

class IPAddressText(context: Context) : AppCompatEditText(context) {
    init {
        inputType = EditorInfo.TYPE_CLASS_PHONE
        // Returning "" drops the inserted characters and returning null keeps them. For example,
        // dest "192.25" plus "9" gives "192.259", which fails the 255 check.
        filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            // if changes
            if (end > start) {
                val destTxt = dest.toString()
                val resultingTxt = destTxt.substring(0, dstart) +
                        source.subSequence(start, end) +
                        destTxt.substring(dend)
                if (!resultingTxt.matches(("^\\d{1,3}(\\." +
                            "(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?").toRegex())
                ) {
                    return@InputFilter ""
                } else {
                    val splits = resultingTxt.split("\\.".toRegex()).toTypedArray()
                    for (split in splits) {
                        // a trailing dot leaves an empty section that is still being typed
                        if (split.isNotEmpty() && split.toInt() > 255) {
                            return@InputFilter ""
                        }
                    }
                }
            }
            null
        })
        addTextChangedListener(object : TextWatcher {
            // lastCount is never reassigned, so deleting is true only when an edit inserts no
            // characters.
            var lastCount = 0
            var deleting = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                deleting = lastCount >= count // it means section / char has been removed
            }

            override fun afterTextChanged(s: Editable) {
                if (!deleting) {
                    val txt = s.toString()
                    val split = txt.split("\\.".toRegex()).toTypedArray()
                    val lastSection = split[split.size - 1]
                    // A dot is appended after three digits, after a lone 0, or after two digits
                    // starting above 2, such as "30". Once a fourth group is complete, the filter
                    // rejects the appended dot because it would start a fifth group.
                    if (lastSection.length == 3 ||
                        lastSection.equals("0", ignoreCase = true) ||
                        lastSection.length == 2 && Character.getNumericValue(lastSection[0]) > 2) {
                        s.append('.')
                    }
                }
            }
        })
    }
}

/*
 * Shows a text badge that configures itself and starts blinking on construction. The init block
 * calls createBlinkingBadge with fixed defaults, and setupBlinkingBadge lets callers run the same
 * path again with other values. Any later call leaves the properties it does not pass as they
 * were, except the text.
 */
package com.tornerex.player.online.utils.widget.imageview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.tornerex.player.R

class BlinkingBadgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {

        // The defaults are a red overlay style, centred text, 4 dp padding, 8 dp margins and a
        // 1000 ms blink cycle.
        createBlinkingBadge(
            R.style.AudioFileInfoOverlayTextRed,
            Gravity.CENTER,
            "NEW",
            4,
            8,
            1000
        )
    }

    fun startBlinkingAnimation(duration: Long) {
        val blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink_anim)
        blinkAnimation.duration = duration
        startAnimation(blinkAnimation)
    }

    /**
     * Each null argument skips its step, except text, which is always assigned, so a null text
     * clears the label. Padding and margin are given in dp and applied equally to all four sides.
     * A margin replaces the view's layout params with new wrap-content LinearLayout params.
     */
    @SuppressLint("ResourceType")
    fun createBlinkingBadge(
        textDesign: Int? = null,
        gravity: Int? = null,
        text: String? = null,
        padding: Int? = null,
        margin: Int? = null,
        blinkingDuration: Long? = null
    ) {
        textDesign?.let { this.setTextAppearance(it) }
        gravity?.let { this.gravity = it }
        this.text = text
        padding?.let { dpToPx(context, it).let { it1 -> this.setPadding(it1, it1, it1, it1) } }
        margin?.let {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            dpToPx(context, it)
                .let { pixel ->
                    layoutParams.setMargins(pixel, pixel, pixel, pixel)
                }
            this.layoutParams = layoutParams
        }
        blinkingDuration?.let { startBlinkingAnimation(it) }
        this.visibility = View.VISIBLE
    }

    /**
     * Truncates rather than rounds: 4 dp at density 2.625 gives 10.5, which is stored as 10 px.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Works the same as createBlinkingBadge but requires a non-null text.
     */
    fun setupBlinkingBadge(
        textDesign: Int? = null,
        gravity: Int? = null,
        text: String,
        padding: Int? = null,
        margin: Int? = null,
        blinkingDuration: Long? = null
    ) {
        createBlinkingBadge(
            textDesign,
            gravity,
            text,
            padding,
            margin,
            blinkingDuration
        )
    }
}

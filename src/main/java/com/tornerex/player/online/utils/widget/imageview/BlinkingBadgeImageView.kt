/*
 * Shows a small indicator that starts blinking as soon as it is constructed. The init block starts
 * the blink animation, then sets the indicator drawable as both image and background, wrap-content
 * LinearLayout params, visible state and equal padding on all sides.
 */
package com.tornerex.player.online.utils.widget.imageview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.tornerex.player.R
import com.tornerex.player.online.utils.ext.dpToPx

class BlinkingBadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        startBlinkingAnimation()
        createBlinkingBadge()
    }

    /**
     * Loads a fresh animation instance on each call, and startAnimation replaces whatever
     * animation the view was already running.
     */
    fun startBlinkingAnimation() {
        val blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink_anim)
        startAnimation(blinkAnimation)
    }

    @SuppressLint("ResourceType")
    fun createBlinkingBadge() {
        this.setImageResource(R.drawable.rounded_green_indicator)
        this.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        this.visibility = View.VISIBLE
        // Applies 4 dp of padding on every side, converted to pixels for the current screen.
        this.setPadding(
            context.dpToPx(4),
            context.dpToPx(4),
            context.dpToPx(4),
            context.dpToPx(4)
        )
        this.setBackgroundResource(R.drawable.rounded_green_indicator)
    }
}

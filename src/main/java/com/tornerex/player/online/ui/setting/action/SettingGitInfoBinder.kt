/*
 * Builds the collapsible git information panel on the settings screen. bind hides the
 * llGitInformation container and the inner content. It then installs a title click that animates
 * the inner content open or closed and swaps the arrow icon through updateGitArrowIcon. It ends by
 * calling bindGitFields with false, so the four text fields start hidden and their text is left
 * untouched. Passing true instead shows them and fills in the fixed strings set below.
 */
package com.tornerex.player.online.ui.setting.action

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tornerex.player.R
import com.tornerex.player.databinding.ActivitySettingBinding
import com.tornerex.player.online.ui.setting.SettingActivity
import com.tornerex.player.online.utils.ext.combinedVisibleOrHide
import com.tornerex.player.online.utils.ext.gone
import com.tornerex.player.online.utils.ext.visible

object SettingGitInfoBinder {
    fun bind(
        binding: ActivitySettingBinding,
        activity: SettingActivity,
    ) {
        binding.vAccountInformation.llGitInformation.visibility = View.GONE

        val llRootGitInfo = binding.vAccountInformation.vGitInformation.llRootGitInformation
        llRootGitInfo.gone()

        // Set click listener for section expand/collapse
        binding.vAccountInformation.tvTitleGitInformation.setOnClickListener {
            // Visibility is read before toggling, so !isVisible is the new state. A collapsed
            // panel opens, and its arrow becomes ic_arrow_less.
            val isVisible = llRootGitInfo.isVisible
            val transition = AutoTransition()

            // beginDelayedTransition has to run before the visibility change so that the following
            // layout change under mcRoot is animated.
            TransitionManager.beginDelayedTransition(binding.mcRoot, transition)

            if (isVisible) {
                llRootGitInfo.gone()
            } else {
                llRootGitInfo.visible()
            }

            updateGitArrowIcon(activity, binding, !isVisible)
        }

        bindGitFields(binding = binding, showFakeValues = false)
    }

    fun bindGitFields(
        binding: ActivitySettingBinding,
        showFakeValues: Boolean,
    ) {
        // All four fields share one visibility flag, so they are always shown or hidden together.
        combinedVisibleOrHide(
            views = listOf(
                binding.vAccountInformation.vGitInformation.tieNameUser,
                binding.vAccountInformation.vGitInformation.tieBranchName,
                binding.vAccountInformation.vGitInformation.tieCommitId,
                binding.vAccountInformation.vGitInformation.tieCommitDate,
            ),
            isVisible = showFakeValues,
        )
        // With showFakeValues false the fields are only hidden, and their current text stays as it
        // is.
        if (!showFakeValues) return

        binding.vAccountInformation.vGitInformation.tieNameUser.setText(/* text = */ "No username found")
        binding.vAccountInformation.vGitInformation.tieBranchName.setText(/* text = */ "-RC")
        binding.vAccountInformation.vGitInformation.tieCommitId.setText(
            /* text = */ "7b8cf3505cb1c4c8e6315fd909b64763686d5247"
        )
        binding.vAccountInformation.vGitInformation.tieCommitDate.setText(/* text = */ "No commit date found")

    }

    fun updateGitArrowIcon(
        activity: SettingActivity,
        binding: ActivitySettingBinding,
        isExpanded: Boolean,
    ) {
        // isExpanded true picks ic_arrow_less, and false picks ic_arrow_more.
        val drawableIcon = ContextCompat.getDrawable(
            activity,
            if (isExpanded) {
                R.drawable.ic_arrow_less
            } else {
                R.drawable.ic_arrow_more
            }
        )
        // The icon goes in the right-hand slot. Passing null for the other three slots clears any
        // drawables there.
        binding.vAccountInformation.tvTitleGitInformation.setCompoundDrawablesWithIntrinsicBounds(
            null, null, drawableIcon, null
        )
    }
}

/*
 * Builds and shows a modal device-information dialog from the settings screen. `show` inflates the
 * layout and sets it as the dialog content. It then hands the same binding to the bind helpers,
 * which wire two preference switches, fill in display details and subscribe the memory text to the
 * view model's `memoryInfo` LiveData. The switches both read from and write to the shared
 * `TornerexSignPreferences`, so a toggle here persists immediately. The dialog can only be closed
 * through its close icon, not by back or outside taps.
 */
package com.tornerex.player.online.ui.setting.dialog

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tornerex.player.R
import com.tornerex.player.databinding.ViewDeviceInformationBinding
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.ui.setting.SettingActivity
import com.tornerex.player.online.ui.setting.SettingViewModel
import com.tornerex.player.online.utils.DisplayUtils
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType

object SettingDeviceDialog {

    fun show(
        activity: SettingActivity,
        lifecycleOwner: LifecycleOwner,
        viewModel: SettingViewModel,
        tornerexSignPreferences: TornerexSignPreferences,
    ) {
        // The binding is inflated from the activity's inflater and then set as the dialog content,
        // so its views are the ones the dialog actually displays.
        val dialog = Dialog(activity, R.style.CustomDialogStyleNew)
        val binding = ViewDeviceInformationBinding.inflate(activity.layoutInflater)

        dialog.setContentView(binding.root)
        // With cancel disabled, back presses and outside taps do nothing, so the close icon wired
        // below is the only way out that this code provides.
        dialog.setCancelable(false)

        // All bindings run before `show`, so the first frame already has switch states, display
        // details and any memory value available.
        bindMemorySwitch(binding, activity, tornerexSignPreferences)
        bindAutoDeleteSwitch(binding, activity, tornerexSignPreferences)
        bindDisplayInformation(binding, activity)
        observeMemoryInformation(binding, lifecycleOwner, viewModel)

        dialog.show()

        // The lookup goes through the dialog's content view, which is `binding.root`; the safe
        // call means a missing `iv_close` view just leaves no close handler.
        dialog.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Toggling the switch writes `isMemoryShow` straight to preferences and shows a success-styled
     * toast when on or an error-styled toast when off.
     */
    fun bindMemorySwitch(
        binding: ViewDeviceInformationBinding,
        activity: SettingActivity,
        tornerexSignPreferences: TornerexSignPreferences,
    ) {
        // The initial state is applied before the listener is attached, so opening the dialog
        // neither rewrites the preference nor fires a toast.
        binding.msShowMemory.isChecked = tornerexSignPreferences.isMemoryShow
        binding.msShowMemory.setOnCheckedChangeListener { _, isChecked ->
            tornerexSignPreferences.isMemoryShow = isChecked
            val message = if (isChecked) "Memory Status On" else "Memory Status Off"
            ToastCustom.showCustomToast(
                activity,
                if (isChecked) ToastType.TOAST_SUCCESS_DEFAULT.string else ToastType.TOAST_ERROR_DEFAULT.string,
                message
            )
        }
    }

    fun bindAutoDeleteSwitch(
        binding: ViewDeviceInformationBinding,
        activity: SettingActivity,
        tornerexSignPreferences: TornerexSignPreferences,
    ) {
        // The same order as the memory switch applies: setting the state first keeps the initial
        // load from writing `isAutoDeleteLocal` or toasting.
        binding.msAutoDelete.isChecked = tornerexSignPreferences.isAutoDeleteLocal
        binding.msAutoDelete.setOnCheckedChangeListener { _, isChecked ->
            tornerexSignPreferences.isAutoDeleteLocal = isChecked
            val message = if (isChecked) "Auto Delete On" else "Auto Delete Off"
            ToastCustom.showCustomToast(
                activity,
                if (isChecked) ToastType.TOAST_SUCCESS_DEFAULT.string else ToastType.TOAST_ERROR_DEFAULT.string,
                message
            )
        }
    }

    /**
     * Shows display details formatted by `DisplayUtils` once, when the dialog opens; the text is
     * not refreshed while the dialog stays up.
     */
    fun bindDisplayInformation(
        binding: ViewDeviceInformationBinding,
        activity: SettingActivity,
    ) {
        val displayInfo = DisplayUtils.getDisplayInfo(activity)
        binding.tvDisplayInformation.text = DisplayUtils.getFormattedDisplayInfo(displayInfo)
    }

    fun observeMemoryInformation(
        binding: ViewDeviceInformationBinding,
        lifecycleOwner: LifecycleOwner,
        viewModel: SettingViewModel,
    ) {
        // The observer is tied to the supplied lifecycle owner and is removed once the dialog's
        // content leaves the window, and each new value replaces the memory text; a value that is
        // already set is delivered as soon as the owner is active.
        val observer = Observer<CharSequence?> { memoryInformation ->
            binding.tvMemoryInformation.text = memoryInformation
        }
        viewModel.memoryInfo.observe(lifecycleOwner, observer)
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                viewModel.memoryInfo.removeObserver(observer)
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }
}

/*
 * Supplies a base for bottom sheet dialog fragments whose subclasses build their view binding in
 * createViewBinding; onCreateView stores that binding and returns its root as the fragment view.
 * The dialog gets the no-title style, and subscribeToLiveData is an empty hook that, unlike in
 * BaseActivity, this class never calls itself.
 */
package com.tornerex.player.online.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base class for BottomSheetDialogFragments that provides view binding
 *
 * @param T The type of ViewBinding class for the fragment
 */
abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Set only in onCreateView, so reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: T
    val binding: T get() = _binding

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Return the layout resource ID for this fragment
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Create view binding
        _binding = createViewBinding(inflater, container)
        return binding.root
    }


    /**
     * Hook for subscribing to LiveData observations
     * Override this method in child classes to set up observations
     */
    open fun subscribeToLiveData() {
        // Default implementation does nothing
    }
}

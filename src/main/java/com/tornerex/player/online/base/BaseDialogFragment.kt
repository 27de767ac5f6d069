/*
 * Gives plain dialog fragments the same binding setup as the bottom sheet base: createViewBinding
 * is invoked on each onCreateView, and its root becomes the fragment view. getLayoutId and
 * subscribeToLiveData are left to subclasses, and nothing in this class calls either of them.
 */
package com.tornerex.player.online.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base class for DialogFragments that provides view binding
 *
 * @param T The type of ViewBinding class for the fragment
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    /**
     * Declared lateinit, so binding throws UninitializedPropertyAccessException if it is read
     * before onCreateView, for example in onCreate.
     */
    private lateinit var _binding: T
    val binding: T get() = _binding

    /**
     * Return the layout resource ID for this fragment
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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

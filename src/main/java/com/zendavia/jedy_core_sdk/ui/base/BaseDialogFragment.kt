/*
 * Gives each dialog a typed binding that exists only between onCreateView and onDestroyView. The
 * binding class is taken from the subclass's type argument and built by BindingInflater. Reading
 * binding outside that window throws IllegalStateException.
 */
package com.zendavia.jedy_core_sdk.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** A dialog whose views come from the binding [VB]. */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * Nulled in onDestroyView so a dialog kept after its view is gone does not hold the old views.
     */
    private var _binding: VB? = null

    /** Set from onCreateView until the view is destroyed. */
    val binding: VB get() = _binding ?: throw IllegalStateException("No view: the binding is gone")

    /** The layout to bind; 0 lets the binding inflate its own. */
    open fun getLayoutId(): Int = 0

    /** The context to start the store or the mail app from: the hosting screen. */
    fun appContext(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Works only for a subclass that names its binding type directly on this class, since the
        // type is read from its direct superclass.
        _binding = BindingInflater.inflate(this, getLayoutId(), inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared only after super has run, so the parent's teardown still sees the binding.
        _binding = null
    }
}

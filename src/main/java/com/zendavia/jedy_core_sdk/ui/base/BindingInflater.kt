/*
 * Finds the binding class by reflection and calls its static factory instead of needing one per
 * fragment.
 */
package com.zendavia.jedy_core_sdk.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Makes the binding a base fragment is declared with: it binds [layoutId] when the fragment
 * names one, otherwise the binding inflates its own layout.
 */
internal object BindingInflater {
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(owner: Any, layoutId: Int, inflater: LayoutInflater, container: ViewGroup?): VB {
        // Needs the owner's class to extend a generic base directly with a concrete class as its
        // first type argument; otherwise one of these casts throws.
        val type = (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val binding = if (layoutId != 0) {
            // The layout is inflated without attaching it, and the static bind method is invoked
            // with a null receiver.
            type.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layoutId, container, false))
        } else {
            type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        // Here the result is checked only against ViewBinding; a mismatch with the caller's VB
        // shows up where the binding is used.
        return binding as VB
    }
}

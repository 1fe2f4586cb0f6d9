package com.talvario.android.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Class<T>.bind(view: View): T {
    // Assumes the generated static bind(View) method exists; a null receiver works because it is
    // static.
    return getMethod("bind", View::class.java).invoke(null, view) as T
}

/**
 * inflates the binding via reflection; sets it as content view when autoSet is true
 */
inline fun <reified T : ViewBinding> Activity.viewBindings(autoSet: Boolean): Lazy<T> {
    return lazy {
        // Inflates on first access only, so the activity's layoutInflater must be ready by then.
        val bind = T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
        if (autoSet) {
            setContentView(bind.root)
        }
        bind
    }
}

fun <T : ViewBinding> Fragment.viewBindings2(bindMethod: (View) -> T): Lazy<T> {
    // The binding is cached for the current view and cleared when that view is destroyed, so a
    // recreated view gets a binding of its own.
    return object : Lazy<T> {
        private var binding: T? = null
        override val value: T
            get() = binding ?: bindMethod(requireView()).also {
                binding = it
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }

        override fun isInitialized(): Boolean = binding != null
    }
}

/*
 * Supplies a fragment's ViewBinding as a property delegate, binding the current view by reflection
 * on first access and caching the result. The init block watches each view lifecycle owner and
 * clears the cache when that view is destroyed, so the first access after the view is recreated
 * binds the new view.
 */
package com.talvario.android.binding

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.collect
import kotlin.reflect.KProperty

/**
 * fragment view 延迟获取，view 销毁时清空缓存的 binding
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingClass: Class<T>,
) {

    private var binding: T? = null

    init {
        fragment.lifecycleScope.launchWhenCreated {
            // A null owner is emitted while no view exists, and the safe calls skip it.
            fragment.viewLifecycleOwnerLiveData.asFlow().collect { lifecycleOwner ->
                lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                        owner.lifecycle.removeObserver(this)
                    }
                })
            }
        }
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (thisRef.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            Log.e("ViewBindingKt", "getValue: try to access viewBinding after fragment destroyed!!!")
        }
        // Without a cached binding, requireView throws when no view exists; the destroyed-state
        // check above only logs.
        return binding ?: viewBindingClass.bind(thisRef.requireView()).also { binding = it }
    }
}

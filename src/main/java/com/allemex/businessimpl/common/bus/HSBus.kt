/*
 * Routes events through one shared FlowBus: posts run in appScope, and observers collect the Flow
 * for a class either in a lifecycle scope, delivered only from STARTED, or in a caller's scope.
 */
package com.allemex.businessimpl.common.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.talvario.android.common.appScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object HSBus {
    /**
     * lazy creates one FlowBus on first use, shared by every post and observer.
     */
    val busImpl: FlowBus by lazy {
        FlowBus()
    }

    inline fun <reified T> of(): Flow<T> = busImpl.of(T::class.java)

    @JvmStatic
    fun post(event: Any) {
        busImpl.post(appScope, event)
    }

    @JvmStatic
    fun <T> observe(clazz: Class<T>, lifecycle: Lifecycle, action: (T?) -> Unit) {
        lifecycle
            .coroutineScope
            .launch {
                // Holds each value until STARTED; a newer value drops a still pending one.
                busImpl
                    .of(clazz)
                    .awareLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        action(it)
                    }
            }
    }

    @JvmStatic
    fun <T> observe(clazz: Class<T>, coroutineScope: CoroutineScope, action: (T?) -> Unit) {
        // No lifecycle gating; collection lasts until this scope is cancelled.
        coroutineScope.launch {
            busImpl.of(clazz).collect {
                action(it)
            }
        }
    }

}

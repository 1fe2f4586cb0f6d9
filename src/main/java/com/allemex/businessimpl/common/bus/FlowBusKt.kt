package com.allemex.businessimpl.common.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch

// Re-emits each value once the lifecycle reaches the given state; a newer value cancels a still pending older one.
fun <T> Flow<T>.awareLifecycle(lifecycle: Lifecycle, state: Lifecycle.State): Flow<T> {
    // channelFlow lets the launched lifecycle jobs call send from another coroutine than the
    // collector.
    return channelFlow {
        val flow = this@awareLifecycle
        flow.runningFold(null) { generation: EventGeneration<T>?, value: T ->
            generation?.job?.cancel()
            // Launched in the lifecycle scope, so a pending delivery is cancelled when the
            // lifecycle is destroyed.
            val job = lifecycle.coroutineScope.launch {
                lifecycle.whenStateAtLeast(state) {
                    send(value)
                }
            }
            // The fold keeps only the latest job, so at most one delivery waits at a time.
            EventGeneration(job, value)
        }.collect()
    }
}

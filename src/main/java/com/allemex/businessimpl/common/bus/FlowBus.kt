package com.allemex.businessimpl.common.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** An event bus over a shared flow: every collector gets the events posted after it started. */
class FlowBus {
    private val _bus = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val bus: SharedFlow<Any> = _bus

    fun post(scope: CoroutineScope, event: Any): Job = scope.launch { _bus.emit(event) }

    fun <T> of(clazz: Class<T>): Flow<T> = bus.filter { clazz.isInstance(it) }.map { clazz.cast(it) }
}

/** The delivery job pending for one value. */
data class EventGeneration<T>(val job: Job, val value: T)

/*
 * Injects extra values into a paged stream: values from flow build up in a shared list, each
 * invalidate event empties it, and every change publishes a copy to historyFlow. downstreamFlow
 * pairs the latest PagingData with the latest copy through transform. Both collectors start at
 * construction and share the list under its own lock.
 */
package com.talvario.android.paging

import android.os.Looper
import android.util.Log
import androidx.paging.PagingData
import com.talvario.appinfo.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch

/**
 * 1. 在 [origin] 中为 [PagingData] 接入数据注入，[flow] 数据流是用于注入脏数据的输入。
 * 2. 注入的脏数据，在 history 有效期内有效。失效时脏数据清除。[invalidate] 用于手动触发失效事件。
 */
class InjectPagingDataHub<T : Any, R>(
    coroutineScope: CoroutineScope,
    invalidate: Flow<Unit?>,
    origin: Flow<PagingData<T>>,
    flow: Flow<R>,
    transform: suspend (PagingData<T>, List<R>) -> PagingData<T>,
) {
    /**
     * Keeps only the newest snapshot, and replay hands it to each new collector of downstreamFlow.
     */
    private val historyFlow = MutableSharedFlow<List<R>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val downstreamFlow: Flow<PagingData<T>>

    init {
        val history = mutableListOf<R>()

        // 执行 flow 的事件注入逻辑，结果写入 historyFlow。
        coroutineScope.launch {
            // runningFold first emits its starting list, so an empty snapshot reaches historyFlow
            // before any value is injected.
            flow.runningFold(history) { history, value ->
                synchronized(history) {
                    // 避免重复注入，重复的以后一份注入的为准。
                    history.removeAll { it == value }
                    // Removing equal entries first moves a repeat to the end: injecting A, B, A
                    // leaves [B, A].
                    history.add(value)
                    if (AppConfig.isPrintLog()){
                        Log.d("PagingDataFlowInjector", "onInjectEvent: value = $value history = $history")
                    }
                }
                // The copy for historyFlow is taken under the lock, so later changes do not alter
                // a list already passed on.
                history
            }.collectLatest { historyFlow.emit(synchronized(history) { history.toList() }) }
        }

        // 执行 invalidateFlow 的失效逻辑，统一执行并写入 historyFlow。
        coroutineScope.launch {
            invalidate.collectLatest {
                if (AppConfig.isPrintLog()){
                    Log.d("PagingDataFlowInjector", "onInvalidate: ")
                }
                synchronized(history) {
                    history.clear()
                }
                // This emits a new snapshot of the list. A SharedFlow does not drop equal values,
                // so combine still re-runs transform.
                historyFlow.emit(synchronized(history) { history.toList() })
            }
        }


        // Emits once both sides have a value, then again whenever either one emits.
        downstreamFlow = origin.combine(historyFlow) { data, history ->
            if (AppConfig.isPrintLog()){
                Log.d("PagingDataFlowInjector", "onCombine: isMain = ${Thread.currentThread().id == Looper.getMainLooper().thread.id} history = $history")
            }
            transform.invoke(data, history)
        }
    }

}

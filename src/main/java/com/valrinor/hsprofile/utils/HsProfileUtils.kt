/*
 * Loads the person-centre data once in the caller's scope and passes a non-null result to the
 * callback on the main thread. Failures are caught and dropped, so in that case the callback is
 * never called.
 */
package com.valrinor.hsprofile.utils

import com.valrinor.hsprofile.model.ResAppPersonResponse
import com.valrinor.hsprofile.request.ResAppPersonRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HsProfileUtils {
    /**
     * 设计主页的个人中心区域数据的对外暴露
     */
    fun observeAppPersonContentChange(
        coroutineScope: CoroutineScope,
        callback: (ResAppPersonResponse) -> Unit
    ) {
        coroutineScope.launch {
            try {
                val request = ResAppPersonRequest()
                val response = request.send<ResAppPersonResponse>()
                withContext(Dispatchers.Main) {
                    // A null response skips the callback entirely.
                    response?.let { callback.invoke(it) }
                }
            } catch (e: Exception) {
                // 错误异常暂时不处理了
            }
        }
    }
}

/*
 * Polls the render queue every 3 seconds on the IO dispatcher and publishes each response through
 * renderResult. enqueuePolling starts a single loop guarded by isEnabled, and onPause clears that
 * flag and both counters so the loop exits at its next check. Polling stops on its own once a
 * response's status is anything other than 10, or after more than 10 failed requests.
 */
package com.valrinor.hsprofile.utils

import android.util.Log
import androidx.annotation.Keep
import com.valrinor.hsdesignapi.model.RenderQueueResponse
import com.valrinor.hsdesignapi.model.toUiState
import com.valrinor.hsprofile.request.RenderQueueGetRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class GlobalRenderPollingQueue(private val workScope: CoroutineScope) {

  var isEnabled = false
    private set

  private var pollCount: Int = 0
  private var errorCount = 0

  /**
   * Built with no replay or buffer, so emit waits for active collectors, and a result emitted
   * while nobody collects is lost.
   */
  private val _renderResult = MutableSharedFlow<RenderResult>()
  val renderResult: SharedFlow<RenderResult> = _renderResult.asSharedFlow()

  fun enqueuePolling() {
    // A second call while a loop is running does nothing, so only one loop polls at a time.
    if (isEnabled) {
      return
    }
    isEnabled = true
    errorCount = 0

    workScope.launch(Dispatchers.IO) {
      while (isEnabled) {
        // The wait comes before the request, so the first poll happens 3 seconds after
        // enqueuePolling.
        delay(3000)
        try {
          val renderQueueGetRequest = RenderQueueGetRequest()
          val response = renderQueueGetRequest.send<RenderQueueResponse>()!!

          pollCount += 1
          Log.d(
            "RenderPollingQueue",
            "TestEvenPollingQueue per:" + pollCount
          )
          _renderResult.emit(RenderResult(response))

          // Stop polling once the render queue is no longer in status 10
          if (response.toUiState().status != 10) {
            onPause()
          }

        } catch (e: Exception) {
          Log.d("RenderPollingQueue", "TestEvenPollingQueue: 轮询 错误 errorCount:$errorCount = $e")
          errorCount += 1
          // errorCount is not reset by a successful poll, so the 11th failure since start,
          // consecutive or not, stops polling.
          if (errorCount > 10) {
            onPause()
          }
        }
      }
    }
  }

  fun onPause() {
    isEnabled = false
    pollCount = 0
    errorCount = 0
  }

  @Keep
  data class RenderResult(val renderQueueResponse: RenderQueueResponse)

  companion object
}

/*
 * Adapts an OkHttp call to the network layer's Call interface. The request is converted once into
 * an OkHttp call at construction. execute, enqueue and cancel delegate to that call, and responses
 * are converted back with the original request.
 */
package com.talvario.android.network

import mtopsdk.network.Call
import mtopsdk.network.NetworkCallback
import mtopsdk.network.domain.Request
import mtopsdk.network.domain.Response
import java.io.IOException

/**
 * An Mtop network call carried out by the shared OkHttp client.
 */
internal class OKMtopCall(private val request: Request) : Call {

    /**
     * One OkHttp call can be executed or enqueued only once, so each instance serves a single
     * request.
     */
    private val call = OKHttpClientManager.okHttpClient.newCall(request.toOKRequest())

    override fun request(): Request = request

    override fun execute(): Response = call.execute().toMtopResponse(request)

    override fun enqueue(callback: NetworkCallback) {
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // Callbacks receive this wrapper, not the OkHttp call.
                callback.onFailure(this@OKMtopCall, e)
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                callback.onResponse(this@OKMtopCall, response.toMtopResponse(request))
            }
        })
    }

    override fun cancel() {
        call.cancel()
    }
}

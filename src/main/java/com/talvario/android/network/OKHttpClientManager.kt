/*
 * Holds one shared OkHttpClient with a 10 s connect timeout and a 15 s read timeout. An
 * interceptor reports each request and its response to an optional listener.
 */
package com.talvario.android.network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

object OKHttpClientManager {

    @JvmField
    val okHttpClient = OkHttpClient.Builder().connectTimeout(10_000, TimeUnit.MILLISECONDS)
        .readTimeout(15_000, TimeUnit.MILLISECONDS).addInterceptor { chain ->
            listener?.onStart(chain.request())
            // The listener is read on every call, so assigning it later affects later requests.
            val proceed = chain.proceed(chain.request())
            // If proceed throws, onResponse is not called.
            listener?.onResponse(proceed)
            proceed
        }.build()

    @JvmField
    var listener: NetworkListener? = null

    interface NetworkListener {
        fun onStart(request: Request)
        fun onResponse(result: Response)
    }
}

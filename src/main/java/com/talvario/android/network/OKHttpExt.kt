/*
 * Converts mtopsdk network requests into OkHttp requests and OkHttp responses back into mtopsdk
 * responses. The conversion copies the URL, method, headers and status code, and wraps each body
 * so that it streams through.
 */
package com.talvario.android.network

import mtopsdk.network.domain.ResponseBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import java.io.InputStream
import mtopsdk.network.domain.Request as MtopRequest
import mtopsdk.network.domain.Response as MtopResponse

/**
 *提供转换mtop request to okhttp request，okhttp response to mtop response的函数
 *
 */
fun MtopRequest.toOKRequest(): Request {
    // A request with no body maps to a null OkHttp body, which OkHttp rejects for methods that
    // need one, such as POST.
    return Request.Builder().url(this.url).method(method, this.body?.let {
        object : RequestBody() {
            override fun contentType(): MediaType? {
                return it.contentType().toMediaTypeOrNull()
            }

            override fun writeTo(sink: BufferedSink) {
                // The mtop body writes straight into the sink's OutputStream, so it is streamed
                // rather than buffered first.
                it.writeTo(sink.outputStream())
            }
        }
    }).headers(headers.toHeaders()).build()
}
fun Response.toMtopResponse(request: MtopRequest): MtopResponse {
    return MtopResponse.Builder().code(code).headers(headers.toMultimap()).request(request).body(
        object : ResponseBody() {
            // Both overrides read the same OkHttp body, which can be consumed only once; a
            // response without a body throws a NullPointerException here.
            override fun contentLength(): Long = this@toMtopResponse.body!!.contentLength()

            override fun byteStream(): InputStream = this@toMtopResponse.body!!.byteStream()
        }).build()
}

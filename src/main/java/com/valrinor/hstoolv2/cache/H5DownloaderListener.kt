/*
 * Reports a download's result: the saved path on success, or no details on failure.
 */
package com.valrinor.hstoolv2.cache

interface H5DownloaderListener {
    fun onSuccess(path: String)
    fun onFail()
}

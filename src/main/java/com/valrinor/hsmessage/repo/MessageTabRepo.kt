/*
 * Serves the message tabs at once from one in-memory response shared across calls, falling back
 * first to the database cache under "KEY_MESSAGE_TAB" and then to the local defaults. Each call
 * also sends a network request, and a reply that has a result replaces the in-memory value and is
 * written back to the cache for later calls.
 */
package com.valrinor.hsmessage.repo

import com.valrinor.hsmessage.model.MessageTabRequest
import com.valrinor.hsmessage.model.MessageTabResponse
import com.talvario.cache.CacheManager
import com.talvario.network.TalvarioMtopfit
import com.talvario.network.interf.IRequestCallback

object MessageTabRepo {
    private var messageTabResponse: MessageTabResponse? = null

    // Returns the in-memory, cached or local tabs right away and refreshes them from the network in the background.
    fun requestMessageListTab(): MessageTabResponse? {
        // The cache and the local defaults are read only while memory holds no result.
        if (messageTabResponse?.result == null) {
            messageTabResponse = CacheManager.getDBCache().getCache("KEY_MESSAGE_TAB") as MessageTabResponse?
            if (messageTabResponse == null || messageTabResponse?.result == null) {
                messageTabResponse = MessageTabResponse.local()
            }
        }
        TalvarioMtopfit.request(
            MessageTabRequest(),
            object : IRequestCallback<MessageTabResponse>() {
                override fun onSuccess(response: MessageTabResponse?) {
                    // Replies without a result are ignored, so the last good tabs are kept.
                    if (response?.result != null) {
                        messageTabResponse = response
                        CacheManager.getDBCache().setCacheAsync("KEY_MESSAGE_TAB", messageTabResponse)
                    }
                }

                override fun onError(throwable: Throwable) {
                }
            }
        )
        // Returns the value held when request() returns, not necessarily the network result.
        return messageTabResponse
    }
}

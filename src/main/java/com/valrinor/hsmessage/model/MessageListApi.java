package com.valrinor.hsmessage.model;

import com.talvario.cache.CacheManager;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IRequestCallback;

/**
 * Message tab load logic
 */
public class MessageListApi {

    public static MessageTabResponse messageTabResponse;

    public static void requestMessageListTab(IRequestCallback<MessageTabResponse> requestCallBack) {
        // First load local cache data
        if (messageTabResponse == null || messageTabResponse.result == null) {
            // The callback reports the static field, filled from the cached tabs if needed, or
            // the bundled local tabs if nothing valid has been stored by then.
            CacheManager.getDBCache().getCacheAsync("KEY_MESSAGE_TAB", response -> {
                if ((messageTabResponse == null || messageTabResponse.result == null)
                        && response instanceof MessageTabResponse && ((MessageTabResponse) response).result != null) {
                    messageTabResponse = (MessageTabResponse) response;
                }
                if (messageTabResponse == null || messageTabResponse.result == null) {
                    messageTabResponse = MessageTabResponse.local();
                }
                requestCallBack.onSuccess(messageTabResponse);
            });
        } else {
            requestCallBack.onSuccess(messageTabResponse);
        }

        // web load
        TalvarioMtopfit.request(new MessageTabRequest(), new IRequestCallback<MessageTabResponse>() {
            @Override
            public void onSuccess(MessageTabResponse response) {
                if (response != null && response.result != null) {
                    messageTabResponse = response;
                    CacheManager.getDBCache().setCacheAsync("KEY_MESSAGE_TAB", messageTabResponse);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}

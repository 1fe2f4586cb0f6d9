/*
 * Delivers the result ParseDataProcessor stored in ChainData to a typed callback, or null when
 * nothing was parsed.
 */
package com.talvario.network.interf.processor;

import com.talvario.network.interf.IRequestCallback;
import com.talvario.network.interf.IResponseChain;

public class DataCallbackProcessor<T> extends AbsCallbackProcessor {

    public IRequestCallback<T> callback;

    public DataCallbackProcessor(IRequestCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(IResponseChain chain) {
        Object parsedData = chain.getChainData().getParsedData();
        if (parsedData != null) {
            try {
                // The cast is unchecked due to erasure, so a type mismatch, or any exception
                // thrown inside callback.onSuccess, is caught and sent to onError wrapped in
                // IllegalStateException.
                callback.onSuccess((T) parsedData);
            } catch (Exception e) {
                onError(new IllegalStateException(e));
            }
        } else {
            callback.onSuccess(null);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }
}

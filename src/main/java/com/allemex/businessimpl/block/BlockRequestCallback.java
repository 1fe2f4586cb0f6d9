/*
 * Turns a network response into an outcome on HsBlockService.IBlockCallback. Success needs a true
 * "success" flag in the response data. Missing data, a false flag and a transport error all end in
 * onError.
 */
package com.allemex.businessimpl.block;

import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

public class BlockRequestCallback extends IRequestCallback<IMtopResponse> {

    public HsBlockService service;
    public final HsBlockService.IBlockCallback callback;

    public BlockRequestCallback(final HsBlockService hsBlockService, final HsBlockService.IBlockCallback callback) {
        // The callback may be null, so every dispatch below checks it first.
        this.callback = callback;

    }

    @Override
    public void onSuccess(IMtopResponse response) {

        // fastjson's getBooleanValue gives false for an absent key, so a reply without "success"
        // counts as a failure.
        if (response.getData() != null && response.getData().getBooleanValue("success")) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (callback != null) {
            callback.onError();
        }
    }
}

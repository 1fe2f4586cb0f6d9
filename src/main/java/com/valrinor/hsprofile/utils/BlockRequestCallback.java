/*
 * Turns the result of a block request into a plain success or error call on an IBlockCallback. A
 * response counts as success only when its data is present and its "success" flag is true.
 */
package com.valrinor.hsprofile.utils;

import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

public class BlockRequestCallback extends IRequestCallback<IMtopResponse> {
    private final HsBlockService.IBlockCallback callback;
    private final HsBlockService service;

    public BlockRequestCallback(HsBlockService service, HsBlockService.IBlockCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(IMtopResponse iMtopResponse) {
        // A missing data object, or a "success" flag that is false or absent, is reported as an
        // error and not as success. A null callback is allowed, and then the result is dropped.
        if (iMtopResponse.getData() == null || !iMtopResponse.getData().getBooleanValue("success")) {
            if (callback != null) {
                callback.onError();
            }
        } else {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (callback != null) {
            callback.onError();
        }
    }
}

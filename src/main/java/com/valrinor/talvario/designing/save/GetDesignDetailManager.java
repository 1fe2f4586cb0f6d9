/*
 * Fetches one design's details by item id and type id. The request is sent raw, so the caller's
 * callback receives the untyped response.
 */
package com.valrinor.talvario.designing.save;

import com.valrinor.talvario.designing.save.request.GetDesignDetailRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

public class GetDesignDetailManager {

    public static void getGalleryItem(IRequestCallback<IMtopResponse> callback, String itemId, String typeId) {
        GetDesignDetailRequest request = new GetDesignDetailRequest();
        request.itm = itemId;
        request.tp = typeId;
        TalvarioMtopfit.rawRequest(request, callback);
    }
}

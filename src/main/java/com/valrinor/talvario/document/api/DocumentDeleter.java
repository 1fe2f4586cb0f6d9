/*
 * Builds a design.delete request from the design id and type, sends it through
 * TalvarioMtopfit.rawRequest and maps the outcome onto two optional callbacks. The nested request
 * class fixes the API name and version 1.0, and returns true from getNeedEcode.
 */
package com.valrinor.talvario.document.api;

import android.content.Context;

import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

/** Deletes one of the user's designs on the server (design.delete); reports success or failure on the given callbacks. */
public class DocumentDeleter {
    public static class DeleteRequest extends BaseTalvarioRequest {
        public String designId;
        public int designType;

        @Override
        public String getApiName() {
            return "mtop.valrinor.global.mobile.app.design.delete";
        }

        @Override
        public String getApiVersion() {
            return "1.0";
        }

        @Override
        public boolean getNeedEcode() {
            return true;
        }
    }

    public void deleteDesign(Context context, String designId, int designType, Runnable onDeleted, Runnable onFailed) {
        DeleteRequest r = new DeleteRequest();
        r.designId = designId;
        r.designType = designType;
        // The request is sent without waiting here; the outcome arrives later in one of the two
        // overrides below.
        TalvarioMtopfit.rawRequest(r, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // A reply that is not an API success still counts as a failure, so onFailed runs
                // both when the server refuses and when the call fails; a null callback is
                // skipped.
                Runnable cb = response.isApiSuccess() ? onDeleted : onFailed;
                if (cb != null) cb.run();
            }

            @Override
            public void onError(Throwable throwable) {
                if (onFailed != null) onFailed.run();
            }
        });
    }
}

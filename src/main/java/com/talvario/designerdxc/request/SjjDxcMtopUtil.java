/*
 * Sends a designer-container MTOP request as POST and turns the raw response into a listener
 * callback. request builds an anonymous SjjDxcMtopRequest whose instance id is the given hash code
 * and whose ecode flag is the caller's. It hands that request to TalvarioMtopfit.rawRequest, then
 * maps the outcome to onSuccess with the response JSON, or to onError with a short code.
 */
package com.talvario.designerdxc.request;

import com.alibaba.fastjson.JSONObject;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.exception.TalvarioRemoteException;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

import mtopsdk.mtop.domain.MethodEnum;

public class SjjDxcMtopUtil {

    public interface SjjDxcListener {
        void onSuccess(com.alibaba.fastjson.JSONObject jsonObject);

        void onError(String msg);
    }

    public static void request(String hashCode, boolean needEcode, String name, JSONObject data, SjjDxcListener listener) {
        SjjDxcMtopRequest sjjDxcMtopRequest = new SjjDxcMtopRequest() {

            @Override
            public String mtopInstanceId() {
                return hashCode;
            }
            @Override
            public boolean getNeedEcode() {
                return needEcode;
            }
            @Override
            public MethodEnum method() {
                return MethodEnum.POST;
            }
        };
        sjjDxcMtopRequest.setName(name);

        // With null data, args stays null.
        if (data != null) {
            sjjDxcMtopRequest.setArgs(data.toJSONString());
        }

        TalvarioMtopfit.rawRequest(sjjDxcMtopRequest, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                 // An API-level failure and a null body both arrive here through onSuccess from
                 // the network layer, and both are reported as "EMPTY".
                 if(response.isApiSuccess()  && response.getResponse() != null) {
                     listener.onSuccess(response.getResponse());
                 }else{
                     listener.onError("EMPTY");
                 }

            }

            @Override
            public void onError(Throwable throwable) {
                // Remote errors pass their own code through, and any other throwable becomes
                // "ERROR". listener is called without a null check, so it must be non-null.
                if (throwable instanceof TalvarioRemoteException) {
                    listener.onError(((TalvarioRemoteException) throwable).getCode());
                }else{
                    listener.onError("ERROR");
                }
            }
        });
    }

}

/*
 * A namespace's uploader, registered with UploadHub. UploadThread calls request with the flattened
 * values and requestWithKey with the merged key map; an onSuccess from either callback removes
 * that batch from the upload cache.
 */
package com.taobao.android.statehub.listener;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public interface IRequest {

    void request(ArrayList<Object> list, IRequestCallBack iCallBack);

    void requestWithKey(HashMap<String, Object> keyMap, IRequestCallBack iRequestCallBack);

    interface IRequestCallBack {
        void onSuccess(JSONObject jsonObject);
    }
}

/*
 * Rewrites each request's JSON body so it carries client information from HSClientInfo. For one
 * pattern-process API the info goes inside the nested "args" JSON string. For all other APIs it is
 * added at top level, unless a clientInfo key is already there.
 */
package com.allemex.businessimpl.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvario.network.TalvarioMtopGlobalTraffic;

import mtopsdk.mtop.domain.MtopRequest;

/**
 * 给每个接口的body里面添加一个名为clientInfo的字段
 */
public class
HSBodyParamWrapper  implements TalvarioMtopGlobalTraffic.IRequestWrapper {
    @Override
    public void wrapRequest(MtopRequest mtopRequest) {
        try {
            JSONObject object = JSON.parseObject(mtopRequest.getData());
            if ("mtop.valrinor.global.mobile.dxc.pattern.process.get".equals(mtopRequest.getApiName())) {
                // "args" holds a JSON string rather than an object, so it is parsed, extended and
                // serialized back. Missing args start as an empty object, and any clientInfo
                // already inside is replaced.
                String argsStr = object.getString("args");
                JSONObject argsObj;
                if (TextUtils.isEmpty(argsStr)) {
                    argsObj = new JSONObject();
                } else {
                    argsObj = JSON.parseObject(argsStr);
                }
                argsObj.put("clientInfo", HSClientInfo.get());
                object.put("args", argsObj.toJSONString());
            } else if (!object.containsKey("clientInfo")) {
                object.put("clientInfo", HSClientInfo.get());
            }
            // The body is written back only after every edit succeeds; an exception skips this
            // line and leaves the request data as it was.
            mtopRequest.setData(object.toJSONString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

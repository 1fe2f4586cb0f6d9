/*
 * Adapts an mtopsdk response to IMtopResponse by decoding the body bytes as UTF-8 JSON into
 * response and copying the data JSON into data, both once, in the constructor. Both fields start
 * as empty objects, so a missing or unparsable body, or absent data, leaves an empty object rather
 * than null. With a null wrapped response, getRetCode returns the text "response invalid" and
 * isApiSuccess returns false.
 */
package com.talvario.network.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvario.network.interf.HasMtopResponse;
import com.talvario.network.interf.IMtopResponse;

import java.nio.charset.StandardCharsets;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopResponseWrapper implements IMtopResponse, HasMtopResponse {

    public MtopResponse mtopResponse;

    public JSONObject response = new JSONObject();

    public JSONObject data = new JSONObject();

    public MtopResponseWrapper(MtopResponse mtopResponse) {
        this.mtopResponse = mtopResponse;
        if (mtopResponse != null) {
            if (mtopResponse.getBytedata() != null) {
                String response = new String(mtopResponse.getBytedata(), StandardCharsets.UTF_8);
                try {
                    JSONObject parsed = JSON.parseObject(response);
                    if (parsed != null) {
                        this.response = parsed;
                    }
                } catch (RuntimeException e) {
                    // Body is empty or not a JSON object; the empty default stays.
                }
            }

            if (mtopResponse.getDataJsonObject() != null) {
                // Round-trips the data object through its string form to get a fastjson
                // JSONObject; unlike the body parse above, a failure here is not caught and
                // propagates out of the constructor.
                this.data = JSON.parseObject(mtopResponse.getDataJsonObject().toString());
            }
        }
    }


    @Override
    public String getRetCode() {
        // With no wrapped response, returns the same "response invalid" text that
        // AbsCallbackProcessor uses as its message in that case.
        return mtopResponse == null ? "response invalid" : mtopResponse.getRetCode();
    }

    @Override
    public JSONObject getData() {
        return data;
    }

    @Override
    public JSONObject getResponse() {
        return response;
    }

    @Override
    public boolean isApiSuccess() {
        return mtopResponse != null && mtopResponse.isApiSuccess();
    }

    @Override
    public MtopResponse getMtopResponse() {
        return mtopResponse;
    }
}

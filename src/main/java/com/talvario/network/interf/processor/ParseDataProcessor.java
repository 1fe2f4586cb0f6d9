/*
 * Parses the response into the callback's declared data type and stores the result in ChainData
 * for a later callback processor. The target type is read once at construction from the callback
 * class's generic superclass. By default the data object is parsed; a callback that also
 * implements IParseContentDelegate picks the content from the full body instead. Any failure marks
 * the chain status, so the callback step takes the error path.
 */
package com.talvario.network.interf.processor;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talvario.network.data.ChainData;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IParseContentDelegate;
import com.talvario.network.interf.IRequestCallback;
import com.talvario.network.interf.IResponseChain;
import com.talvario.network.interf.IResponseProcessor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParseDataProcessor implements IResponseProcessor {

    public IRequestCallback<?> callback;

    public Type dataType;

    public ParseDataProcessor(@NonNull IRequestCallback<?> callback) {
        this.callback = callback;
        // Finds a type only when the callback class names its type argument in its superclass,
        // e.g. new IRequestCallback<User>(){} gives User; otherwise dataType stays null.
        Type parametrizedCallbackClz = callback.getClass().getGenericSuperclass();
        if (parametrizedCallbackClz instanceof ParameterizedType) {
            Type t = ((ParameterizedType) parametrizedCallbackClz).getActualTypeArguments()[0];
            this.dataType = t;
        }
    }

    @Override
    public void process(IResponseChain interceptorChain) {
        ChainData chainData = interceptorChain.getChainData();
        try {
            IMtopResponse mtopResponse = interceptorChain.getMtopCall().getMtopResponse();
            Object response = null;
            if (mtopResponse != null) {
                response = mtopResponse.getData();

                // The delegate's result replaces data outright, even when it is null, which then
                // skips parsing.
                if (callback instanceof IParseContentDelegate) {
                    IParseContentDelegate parseContentDelegate =
                            (IParseContentDelegate) callback;
                    response = parseContentDelegate.getParseContent(mtopResponse.getResponse());
                }

                if (response != null) {
                    // Serializes the content to text and parses it again into dataType, e.g.
                    // turning a JSONObject into an instance of the declared class.
                    Object parsedContent = JSON.parseObject(response.toString(), dataType);
                    chainData.setParsedData(parsedContent);
                }
            }
        } catch (Exception e) {
            // Covers failures from fastjson and from the delegate alike; parsed data stays unset,
            // and AbsCallbackProcessor reports this message.
            chainData.getChainStatusData().markError("parse response error");
        }

    }

}

/*
 * Entry points that choose the response processors for a request and pass them to
 * TalvarioMtopStation.start, returning its cancel handle. request delivers parsed data through a
 * parse stage and then a data callback stage. rawRequest delivers the wrapped response unparsed
 * through a single raw callback stage.
 */
package com.talvario.network;

import androidx.annotation.NonNull;

import com.talvario.network.interf.IMtopCancelable;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.talvario.network.interf.IResponseProcessor;
import com.talvario.network.interf.processor.DataCallbackProcessor;
import com.talvario.network.interf.processor.ParseDataProcessor;
import com.talvario.network.interf.processor.RawResponseCallbackProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Sending network request entry
 *
 */

public class TalvarioMtopfit {


    public static <T> IMtopCancelable request(@NonNull BaseTalvarioRequest request, @NonNull IRequestCallback<T> requestCallback) {
        return TalvarioMtopStation.start(request, dataCallbackProcessorList(requestCallback));
    }

    public static IMtopCancelable rawRequest(@NonNull BaseTalvarioRequest request, @NonNull IRequestCallback<IMtopResponse> requestCallback) {
        return TalvarioMtopStation.start(request, rawResponseCallbackProcessorList(requestCallback));
    }


    public static List<IResponseProcessor> rawResponseCallbackProcessorList(@NonNull IRequestCallback<IMtopResponse> requestCallback) {
        // A fresh mutable list is built for each call because MtopCallbackChain removes callback
        // processors from it in place.
        List<IResponseProcessor> processorList = new ArrayList<>();
        processorList.add(new RawResponseCallbackProcessor(requestCallback));
        return processorList;
    }

    public static List<IResponseProcessor> dataCallbackProcessorList(@NonNull IRequestCallback<?> requestCallback) {
        List<IResponseProcessor> processorList = new ArrayList<>();
        // Both processors get the same callback, and list order is kept within each group after
        // MtopCallbackChain splits out the callback processors.
        processorList.add(new ParseDataProcessor(requestCallback));
        processorList.add(new DataCallbackProcessor(requestCallback));
        return processorList;
    }
}

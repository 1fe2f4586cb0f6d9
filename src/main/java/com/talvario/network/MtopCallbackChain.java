/*
 * Receives every Mtop listener callback for one request and drives its response processors over a
 * shared MtopCall and ChainData. parseResponse wraps the raw response and runs the non-callback
 * processors. Success, error and system-error callbacks all go through onMtopCallback, which
 * reruns that parsing stage only for a response not yet wrapped and then runs the callback
 * processors. Construction splits the given list by moving callback processors into their own
 * list, and each group keeps its relative order.
 */
package com.talvario.network;

import androidx.annotation.NonNull;

import com.talvario.network.data.ChainData;
import com.talvario.network.data.MtopCall;
import com.talvario.network.data.MtopResponseWrapper;
import com.talvario.network.interf.HasMtopResponse;
import com.talvario.network.interf.IMtopRequest;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IResponseChain;
import com.talvario.network.interf.IResponseProcessor;
import com.talvario.network.interf.processor.AbsCallbackProcessor;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.IRemoteParserListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class MtopCallbackChain implements IRemoteBaseListener, IRemoteParserListener, IResponseChain {


    public MtopCallbackChain(IMtopRequest request, List<IResponseProcessor> processors) {
        this.mtopCall = new MtopCall(request);
        this.chainData = new ChainData();
        this.processors = processors;
        // pickCallback removes AbsCallbackProcessor entries from the caller's list in place, so
        // processors afterwards holds only the non-callback stages. The list passed in must be
        // mutable.
        this.callbackProcessors = pickCallback(processors);
    }

    public MtopCall mtopCall;
    public ChainData chainData;
    public List<IResponseProcessor> processors;
    public List<AbsCallbackProcessor> callbackProcessors;

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        onMtopCallback(mtopResponse);

    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        onMtopCallback(mtopResponse);
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        onMtopCallback(mtopResponse);
    }

    @Override
    public void parseResponse(MtopResponse mtopResponse) {
        // The wrapper is stored before the loop so every processor sees the new response through
        // getMtopCall.
        this.mtopCall.setMtopResponse(wrapResponse(mtopResponse));
        if (this.processors != null) {
            for (IResponseProcessor processor : this.processors) {
                processor.process(this);
            }
        }
    }

    @Override
    @NonNull
    public MtopCall getMtopCall() {
        return this.mtopCall;
    }

    @Override
    @NonNull
    public ChainData getChainData() {
        return this.chainData;
    }


    public final void onMtopCallback(MtopResponse mtopResponse) {
        // This is true when nothing comparable is stored yet or when the incoming response differs
        // from the wrapped one. For example, onSuccess after parseResponse with the same
        // MtopResponse gives false and skips re-parsing.
        boolean isParseRemoteException = isResponseMute(mtopResponse);
        if (isParseRemoteException) {
            this.mtopCall.setMtopResponse(wrapResponse(mtopResponse));
        }
        if (this.processors != null) {
            if (isParseRemoteException) {
                for (IResponseProcessor processor : this.processors) {
                    processor.process(this);
                }
            }
            // Callback processors run whenever processors is non-null, even when parsing was
            // skipped, so they fire once per listener callback.
            for (IResponseProcessor processor : this.callbackProcessors) {
                processor.process(this);
            }

        }
    }

    public final IMtopResponse wrapResponse(MtopResponse mtopResponse) {
        return new MtopResponseWrapper(mtopResponse);
    }

    public final boolean isResponseMute(MtopResponse mtopResponse) {
        IMtopResponse response = this.mtopCall.getMtopResponse();
        // Only a stored response that exposes its MtopResponse can be compared; otherwise,
        // including when none is stored, the result is true. A null incoming response checked
        // against a comparable stored one gives false.
        if (response instanceof HasMtopResponse) {
            return mtopResponse != null && !Objects.equals(mtopResponse, ((HasMtopResponse) response).getMtopResponse());
        }
        return true;
    }

    public static List<AbsCallbackProcessor> pickCallback(List<IResponseProcessor> processors) {
        List<AbsCallbackProcessor> callbacks = new ArrayList<>();
        // A null list yields an empty callback list, while processors stays null, which
        // onMtopCallback checks before looping.
        if (processors != null) {
            Iterator<IResponseProcessor> iterator = processors.iterator();
            while (iterator.hasNext()) {
                IResponseProcessor next = iterator.next();
                if (next instanceof AbsCallbackProcessor) {
                    callbacks.add((AbsCallbackProcessor) next);
                    iterator.remove();
                }
            }
        }
        return callbacks;
    }
}

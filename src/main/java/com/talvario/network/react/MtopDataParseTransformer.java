/*
 * Base Rx step that maps each IMtopCall to a parsed value on Observable and Single streams through
 * one shared mapping function. Subclasses supply only parseObject. The mapping checks the call's
 * response first, and both failure paths raise IllegalStateException.
 */
package com.talvario.network.react;

import com.talvario.network.interf.IMtopCall;
import com.talvario.network.interf.IMtopResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

/**
 * mtop 数据解析 rx transformer
 */
public abstract class MtopDataParseTransformer<T> implements ObservableTransformer<IMtopCall, T>,
        SingleTransformer<IMtopCall, T> {

    @Override
    public ObservableSource<T> apply(Observable<IMtopCall> upstream) {
        return upstream.map(mapFunc());
    }

    @Override
    public SingleSource<T> apply(Single<IMtopCall> upstream) {
        return upstream.map(mapFunc());
    }

    public final Function<IMtopCall, T> mapFunc() {
        return new Function<IMtopCall, T>() {
            @Override
            public T apply(IMtopCall iMtopCall) throws Exception {
                IMtopResponse response = iMtopCall.getMtopResponse();
                // A call without a response errors the stream here and never reaches parseObject.
                if (response == null) {
                    throw new IllegalStateException("response invalid");
                }
                try {
                    return parseObject(response);
                } catch (Exception e) {
                    throw new IllegalStateException("parse response error");
                }
            }
        };
    }
    public abstract T parseObject(IMtopResponse response) throws Exception;

}

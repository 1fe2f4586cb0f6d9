/*
 * Adapts the callback-based TalvarioMtopfit.rawRequest to RxJava. rawRequest emits the wrapped
 * response once, observableRequest composes it with a MtopCallTransformer built from the same
 * request, and singleRequest narrows that to a Single. Each subscription starts a new request, and
 * both the work and downstream delivery run on the io scheduler.
 */
package com.talvario.network;

import com.talvario.network.interf.IMtopCall;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.talvario.network.react.MtopCallTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Request network through Mtop(rxJava + Mtop)
 *
 */

public class TalvarioMtopRxfit {

    /**
     * Simple request interface, emits a single call result
     */
    public static Single<IMtopCall> singleRequest(BaseTalvarioRequest request
    ) {
        // singleOrError fails the Single if the upstream completes with no item or emits more than
        // one.
        return observableRequest(request).singleOrError();
    }

    /**
     * Observable request
     */
    public static Observable<IMtopCall> observableRequest(BaseTalvarioRequest request) {
        return rawRequest(request).compose(new MtopCallTransformer(request));
    }


    /**
     * Original request
     * The data returned by the server must be processed by yourself and converted into the data structure you need
     */
    public static Observable<IMtopResponse> rawRequest(BaseTalvarioRequest request) {
        return Observable.create(new ObservableOnSubscribe<IMtopResponse>() {
            @Override
            public void subscribe(ObservableEmitter<IMtopResponse> emitter) throws Exception {
                TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
                    @Override
                    public void onSuccess(IMtopResponse data) {
                        // Results that arrive after disposal are dropped instead of being
                        // delivered to a disposed emitter.
                        if (!emitter.isDisposed()) {
                            if (data != null) {
                                emitter.onNext(data);
                                emitter.onComplete();
                            } else {
                                // A null success payload becomes an error, so subscribers never
                                // get a null item, which RxJava forbids in onNext.
                                emitter.onError(new IllegalStateException("response invalid"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(throwable);
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }


}

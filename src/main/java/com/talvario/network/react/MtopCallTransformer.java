/*
 * Rx transformer that pairs each IMtopResponse emitted upstream with the single request given at
 * construction, wrapping both in an MtopCall. Its IMtopCall output is the input type
 * MtopDataParseTransformer expects.
 */
package com.talvario.network.react;

import com.talvario.network.data.MtopCall;
import com.talvario.network.interf.IMtopCall;
import com.talvario.network.interf.IMtopRequest;
import com.talvario.network.interf.IMtopResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class MtopCallTransformer implements ObservableTransformer<IMtopResponse, IMtopCall> {
    public IMtopRequest request;
    public MtopCallTransformer(IMtopRequest request){
        this.request = request;
    }
    @Override
    public ObservableSource<IMtopCall> apply(Observable<IMtopResponse> upstream) {
        return upstream.map(new Function<IMtopResponse, IMtopCall>() {
            @Override
            public IMtopCall apply(IMtopResponse iMtopResponse) throws Exception {
                // One new MtopCall per emission, and every one shares the same request object.
                return new MtopCall(request,iMtopResponse);

            }
        });
    }

}

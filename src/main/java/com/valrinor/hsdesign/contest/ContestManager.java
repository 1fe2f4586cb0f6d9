/*
 * Fetches contest details. getContestBean sends a ContestInfoRequest for the given contest id and
 * returns a Single that emits the response parsed into a ContestBean.
 */
package com.valrinor.hsdesign.contest;

import com.valrinor.hscontestapi.model.ContestBean;
import com.valrinor.hsdesign.model.request.ContestInfoRequest;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.react.CommonMtopDataParseTransformer;

import io.reactivex.Single;

public class ContestManager {

    public static Single<ContestBean> getContestBean(String contestId) {
        return TalvarioMtopRxfit.singleRequest(new ContestInfoRequest(contestId))
                .compose(new CommonMtopDataParseTransformer<ContestBean>(ContestBean.class));
    }

}

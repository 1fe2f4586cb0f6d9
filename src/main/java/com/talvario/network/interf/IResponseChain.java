/*
 * Gives each processor the call and the shared ChainData, both declared non-null.
 */
package com.talvario.network.interf;

import androidx.annotation.NonNull;

import com.talvario.network.data.ChainData;

public interface IResponseChain {

    @NonNull
    IMtopCall getMtopCall();

    @NonNull
    ChainData getChainData();
}

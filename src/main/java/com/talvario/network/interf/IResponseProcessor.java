/*
 * One step run over a response chain; steps share state through the chain's ChainData.
 */
package com.talvario.network.interf;

public interface IResponseProcessor {

    void process(IResponseChain interceptorChain);
}

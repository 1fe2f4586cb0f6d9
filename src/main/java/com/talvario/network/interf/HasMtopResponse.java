/*
 * Exposes the underlying mtopsdk response; AbsCallbackProcessor checks for this interface when it
 * fills its exception.
 */
package com.talvario.network.interf;

import mtopsdk.mtop.domain.MtopResponse;

public interface HasMtopResponse {

    MtopResponse getMtopResponse();
}

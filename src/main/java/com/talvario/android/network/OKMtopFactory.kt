/*
 * Serves as mtopsdk's Call.Factory and creates a new OKMtopCall for each request.
 */
package com.talvario.android.network

import mtopsdk.network.Call
import mtopsdk.network.domain.Request

internal class OKMtopFactory : Call.Factory {
    override fun newCall(request: Request): Call {
        return OKMtopCall(request)
    }
}

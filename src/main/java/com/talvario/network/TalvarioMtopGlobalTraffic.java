/*
 * Process-wide singleton holding two optional hooks: a request wrapper, which obtainBusiness
 * applies to each converted MtopRequest before building it, and an exception handler. The instance
 * is created when InstanceHolder is first accessed. Both fields start null, so callers must
 * null-check the getters.
 */
package com.talvario.network;

import androidx.annotation.Nullable;

import com.talvario.network.exception.TalvarioRemoteException;

import mtopsdk.mtop.domain.MtopRequest;

/**
 * Global interception and processing of requests and responses
 *
 */
public class TalvarioMtopGlobalTraffic {


    public interface IRequestWrapper {
        void wrapRequest(MtopRequest request);

    }

    public interface IExceptionHandler {
        void handleException(TalvarioRemoteException exception);

    }

    private TalvarioMtopGlobalTraffic() {

    }

    public IRequestWrapper requestWrapper;
    public IExceptionHandler exceptionHandler;

    public static TalvarioMtopGlobalTraffic getInstance() {
        return TalvarioMtopGlobalTraffic.InstanceHolder.INSTANCE;
    }

    @Nullable
    public IRequestWrapper getRequestWrapper() {
        return requestWrapper;
    }

    public void setRequestWrapper(IRequestWrapper requestWrapper) {
        this.requestWrapper = requestWrapper;
    }

    @Nullable
    public IExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public static class InstanceHolder {
        public final static TalvarioMtopGlobalTraffic INSTANCE = new TalvarioMtopGlobalTraffic();

    }

}

/*
 * Base for Mtop request parameter objects. The constructor copies the API name, ecode flag and
 * version from the subclass's getters into public fields. The other methods give the defaults that
 * TalvarioMtopStation reads when it builds the call: POST, no cache, no WUA, the global timeouts,
 * and no custom domain, headers or instance id.
 */
package com.talvario.network;

import com.talvario.network.interf.ICustomDomain;
import com.talvario.network.interf.IMtopRequest;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;

/**
 * Mtop request parameters base class
 *
 */

public abstract class BaseTalvarioRequest implements IMTOPDataObject, IMtopRequest {
    public String API_NAME;
    public boolean NEED_ECODE;
    public String VERSION;
    /**
     * These getters run before the subclass's field initializers, so overrides must return
     * constants rather than read the subclass's own fields.
     */
    public BaseTalvarioRequest() {
        this.API_NAME = getApiName();
        this.NEED_ECODE = getNeedEcode();
        this.VERSION = getApiVersion();
    }

    /**
     * Whether to use WUA
     */
    public boolean useWua() {
        return false;
    }

    public MethodEnum method() {
        return MethodEnum.POST;
    }

    public int timeout() {
        return TalvarioMtopConfig.getConnectTimeOut();
    }

    public int socketTimeout() {
        return TalvarioMtopConfig.getSocketTimeOut();
    }

    public boolean useCache() {
        return false;
    }

    public ICustomDomain customDomain() {
        return null;
    }

    public Map<String, String> headers() {
        return null;
    }

    /**
     * Get the specified instanceId
     */
    public String mtopInstanceId() {
        return null;
    }
}

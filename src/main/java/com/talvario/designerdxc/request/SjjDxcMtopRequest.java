/*
 * Describes one MTOP call for the designer container. It carries caller-set args and name, a
 * platform of android, and app version, bizType and appId filled in from TalvarioDxc's mtop
 * adapter when the request is built. The API name and version are not stored; they are read from
 * the same adapter on every call, so they follow the adapter's current values. getNeedEcode
 * returns false here, and SjjDxcMtopUtil overrides it for each request.
 */
package com.talvario.designerdxc.request;

import com.talvario.designerdxc.core.TalvarioDxc;
import com.talvario.network.BaseTalvarioRequest;

public class SjjDxcMtopRequest extends BaseTalvarioRequest {

    /**
     * JSON text of the request arguments. It stays null when no data is given.
     */
    public String args;
    public String appVersion;
    public String bizType;
    public String appId;
    public String name;
    public String platform = "android";

    public boolean NEED_SESSION = true;


    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * TalvarioDxc must have its mtop adapter in place before any request is built, since every
     * field here is read from it.
     */
    public SjjDxcMtopRequest() {
        appVersion = TalvarioDxc.getInstance().getDxcMtopAdapter().getMtopAppVersion();
        bizType = TalvarioDxc.getInstance().getDxcMtopAdapter().getMtopBizType();
        appId = TalvarioDxc.getInstance().getDxcMtopAdapter().getMtopAppid();
    }

    @Override
    public String toString() {
        // Covers every field except NEED_SESSION.
        return "SjjDxcMtopRequest{" + "  appVersion='" + appVersion + '\'' + ", bizType='" + bizType + '\'' + ", appId='" + appId + '\'' +
                ", name='" + name + '\'' + ", platform='" + platform + '\'' + ", args='" + args + '\'' + '}';
    }

    @Override
    public String getApiName() {
        // Looked up on each call, so changing the adapter's API after the request is built changes
        // what this returns.
        return TalvarioDxc.getInstance().getDxcMtopAdapter().getMtopApi();
    }

    @Override
    public String getApiVersion() {
        // Same per-call lookup as getApiName, applied to the version.
        return TalvarioDxc.getInstance().getDxcMtopAdapter().getMtopVersion();
    }

    @Override
    public boolean getNeedEcode() {
        return false;
    }
}

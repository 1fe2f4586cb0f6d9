// Stand-in for the WeChat SDK (sign-in service, plain): a request WeChat sends to the app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}

// Stand-in for the WeChat SDK (sign-in service, plain): command types of its replies.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
}

/*
 * Twitter sign-in; it adds token and secret fields and returns a literal API name, ignoring
 * API_NAME.
 */
package com.talvario.valrinor.requests;

public class HSOAuthTwitterRequest extends HSOAuthBaseRequest {
    public String accessToken;
    public String accessSecrect;

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.ipassport.user.twitter.oauth";
    }
}

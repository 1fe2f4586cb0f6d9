/*
 * Facebook sign-in; getApiName returns a literal and ignores the inherited API_NAME.
 */
package com.talvario.valrinor.requests;

public class HSOAuthFacebookRequest extends HSOAuthBaseRequest {

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.ipassport.user.facebook.oauth";
    }

}

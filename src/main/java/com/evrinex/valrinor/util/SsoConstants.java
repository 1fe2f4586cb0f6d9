package com.evrinex.valrinor.util;

/**
 * Phone sign-up and password retrieval: the flow's extra and its values (the same as Constants' page
 * modes, which SetPasswordActivity reads), the SSO host's API methods and the SMS countdown flag.
 */
public class SsoConstants {
    public static final String actionKey = Constants.EXTRA_MODE;
    public static final String actionSignUp = Constants.MODE_REGISTER;
    public static final String actionRetrievePassword = Constants.MODE_RESET_PASSWORD;
    public static final String verifySmsKey = "verifySms";
    public static final String resendSmsKey = "resendSms";
    public static final String signUpSmsApi = Constants.SMS_CODE_URL;
    public static final String signUpVerifyApi = "/sso/v1/register/sms/verify";
    public static final String retrievePasswordSmsApi = "/sso/v1/password/sms";
    public static final String retrievePasswordVerifyApi = "/sso/v1/password/sms/verify";
    public static boolean isCountingDown = false;
}

/*
 * Returns one of two fixed web addresses, chosen by whether the current app environment is
 * PRODUCT; every other environment gets the second.
 */
package com.allemex.businessimpl.constants;

import com.talvario.appinfo.AppEnvironment;

public class SchemeConstants {

    public static String getWebUrl(){
        if(AppEnvironment.getCurrentEnv() == AppEnvironment.Env.PRODUCT){
            return "https://www.webapp.example?adid=200666";
        }else{
            return "https://pre-www.webapp.example?adid=200666";
        }
    }
}

/*
 * Describes one animation step by location, IN or OUT type, name and flag, with factories for a
 * stop animation and for one that suppresses animation.
 */
package com.taobao.android.activitytransition.config;

import java.io.Serializable;

public class AnimConfig implements Serializable {
    public static final String TYPE_IN = "IN";
    public static final String TYPE_OUT = "OUT";
    public static final String LOCATION_RES = "RES";
    public static final String LOCATION_ASSETS = "ASSETS";
    public static final String LOCATION_FILE = "";
    /**
     * A config carrying this flag suppresses its animation; flag is 0 otherwise.
     */
    public static final int FLAG_NO_ANIMATION = -1;
    public String location = LOCATION_RES;
    public String type = TYPE_IN;
    public String name = LOCATION_FILE;
    public int flag = 0;

    public static AnimConfig defaultAnimConfig() {
        AnimConfig animConfig = new AnimConfig();
        animConfig.name = "at_stop";
        return animConfig;
    }

    /**
     * Same as defaultAnimConfig, named at_stop, but with flag set to FLAG_NO_ANIMATION.
     */
    public static AnimConfig forbideAnimConfig(){
        AnimConfig animConfig = defaultAnimConfig();
        animConfig.flag = AnimConfig.FLAG_NO_ANIMATION;
        return animConfig;
    }
}

/*
 * Serializable flag holder for a user. The GUIDE_ string constants supply values for guideType,
 * which the setter stores without checking. The deprecated isNewbies int is kept alongside it, and
 * its accessors remain usable.
 */
package com.valrinor.hsprofile.model;

import java.io.Serializable;

public class UserFlags implements Serializable {

    public static final String GUIDE_TOOL_V1 = "OLD_TOOL";
    public static final String GUIDE_TOOL_V2 = "NEW_TOOL";
    public static final String GUIDE_TYPE_NONE = "NONE";

    @Deprecated
    private int isNewbies;
    private String guideType;

    @Deprecated
    public int getIsNewbies() {
        return isNewbies;
    }

    @Deprecated
    public void setIsNewbies(int isNewbies) {
        this.isNewbies = isNewbies;
    }

    public String getGuideType() {
        return guideType;
    }

    public void setGuideType(String guideType) {
        this.guideType = guideType;
    }
}

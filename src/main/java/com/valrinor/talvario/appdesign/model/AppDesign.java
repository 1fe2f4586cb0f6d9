/*
 * Data model for one app design entry. Lombok @Data generates its accessors and @Keep protects it
 * from shrinking. Helpers format its modified time and its counts for display.
 */
package com.valrinor.talvario.appdesign.model;

import android.content.res.Resources;
import android.support.annotation.Keep;

import com.evrinex.valrinor.util.AppUtils;
import com.valrinor.common.util.CountFormatter;
import com.valrinor.common.util.LoginChecker;
import com.valrinor.nativedata.HashTagData;

import lombok.Data;

@Data
@Keep
public class AppDesign {

    private DesignUser user;
    private String id;
    private String n;
    private String u;
    private long t;
    private long modified;
    private String description;
    private int status;
    private String ai;
    private int lk;
    private int cmt;
    private int pcnt;
    private boolean published;
    private int rt;
    private boolean isLiked;

    private HashTagData[] tags;

    public String getTime(Resources res) {
        // The displayed time comes from modified, not from t.
        return AppUtils.formatTime(res, getModified());
    }

    public String getLikeCount() {
        return CountFormatter.format((long) getLk());
    }

    public String getCommentCount() {
        return CountFormatter.format((long) getCmt());
    }

    /**
     * True when LoginChecker.isInvalid does not reject the author's user id; user must be non-null
     * or this throws.
     */
    public boolean isShow() {
        return !LoginChecker.isInvalid(getUser().getUserid());
    }

}

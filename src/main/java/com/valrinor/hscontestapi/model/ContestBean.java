/*
 * A serializable holder for contest data that uses plain types: times are strings and status is an
 * int. AwardInfo pairs a winner title with the winning designs. ContestInfoModel reuses AwardInfo
 * for each of its six award slots.
 */
package com.valrinor.hscontestapi.model;

import com.valrinor.hsdesignapi.model.DesignBean;

import java.io.Serializable;
import java.util.List;

public class ContestBean implements Serializable {

    public int id;
    public String title;
    public String description;
    public String startTime;
    public String endTime;
    public int status;
    public int designCount;
    public AwardInfo appTopInfo;
    public AwardInfo appCreativeInfo;
    public AwardInfo appPopularInfo;
    public AwardInfo webTopInfo;
    public AwardInfo webCreativeInfo;
    public AwardInfo webPopularInfo;
    public String contestShareUrl;
    public String awardDescription;
    public boolean voting;
    public String fontColor;
    public List<String> images;
    public List<String> toolLimits;

    /**
     * AwardInfo does not override equals or hashCode. ContestInfoModel's equality and hash
     * therefore treat these objects by reference identity.
     */
    public static class AwardInfo implements Serializable {

        public String winTitle;
        public List<DesignBean> winDesigns;

    }
}

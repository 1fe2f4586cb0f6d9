/*
 * A serializable pair of contest id and title that ToolV1ContributionManager keeps as the pending
 * contest and stores as JSON per design.
 */
package com.valrinor.hstoolv1.contribution;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ContributionContestInfo implements Serializable {
    public String id;
    public String title;

    public ContributionContestInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }
}

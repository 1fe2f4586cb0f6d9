/*
 * Holds one contest's data: its identity and text, start and end times, images, status, design
 * count, winning designs and which editing tool version an entry must use. Every value is set once
 * through the constructor and read only through getters, and there are no setters. The two lists
 * are stored and returned as passed, so callers share the same list objects. ContestRoomSelector
 * reads the tool requirement to choose which room selector dialog to open.
 */
package com.valrinor.hsdesign.model;

import com.allemex.businessimpl.common.bean.DesignBean;
import com.allemex.businessimpl.contest.ContestStatus;

import java.io.Serializable;
import java.util.List;

public class ContestInfoModel implements Serializable {
    /**
     * V1 and V2 each select a dialog in ContestRoomSelector.show; All matches neither branch
     * there, so no selector opens for it.
     */
    public enum ToolRequirement {
        All,
        V1,
        V2
    }

    private String              id;
    private String              title;
    private String              description;
    private long                startTime;
    private long                endTime;
    private List<String>        images;
    private ContestStatus       status;
    private int                 designCount;
    private List<DesignBean>    winningDesignList;
    private ToolRequirement     toolRequirement;

    /**
     * No validation is done, so null strings, lists, status or requirement are kept as given.
     */
    public ContestInfoModel(String id, String title, String description, long startTime, long endTime, List<String> images, ContestStatus status, int designCount, List<DesignBean> winningDesignList, ToolRequirement toolRequirement) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.images = images;
        this.status = status;
        this.designCount = designCount;
        this.winningDesignList = winningDesignList;
        this.toolRequirement = toolRequirement;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public List<String> getImages() {
        return this.images;
    }

    public ContestStatus getStatus() {
        return this.status;
    }

    public int getDesignCount() {
        return this.designCount;
    }

    public List<DesignBean> getWinningDesignList() {
        return this.winningDesignList;
    }

    public ToolRequirement getToolRequirement() {
        return this.toolRequirement;
    }
}

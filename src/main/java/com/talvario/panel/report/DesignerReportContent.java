package com.talvario.panel.report;

/** What a report panel reports: the item's id and kind. */
public class DesignerReportContent {
    public String targetId;
    public String targetType;

    public DesignerReportContent(String targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }
}

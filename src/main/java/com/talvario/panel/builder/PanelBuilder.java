/*
 * Collects one panel's options: a scene code, share and report content set by chained with-calls,
 * and an ordered list of custom operations. A later withShare or withReport call replaces the
 * earlier value.
 */
package com.talvario.panel.builder;

import com.talvario.panel.custom.ICustomPanelOperation;
import com.talvario.panel.report.DesignerReportContent;
import com.talvario.panel.share.DesignerShareContent;

import java.util.ArrayList;
import java.util.List;

public class PanelBuilder {
    public String sceneCode;
    public DesignerShareContent shareContent;
    public DesignerReportContent reportContent;
    public List<ICustomPanelOperation> customPanelOperations;

    public PanelBuilder(String sceneCode) {
        this.sceneCode = sceneCode;
        customPanelOperations = new ArrayList<>();
    }

    public PanelBuilder withShare(DesignerShareContent shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public PanelBuilder withReport(DesignerReportContent reportContent) {
        this.reportContent = reportContent;
        return this;
    }

    public PanelBuilder addCustomOperation(ICustomPanelOperation customPanelOperation) {
        // contains compares with equals, so an operation equal to one already in the list is
        // ignored and insertion order is kept.
        if (!this.customPanelOperations.contains(customPanelOperation)) {
            this.customPanelOperations.add(customPanelOperation);
        }
        return this;
    }


}

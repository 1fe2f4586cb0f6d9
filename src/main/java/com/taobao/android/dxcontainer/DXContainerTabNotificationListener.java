/*
 * Reacts to template notifications for per-tab list managers kept in a SparseArray. When update
 * requests or finished downloads arrive, requests with reason 1000 are reported as one batched
 * error and their view types are dropped from each manager, and then every non-null manager is
 * refreshed. Failed template items go out separately as a second batched error. The array is held
 * by reference, so later changes to it are seen on the next notification.
 */
package com.taobao.android.dxcontainer;

import android.util.SparseArray;

import com.taobao.android.dinamicx.notification.DXNotificationResult;
import com.taobao.android.dinamicx.notification.DXTemplateUpdateRequest;
import com.taobao.android.dinamicx.notification.IDXNotificationListener;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

public class DXContainerTabNotificationListener implements IDXNotificationListener {

    /**
     * track
     */
    public String bizType;

    public SparseArray<DXContainerSingleRVManager> singleContainerManagers;

    /**
     * bizType is passed into each error report built below.
     */
    public DXContainerTabNotificationListener(String bizType, SparseArray<DXContainerSingleRVManager> singleContainerManagers) {
        this.bizType = bizType;
        this.singleContainerManagers = singleContainerManagers;
    }

    @Override
    public void onNotificationListener(DXNotificationResult notificationResult) {

        // All three result lists are read with size(), so none may be null; an empty list counts
        // as no event.
        boolean hasUpdateTemplate = notificationResult.templateUpdateRequestList.size() > 0;

        boolean hasFinishedTemplate = notificationResult.finishedTemplateItems.size() > 0;

        boolean hasErrorTemplate = notificationResult.failedTemplateItems.size() > 0;

        // Finished downloads alone, with no update requests, still trigger the refresh but no
        // error report.
        if (hasUpdateTemplate || hasFinishedTemplate) {

            // 过滤所有更新
            if (hasUpdateTemplate) {
                // 收集降级的模板信息，提供给业务方反馈模板的错误
                DXContainerError dxContainerError = new DXContainerError(bizType);
                for (DXTemplateUpdateRequest updateRequest : notificationResult.templateUpdateRequestList) {
                    // Only requests with reason 1000 are reported and evicted. For example, two
                    // requests with one of them at 1000 give one error info and one removal per
                    // manager.
                    if (updateRequest.reason == 1000) {
                        DXContainerError.DXContainerErrorInfo dxErrorInfo = new DXContainerError.DXContainerErrorInfo("DXContainer_EngineRender", 3018,
                                "Template downgrade template info=" + updateRequest.item.toString());
                        dxContainerError.dxErrorInfoList.add(dxErrorInfo);
                        // 把每个tab里的item移除，防止重新创建实例
                        for (int mapIndex = 0; mapIndex < singleContainerManagers.size(); mapIndex++) {
                            DXContainerSingleRVManager tabManager = singleContainerManagers.valueAt(mapIndex);
                            if (tabManager != null) {
                                // Removal goes by template identifier on every tab's generator, so
                                // no tab keeps the old type.
                                tabManager.getViewTypeGenerator().removeViewType(updateRequest.item.getIdentifier());
                            }
                        }
                    }
                }

                // Sent once per notification, even when no request matched and the info list is
                // empty.
                DXContainerAppMonitor.trackerError(dxContainerError);
            }

            // 通知所有刷新
            for (int index = 0; index < singleContainerManagers.size(); index++) {
                DXContainerSingleRVManager singleRVManager = singleContainerManagers.valueAt(index);
                // Entries may be null, so they are skipped here, as in the removal loop above.
                if (singleRVManager != null) {
                    singleRVManager.refresh4UpdateTemplates();
                }
            }
        }
        // Checked independently, so one notification can produce both reports.
        if (hasErrorTemplate) {
            DXContainerError dxContainerError = new DXContainerError(bizType);

            for (DXTemplateItem templateItem : notificationResult.failedTemplateItems) {
                DXContainerError.DXContainerErrorInfo dxErrorInfo = new DXContainerError.DXContainerErrorInfo("DXContainer_EngineRender", 3019,
                        "Template down failed=" + templateItem.toString());
                dxContainerError.dxErrorInfoList.add(dxErrorInfo);
            }

            DXContainerAppMonitor.trackerError(dxContainerError);
        }
    }
}

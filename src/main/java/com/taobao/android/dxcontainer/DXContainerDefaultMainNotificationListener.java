/*
 * Reacts to template notifications for one container business type. Update requests or finished
 * downloads trigger a refresh of the single recycler-view manager, and of the engine's tab manager
 * when business types match. Downgraded templates lose their cached view type and are reported
 * with code 3018. Failed downloads are reported separately with code 3019, one error object per
 * notification.
 */
package com.taobao.android.dxcontainer;

import com.taobao.android.dinamicx.notification.DXNotificationResult;
import com.taobao.android.dinamicx.notification.DXTemplateUpdateRequest;
import com.taobao.android.dinamicx.notification.IDXNotificationListener;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

/**
 * Description: 默认的通知接收类
 */
public class DXContainerDefaultMainNotificationListener implements IDXNotificationListener {

    public String bizType;
    public DXContainerSingleRVManager singleCManager;
    public DXContainerEngineContext dxContainerEngineContext;

    public DXContainerDefaultMainNotificationListener(String bizType,
                                                      DXContainerSingleRVManager singleCManager,
                                                      DXContainerEngineContext dxContainerEngineContext){
        this.bizType = bizType;
        this.singleCManager = singleCManager;
        this.dxContainerEngineContext = dxContainerEngineContext;
    }


    @Override
    public void onNotificationListener(DXNotificationResult notificationResult) {

        // All three lists are read without null checks, so the result must supply non-null lists.
        boolean refresh = notificationResult.templateUpdateRequestList.size() > 0;
        boolean updateFinish = notificationResult.finishedTemplateItems.size() > 0;
        boolean updateFailed = notificationResult.failedTemplateItems.size() > 0;

        if (refresh || updateFinish) {
            if(refresh){
                // One error collects every downgrade in this notification and is tracked once,
                // even when no request had the downgrade reason.
                DXContainerError error = new DXContainerError(bizType);
                for (DXTemplateUpdateRequest updateRequest : notificationResult.templateUpdateRequestList) {
                    // 1000: downgrade reason
                    if (updateRequest.reason == 1000) {
                        DXContainerError.DXContainerErrorInfo errorInfo = new DXContainerError.DXContainerErrorInfo("DXContainer_EngineRender",3018,"Template downgrade"+" template info="+updateRequest.item.toString());

                        error.dxErrorInfoList.add(errorInfo);
                        // Dropping the view type first means the following refresh assigns a fresh
                        // one for the downgraded template.
                        singleCManager.getViewTypeGenerator().removeViewType(updateRequest.item.getIdentifier());
                    }
                }
                DXContainerAppMonitor.trackerError(error);
            }

            // Runs for finished downloads too, not only for update requests.
            singleCManager.refresh4UpdateTemplates();
            if(dxContainerEngineContext.bizTypeSame()){
                dxContainerEngineContext.getEngine().getTabManager().refreshByNotification();
            }
        }

        // Checked on its own, so one notification can both refresh and report failures.
        if(updateFailed){
            DXContainerError error = new DXContainerError(bizType);
            for(DXTemplateItem templateItem : notificationResult.failedTemplateItems){
                DXContainerError.DXContainerErrorInfo errorInfo = new DXContainerError.DXContainerErrorInfo("DXContainer_EngineRender",3019,"Template down failed"+"="+templateItem.toString());

                error.dxErrorInfoList.add(errorInfo);
            }

            DXContainerAppMonitor.trackerError(error);
        }

    }
}

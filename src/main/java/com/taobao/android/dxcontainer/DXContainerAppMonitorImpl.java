/*
 * Forwards failure alarms to a monitor service fetched once at construction.
 */
package com.taobao.android.dxcontainer;

import com.taobao.android.AliMonitorInterface;
import com.taobao.android.AliMonitorServiceFetcher;

public class DXContainerAppMonitorImpl implements IDXContainerAppMonitor {
    public AliMonitorInterface monitorInterface;

    public DXContainerAppMonitorImpl() {
        monitorInterface = AliMonitorServiceFetcher.getMonitorService();
    }

    @Override
    public void alarm_commitFail(String page, String module, String monitorPoint,
                                 String errorCode, String errorMessage) {
        // If the fetcher returned null, or the public field is later cleared, each alarm is
        // silently dropped instead of throwing.
        if (monitorInterface == null){
            return;
        }
        monitorInterface.alarm_commitFail(page,module,monitorPoint,errorCode,errorMessage);

    }
}
